/*
 * Static page that inflates gexing_layout and sets its title from the personalized_customization
 * string.
 */
package com.alvolia.lawyer.customer.activity;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity( R.layout.gexing_layout)
public class QYPersonalizedActivity extends ModelActivity{

    @AfterViews
    void init(){
        setTitle(getResources().getString(R.string.personalized_customization));
    }
}
