/*
 * Screen base that reuses the parent's setup and then recolours the header with the personal-user
 * colour.
 */
package com.alvolia.lawyer.customer.modelactivity;

import android.os.Bundle;

import com.alvolia.lawyer.customer.R;

/**
 * 个人用户页面基类：同 ModelActivity，标题栏为个人版颜色
 */
public class PersonModelActivity extends ModelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the header is already in the layout.
        findViewById(R.id.includeHead).setBackgroundColor(getResources().getColor(R.color.person_maiback));
    }
}
