/*
 * Describes one purchasable consultation type for display: a title, a short description, a
 * recommended flag, an icon resource id and an optional image URL. The constructor takes one of
 * the three status constants and fills the first four fields from a fixed table. The remaining
 * accessors let callers read or override those values afterwards.
 */
package com.alvolia.lawyer.customer.model;

import com.alvolia.lawyer.customer.R;

/**
 * 支付购买类型
 *
 */
public class PayAskTypeModel {
    private String title;
    private String des;
    /**
     * Only IMAGE_TEXT_ASK sets this to true; the other two types and any unknown status leave it
     * false.
     */
    private boolean isRecomand;
    private String imageUrl;
    /**
     * Holds an R.mipmap icon id chosen by the constructor, or 0 when the status matches no case.
     */
    private int resId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isRecomand() {
        return isRecomand;
    }

    public void setRecomand(boolean recomand) {
        isRecomand = recomand;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**图文类型*/
    public static final int IMAGE_TEXT_ASK = 1;
    /**电话类型*/
    public static final int PHONE_ASK = 2;
    /**面对面类型*/
    public static final int FACE_ASK = 3;

    /**
     * Picks the texts and icon by status, for example PHONE_ASK (2) gives the phone title,
     * recommended false and the phone icon.
     */
    public PayAskTypeModel(int status) {
        switch (status) {
            case IMAGE_TEXT_ASK:
                this.setTitle("图文咨询");
                this.setDes("通过图文、语音和律师在线沟通");
                this.setRecomand(true);
                this.setResId(R.mipmap.shoufeishezhi_icon_character);
                break;
            case PHONE_ASK:
                this.setTitle("电话咨询");
                this.setDes("专业律师给您电话解答");
                this.setRecomand(false);
                this.setResId(R.mipmap.shoufeishezhi_icon_phone);
                break;
            case FACE_ASK:
                this.setTitle("见面咨询");
                this.setDes("约定时间、地点,与律师见面详谈");
                this.setRecomand(false);
                this.setResId(R.mipmap.shoufeishezhi_icon_daoweidingdan);
                break;
            // An unknown status leaves title and description null, the flag false and resId 0, and
            // no exception is thrown.
            default:
                break;
        }
    }

    /**
     * The constructor never sets imageUrl, so it stays null unless setImageUrl is called.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
