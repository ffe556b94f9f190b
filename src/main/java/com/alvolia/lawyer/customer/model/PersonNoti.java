/*
 * Holds two note strings, letter_note and service_note, each with a plain getter and setter; both
 * are null until set.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 律师人性化通知
 *
 */
public class PersonNoti {
    public String getLetter_note() {
        return letter_note;
    }

    public void setLetter_note(String letter_note) {
        this.letter_note = letter_note;
    }

    public String getService_note() {
        return service_note;
    }

    public void setService_note(String service_note) {
        this.service_note = service_note;
    }

    private String letter_note;
    private String service_note;
}
