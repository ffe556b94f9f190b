/*
 * Field-less class, so an instance carries nothing beyond its type.
 */
package com.alvolia.lawyer.customer.eventbus;

public class MessageEvent {
    public MessageEvent() {

    }
}
