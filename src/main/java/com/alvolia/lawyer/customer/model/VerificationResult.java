/*
 * Holds a single int, is_new_user, with a getter and setter; it reads as 0 when unset.
 */
package com.alvolia.lawyer.customer.model;

public class VerificationResult {
    private int is_new_user;

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }
}
