/*
 * Logs in as an enterprise account, opens the enterprise home and checks that each of the six
 * service tiles starts a page showing its own title; for the first tile, a tap on a list row must
 * start the case progress screen. The second test reaches that progress screen the same way, waits
 * for the server to refuse the case, then pulls to refresh and checks the spinner stops once
 * onRefresh runs. Both tests drive the screens by hand through `swipe`, which sends raw touch
 * events, and through Robolectric's record of started activities.
 */
package com.alvolia.lawyer.customer.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.CaseProgressActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: the home grid of enterprise services opens each service's page. */
public class J28ValueAddedServicesTest extends AppTest {
    @Test
    public void serviceGridOpensPages() throws Exception {
        login("13900000100");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        String[] names = {"税务规划", "我要贷款", "征信查询", "品牌礼品", "定制服务", "品牌规划"};
        GridView grid = main.findViewById(R.id.gridView);
        assertTrue(texts(main).containsAll(java.util.Arrays.asList(names)));
        for (int i = 0; i < names.length; i++) {
            // Position and id are both i, so the order of `names` must match the order of the
            // grid's children.
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            // The intent is handed to the new activity so that its extras reach it; asSubclass
            // throws if the started class is not an Activity.
            Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            assertTrue(names[i] + " " + texts(page), texts(page).contains(names[i]));
            if (i == 0) {
                View row = row(page, "名称");
                // With dy 0 the move loop does not run, so this is a DOWN and an UP at the centre
                // of the row, which is a tap sent through the row's parent list.
                swipe((View) row.getParent(), row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
                assertEquals(CaseProgressActivity_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void refusedTimelineStopsRefreshing() throws Exception {
        login("13900000100");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        GridView grid = main.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity tax = next(main);
        View row = row(tax, "名称");
        swipe((View) row.getParent(), row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
        Activity progress = next(tax);
        // The progress screen's request is made with whatever the tapped row carries, so the
        // refusal toast is the first thing to wait for.
        waitFor(() -> "案件不存在".equals(toast()));                // the row names no case: the server refuses it
        SwipeRefreshLayout refresh = progress.findViewById(R.id.refreshLayout);
        // dy 600 sends twelve MOVE events 50 pixels apart, from y 300 down to 900, which is far
        // enough for the layout to start refreshing.
        swipe(refresh, 540, 300, 600);                                  // pull to refresh: the spinner shows
        assertTrue(refresh.isRefreshing());
        ((CaseProgressActivity_) progress).onRefresh();                 // as the layout calls it when its pull animation ends
        // The spinner has to turn off on its own after the refused reply, so this waits instead of
        // asserting at once.
        waitFor(() -> !refresh.isRefreshing());
    }

    /** A finger down at (x, y), moved down by dy in steps, and up. */
    private static void swipe(View view, float x, float y, int dy) {
        // Every event shares t as its down time and is stamped t plus its offset, which keeps the
        // gesture in order for the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int d = 50; d <= dy; d += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y + d, 0));
        }
        // UP comes 50 ms after the last move; for dy 0 it is at t + 50 and y itself.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dy + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
