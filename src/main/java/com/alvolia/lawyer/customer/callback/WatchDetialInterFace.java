/*
 * Single-method callback that hands an int position to its implementer.
 */
package com.alvolia.lawyer.customer.callback;

public interface WatchDetialInterFace {
    public void detailMember(int position);
}
