/*
 * Shows or hides the on-screen keyboard for a given EditText through the system
 * InputMethodManager.
 */
package com.alvolia.lawyer.customer.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKey {

    public static void closeSoft(EditText edt, Context context) {

        // Focus is dropped first so the field does not keep its cursor once the keyboard hides.
        edt.clearFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0); //隐藏键盘
    }


    public static void openSoft(final EditText et, Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);

    }

}
