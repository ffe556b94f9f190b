/*
 * Message tab fragment: it inflates message_layout, and its after-views hook does nothing.
 */
package com.alvolia.lawyer.customer.frame;

import android.support.v4.app.Fragment;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.message_layout)
public class MessageFrame extends Fragment {


    @AfterViews
     void init(){

    }
}
