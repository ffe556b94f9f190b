/*
 * Read-only node in a case progress timeline: a title, a node time held as a long, an image and a
 * flag marking the current step.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 案件进度节点
 */
public class CaseProgressModel {
    private String title;
    private long busi_node_time;
    private String img;
    private boolean currentStep;

    public String getTitle() {
        return title;
    }

    public long getBusi_node_time() {
        return busi_node_time;
    }

    public String getImg() {
        return img;
    }

    public boolean isCurrentStep() {
        return currentStep;
    }
}
