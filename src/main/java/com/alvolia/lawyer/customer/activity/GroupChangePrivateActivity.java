/*
 * Reuses the conversation layout and sets only the page title from the title extra. The targetId
 * extra is accepted but not read here.
 */
package com.alvolia.lawyer.customer.activity;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.ModelFrameActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.conversationg_layout)
public class GroupChangePrivateActivity extends ModelFrameActivity {

    @Extra
    String title,targetId;

    @AfterViews
    void  init()
    {

        setTitle(title);
    }
}
