/*
 * Opens the enterprise case tab through J30's helper, taps the arbitration case and checks that it
 * starts the case progress screen. That screen is then built from the same intent, so it loads
 * that case, and the test waits until the last timeline step appears before checking the title and
 * every step.
 */
package com.alvolia.lawyer.customer.enterprise;

import android.content.Intent;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.activity.CaseProgressActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: tapping a case in the case tab opens its progress timeline. */
public class J31CaseProgressTest extends AppTest {
    @Test
    public void openCaseTimeline() throws Exception {
        login("13900000100");
        MainActivity_ main = J30CaseListPayTest.caseTab();
        // The row is found by its title text, so the tap picks a case that has a timeline on the
        // server.
        tap(row(main, "员工劳动仲裁"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CaseProgressActivity_.class.getName(), next.getComponent().getClassName());
        final CaseProgressActivity_ page = Robolectric.buildActivity(CaseProgressActivity_.class, next).setup().get();
        // Waits for the last step, since the timeline arrives from the server after setup.
        waitFor(() -> texts(page).contains("仲裁庭开庭"));
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("案件进度", "案件已受理", "提交证据材料", "仲裁庭开庭")));
    }
}
