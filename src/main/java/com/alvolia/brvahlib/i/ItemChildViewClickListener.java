/*
 * Callback for a click on a child view, identified by view id and position.
 */
package com.alvolia.brvahlib.i;

public interface ItemChildViewClickListener {

    void onItemChildViewClick(int viewId, int position);
}
