/*
 * Read-only consultation entry with a name, reply count, time text, content and image address;
 * nothing in the class sets these fields.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 咨询
 */
public class AskModel {
    private String name;
    private int replyCount;
    private String time;
    private String content;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
