/*
 * Opens the launcher activity that the package manager names for this package. It then builds the
 * activity that the launcher starts and prints that screen's class and visible texts. It asserts
 * nothing, so its output is what it checks.
 */
package com.alvolia.lawyer.customer;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its host would: the launcher activity, then the screen it lands on. */
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        // The package's own launch intent names the launcher activity, so the test follows the
        // manifest rather than a hard-coded class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvolia.lawyer.customer");
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("launched " + activity.getClass().getName());
        // This needs the launcher to have started another activity during setup. If none was
        // started, getComponent below has no intent to read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Idles the main looper once, so answers posted during setup are handled before the texts
        // are printed.
        waitFor(() -> true);
        System.out.println("screen " + screen.getClass().getName() + " " + texts(screen));
    }
}
