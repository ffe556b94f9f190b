/*
 * Drives the court-fee calculator: choose a case type from its popup, optionally enter a disputed
 * amount, tap OK and read the texts on screen. One test checks a property case with 1000000
 * entered, which must show a 50元 base fee and 13750元. The other test checks that a type is
 * required, that switching to a type without an amount hides and clears the amount block and the
 * old result, and that two fixed-fee types show their fees. `pickType` lays out the popup by hand
 * so its rows can be found and tapped.
 */
package com.alvolia.lawyer.customer.fee;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.personactivity.LawsuitFeeCountActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the court-fee calculator screen: pick a case type in its popup, type the amount, read the fee. */
public class J17LawsuitFeeCountTest extends AppTest {

    @Test
    public void propertyCaseShowsBaseFeeAndGraduatedFee() {
        LawsuitFeeCountActivity_ screen = Robolectric.buildActivity(LawsuitFeeCountActivity_.class).setup().get();
        pickType(screen, "财产案件");
        assertTrue(screen.findViewById(R.id.rlInvolve).isShown());
        // rbYes turns on the amount field, which the property fee is calculated from.
        tap(screen.findViewById(R.id.rbYes));
        ((TextView) screen.findViewById(R.id.etInvolveMoney)).setText("1000000");
        tap(screen.findViewById(R.id.tvOk));
        // The result appears after the OK tap has been handled, so the test waits for the
        // calculated fee before checking the labels around it.
        waitFor(() -> texts(screen).contains("13750元"));
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("财产案件", "基本费用", "50元", "计算结果")));
    }

    @Test
    public void typeIsRequiredAndChangingItResetsTheResult() {
        LawsuitFeeCountActivity_ screen = Robolectric.buildActivity(LawsuitFeeCountActivity_.class).setup().get();
        // With no type chosen, OK must refuse with a toast.
        tap(screen.findViewById(R.id.tvOk));
        assertEquals("请选择案件类型", toast());

        pickType(screen, "离婚案件");
        tap(screen.findViewById(R.id.rbYes));
        ((TextView) screen.findViewById(R.id.etInvolveMoney)).setText("300000");
        tap(screen.findViewById(R.id.tvOk));
        waitFor(() -> texts(screen).contains("500元"));

        // a type without a disputed amount hides the amount block and clears the old result
        pickType(screen, "劳动争议案件");
        // The previous 500元 result has to disappear when the type changes, before the new
        // calculation.
        waitFor(() -> !texts(screen).contains("500元"));
        assertFalse(screen.findViewById(R.id.rlInvolve).isShown());
        assertEquals("", ((TextView) screen.findViewById(R.id.etInvolveMoney)).getText().toString());
        tap(screen.findViewById(R.id.tvOk));
        waitFor(() -> texts(screen).contains("无额外缴纳费用"));
        // A labour dispute shows a flat 10元 and says that nothing extra is owed.
        assertTrue(texts(screen).contains("10元"));

        // a trademark, patent or maritime administrative case costs 100元
        pickType(screen, "商标，专利，海事行政案件");
        tap(screen.findViewById(R.id.tvOk));
        waitFor(() -> texts(screen).contains("100元"));
    }

    /** Opens the case-type popup and taps the row with this title. */
    private static void pickType(LawsuitFeeCountActivity_ screen, String title) {
        tap(screen.findViewById(R.id.rlCaseType));
        // Robolectric keeps the last popup shown in the application, and that popup is the one the
        // tap just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View list = popup.getContentView();
        // The popup content gets no layout pass here, so it is measured and laid out at a fixed
        // 1000 by 3000 size to give its rows real sizes before they are searched and tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        View row = find(list, title);
        // The title text itself may not take clicks, so the loop climbs parents until it reaches
        // the view that holds the row's listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        // The chosen title appearing on the screen confirms that the popup handled the pick.
        waitFor(() -> texts(screen).contains(title));
    }
}
