/*
 * Drives the find-a-lawyer journey through three activities that Robolectric builds in turn: the
 * person home, the lawyer list and one lawyer's detail page. Each step reads the intent the
 * previous activity started and builds the next activity from it, so the steps must run in this
 * order. The test then checks the chosen service in two places: the payType extra, and the
 * LawyerModel the detail page left in AppContext's shared map, checked against the server's charge
 * listing. Last, it recreates the list.
 */
package com.alvolia.lawyer.customer.lawyer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.personactivity.PersonFindLayerDetaiActivity_;
import com.alvolia.lawyer.customer.personactivity.PersonLawyersActivity_;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.alvolia.lawyer.customer.personactivity.PersonalLayerDetaiActivity_;
import com.alvolia.lawyer.customer.single.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: find a lawyer from the person home, open one and choose a service. */
public class J08FindLawyerTest extends AppTest {

    @Test
    public void findLawyerAndChooseService() throws Exception {
        // A random 11-digit number: 139 followed by eight digits from 10000000 up to 99999998, so
        // each run logs in as a new account.
        login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity home = Robolectric.buildActivity(PersonMainActivity_.class).setup().get();
        waitFor(() -> true);
        // Drops intents started while home was being set up, so the next read returns the one the
        // find-lawyer tap starts.
        shadowOf(home).clearNextStartedActivities();
        tap(home.findViewById(R.id.rlFindLawyer));
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polls for, because the condition
        // both fetches and tests it.
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(PersonLawyersActivity_.class.getName(), next[0].getComponent().getClassName());

        Activity list = Robolectric.buildActivity(PersonLawyersActivity_.class, next[0]).setup().get();
        waitFor(() -> true);
        assertTrue(texts(list).contains("王芳律师"));
        // lvMain is a wrapper view; the loop picks out the RecyclerView among its direct children,
        // keeping the last one if there are several.
        ViewGroup refresh = (ViewGroup) list.findViewById(R.id.lvMain);
        RecyclerView rows = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) rows = (RecyclerView) refresh.getChildAt(i);
        }
        // Child index 1 is the second row on screen; the assert below expects it to open lawyer id
        // 2 under the extra key lowyerId.
        tap(rows.getChildAt(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonFindLayerDetaiActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("lowyerId", 0));

        Activity lawyer = Robolectric.buildActivity(PersonFindLayerDetaiActivity_.class, detail).setup().get();
        TextView pay = (TextView) lawyer.findViewById(R.id.tvPay);
        // Waits until the pay label shows the first service's text, which shows that the services
        // have loaded and the first one is selected.
        waitFor(() -> "电话咨询".equals(pay.getText().toString())); // the first service is chosen
        assertTrue(texts(lawyer).contains("上海正平律师事务所"));
        GridView services = (GridView) lawyer.findViewById(R.id.gvService);
        // Position 1 selects the second service in the grid, and the pay label follows the
        // selection.
        services.performItemClick(null, 1, 1); // 图文咨询
        assertEquals("聊天咨询", pay.getText().toString());
        tap(pay);
        Intent chosen = shadowOf(lawyer).getNextStartedActivity();
        assertEquals(PersonalLayerDetaiActivity_.class.getName(), chosen.getComponent().getClassName());
        // payType carries the selected service's charge flag, the same charge_flag the server's
        // listing for lawyer 2 shows below.
        assertEquals(100190001, chosen.getIntExtra("payType", 0));
        // The detail page hands the lawyer on through AppContext's shared hashMap under the key
        // laywer, and there its chargeVOList holds only the chosen service.
        LawyerModel picked = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        assertEquals(1, picked.getChargeVOList().size());
        assertEquals(40.0, picked.getChargeVOList().get(0).getMoney(), 0.001); // as the server prices it
        assertTrue(get("/person/charge/lawyers/2").contains("{\"charge_flag\":100190001,\"money\":40"));
        assertTrue(texts(layout(recreate(list))).contains("王芳律师"));   // turned, as by a rotation
    }
}
