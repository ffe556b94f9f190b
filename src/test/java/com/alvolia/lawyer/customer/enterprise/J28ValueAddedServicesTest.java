package com.alvolia.lawyer.customer.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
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
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            assertTrue(names[i] + " " + texts(page), texts(page).contains(names[i]));
            if (i == 0) {
                View row = row(page, "名称");
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                assertEquals(CaseProgressActivity_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
