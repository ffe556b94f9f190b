/*
 * Offline consultation screen. It sets its title and, when the lawyer row is tapped, opens
 * PayLawyers with the meeting pay type.
 */
package com.alvolia.lawyer.customer.personactivity;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.Config;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.meetinterduce_layout)
public class MeetInterDuceAvtivity extends PersonModelActivity {

    @AfterViews
    void init() {
        setTitle("线下咨询");

    }

    @Click
    void layoutLaywer() {
        PayLawyers_.intent(this).payType(Config.PayType_Meet).start();
    }
}
