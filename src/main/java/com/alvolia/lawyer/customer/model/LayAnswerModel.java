/*
 * Read-only lawyer answer carrying the lawyer's name, photo and phone, the answer text and its
 * creation time as a long.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 律师回答
 */
public class LayAnswerModel {
    private String lawyer_name;
    private String lawyer_photo;
    private String lawyer_tel;
    private String content;
    private long create_time;

    public String getLawyer_name() {
        return lawyer_name;
    }

    public String getLawyer_photo() {
        return lawyer_photo;
    }

    public String getLawyer_tel() {
        return lawyer_tel;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
