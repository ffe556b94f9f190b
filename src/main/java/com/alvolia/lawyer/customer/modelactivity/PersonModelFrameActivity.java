/*
 * Fragment-hosting screen base that keeps the parent's setup and then paints the header in the
 * personal-user colour.
 */
package com.alvolia.lawyer.customer.modelactivity;

import android.os.Bundle;

import com.alvolia.lawyer.customer.R;

/**
 * 个人用户带 Fragment 的页面基类：同 ModelFrameActivity，标题栏为个人版颜色
 */
public class PersonModelFrameActivity extends ModelFrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, which puts the header view in place for findViewById.
        findViewById(R.id.includeHead).setBackgroundColor(getResources().getColor(R.color.person_maiback));
    }
}
