/*
 * Callback called with a tapped tab's position and its TabModel.
 */
package com.alvolia.lawyer.customer.i;

import com.alvolia.lawyer.customer.model.TabModel;

public interface TabClickListener {
    /**
     * Tab点击事件
     */
    void onTabClick(int pos, TabModel tab);
}
