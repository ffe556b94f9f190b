/*
 * Single no-argument callback, invoked to request a refresh of content.
 */
package com.alvolia.brvahlib.i;

public interface OnRefreshListener {

    void onRefresh();
}
