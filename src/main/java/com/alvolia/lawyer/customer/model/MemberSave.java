/*
 * Plain holder for a user's editable profile fields, using the same names as Member: nick name,
 * photo, needed legal services, recommend code, phone, city, name, certificate image, business
 * content and content. Every accessor passes its value straight through with no defaults, so
 * unlike Member a null photo stays null and no tag list is built.
 */
package com.alvolia.lawyer.customer.model;

public class MemberSave {
    private String nick_name;
    private String photo_img;
    private String need_law_services;
    private String recommend_code;
    private String tel;
    private String city;
    private String name;
    private String ent_certificate_img;
    private String busi_content;
    private String content;

    public String getNeed_law_services() {
        return need_law_services;
    }

    public void setNeed_law_services(String need_law_services) {
        this.need_law_services = need_law_services;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnt_certificate_img() {
        return ent_certificate_img;
    }

    public void setEnt_certificate_img(String ent_certificate_img) {
        this.ent_certificate_img = ent_certificate_img;
    }

    public String getBusi_content() {
        return busi_content;
    }

    public void setBusi_content(String busi_content) {
        this.busi_content = busi_content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
