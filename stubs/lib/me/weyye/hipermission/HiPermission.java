/*
 * Stand-in for HiPermission (me.weyye.hipermission.HiPermission). It asks nothing of the user: it answers from the
 * permission the app really holds. Held: onGuarantee(permission, 0) - as the library does for an already granted
 * single permission; not held: onDeny(permission, 0).
 * The library is not served here; this stand-in has only the members the app calls.
 */
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class HiPermission {
    private final Context context;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGuarantee(permission, 0);
        } else {
            callback.onDeny(permission, 0);
        }
    }
}
