/*
 * Callback for an item click, passing the item object and its position.
 */
package com.alvolia.brvahlib.i;

public interface ItemClickListener {

    void onItemClick(Object obj, int position);
}
