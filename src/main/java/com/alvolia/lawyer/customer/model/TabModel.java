/*
 * Stores the look and state of one tab: resource ids for text colour, background, text size and
 * line colour, plus its label, a JSON string, its position and whether it is selected. The class
 * keeps the selected and unselected values side by side but never picks between them. Code that
 * reads the bean must check isSelect and choose the matching id itself. Every accessor stores or
 * returns its field unchanged.
 */
package com.alvolia.lawyer.customer.model;

public class TabModel {
    /**
     * Both text colour fields hold resource ids, not colour values, so they must be resolved
     * through resources before use.
     */
    private int resIdTextColorSelected;
    private int resIdTextColorUnselected;
    private int backgroundSelected;
    /**
     * The field and its accessors are spelled backgroundUnelected, so callers must use that exact
     * name.
     */
    private int backgroundUnelected;
    private String text;
    /**
     * Kept as raw text; nothing in this class parses or checks it.
     */
    private String json;
    /**
     * Defaults to 0 when unset, which is the same as a real first position.
     */
    private int position;
    /**
     * Nothing here updates this flag when another tab is selected; keeping only one tab selected
     * is left to the caller.
     */
    private boolean isSelect;
    private int textSizeResId;
    private int lineColorResId;

    public int getBackgroundSelected() {
        return backgroundSelected;
    }

    public void setBackgroundSelected(int backgroundSelected) {
        this.backgroundSelected = backgroundSelected;
    }

    public int getBackgroundUnelected() {
        return backgroundUnelected;
    }

    public void setBackgroundUnelected(int backgroundUnelected) {
        this.backgroundUnelected = backgroundUnelected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getResIdTextColorSelected() {
        return resIdTextColorSelected;
    }

    public void setResIdTextColorSelected(int resIdTextColorSelected) {
        this.resIdTextColorSelected = resIdTextColorSelected;
    }

    public int getResIdTextColorUnselected() {
        return resIdTextColorUnselected;
    }

    public void setResIdTextColorUnselected(int resIdTextColorUnselected) {
        this.resIdTextColorUnselected = resIdTextColorUnselected;
    }

    public int getTextSizeResId() {
        return textSizeResId;
    }

    public void setTextSizeResId(int textSizeResId) {
        this.textSizeResId = textSizeResId;
    }

    public int getLineColorResId() {
        return lineColorResId;
    }

    public void setLineColorResId(int lineColorResId) {
        this.lineColorResId = lineColorResId;
    }
}
