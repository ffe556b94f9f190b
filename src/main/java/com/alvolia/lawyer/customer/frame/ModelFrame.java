/*
 * Base fragment that creates a PageUtil in onCreate and releases it in onDestroy, so subclasses
 * can use page between those points. It also routes tip and print messages through
 * AllUtil.getSelfValue before showing or printing them.
 */
package com.alvolia.lawyer.customer.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.PageUtil;

public class ModelFrame extends Fragment {
    protected PageUtil page;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getContext is available here because onCreate runs after the fragment is attached.
        page = new PageUtil(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (isObjectNotNull(page)) {
            page = null;
        }
    }

    public void tip(String msg) {
        // The message first passes through getSelfValue, then is shown by AllUtil.tip.
        AllUtil.tip(getContext(), AllUtil.getSelfValue(msg));
    }

    public void print(String msg) {
        AllUtil.printMsg(AllUtil.getSelfValue(msg));
    }

    public boolean isObjectNotNull(Object obj) {
        return AllUtil.isObjectNotNull(obj);
    }
}
