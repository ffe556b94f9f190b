/*
 * Shows the creditinquiry layout with its title taken from a string resource, and does nothing
 * else.
 */
package com.alvolia.lawyer.customer.activity;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.creditinquiry_layout)
public class CreditinquiryActivity extends ModelActivity {




    @AfterViews
    void init()
    {
        setTitle(getResources().getString(R.string.creditinquiry));

    }
}
