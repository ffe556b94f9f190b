/*
 * Holds the app's custom JPush message permission name as a string constant.
 */
package com.alvolia.lawyer.customer;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.alvolia.lawyer.customer.permission.JPUSH_MESSAGE";
    }
}
