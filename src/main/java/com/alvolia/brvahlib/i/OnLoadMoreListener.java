/*
 * Single no-argument callback, invoked to request loading more content.
 */
package com.alvolia.brvahlib.i;

public interface OnLoadMoreListener {

    void onLoadMore();
}
