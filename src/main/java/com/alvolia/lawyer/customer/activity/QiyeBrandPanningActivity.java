/*
 * Static brand-planning page that inflates qiyecehua_layout and sets its title from the
 * brand_planning string.
 */
package com.alvolia.lawyer.customer.activity;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity( R.layout.qiyecehua_layout)
public class QiyeBrandPanningActivity extends ModelActivity{

    @AfterViews
    void init(){
        setTitle(getResources().getString(R.string.brand_planning));
    }

}
