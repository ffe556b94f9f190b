/*
 * Holds a single title that can be read and written.
 */
package com.alvolia.lawyer.customer.model;

public class ActionModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
