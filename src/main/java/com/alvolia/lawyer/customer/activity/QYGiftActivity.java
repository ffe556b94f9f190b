/*
 * Static enterprise-gift page that inflates qiyeliwu_layout and sets its title from the
 * enterprise_gift string.
 */
package com.alvolia.lawyer.customer.activity;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity( R.layout.qiyeliwu_layout)
public class QYGiftActivity extends ModelActivity{

    @AfterViews
    void init(){
        setTitle(getResources().getString(R.string.enterprise_gift));
    }

}
