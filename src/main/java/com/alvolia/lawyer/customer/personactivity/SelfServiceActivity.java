/*
 * Lists the self-service entries. After the views are injected, init sets the title from the
 * Self_service string, attaches the injected SelfServiceAdapter to listView and asks it to
 * refresh.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.ListView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.SelfServiceAdapter;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.selfservice_layout)
public class SelfServiceActivity extends PersonModelActivity {
    @ViewById
    ListView listView;
    @Bean
    SelfServiceAdapter adapter;

    @AfterViews
    void init() {
        setTitle(getResources().getString(R.string.Self_service));
        // The @Bean adapter is injected before @AfterViews runs, so both adapter and listView are
        // set at this point.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
