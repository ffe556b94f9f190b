/*
 * Holder for a user profile: identity, contact, company details, codes, token and type flags. Most
 * accessors pass values straight through. Three add logic: getPhoto_img falls back to a fixed
 * default image URL when the field is null, getSign turns null into an empty string, and
 * getTaglist splits need_law_services on commas into a new list.
 */
package com.alvolia.lawyer.customer.model;

import java.util.ArrayList;
import java.util.List;

public class Member {
    private int id;
    private int  audit_flag;
    private String busi_content;
    private String city;
    private String content;
    private String ent_certificate_img;
    private String invitation_code;
    private String is_new_user;
    private String name;
    private String need_law_services;
    private String nick_name;
    /**
     * Starts at the same default URL that getPhoto_img returns for null, so the default appears
     * whether the field was never set or was set to null.
     */
    private String photo_img="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg";
    private String recommend_code;
    private int recommend_id;
    private String sign;
    private String tel;
    private String token;
    /**
     * audit_flag and user_type are numeric codes whose meanings are set outside this class; both
     * are 0 until set.
     */
    private int user_type;

    public String getNeed_law_services() {
        return need_law_services;
    }

    public void setNeed_law_services(String need_law_services) {
        this.need_law_services = need_law_services;
    }

    /**
     * Rebuilds taglist on every call, so each caller gets a fresh list and edits to it are not
     * kept. Null gives an empty list, "a,b" gives [a, b], and an empty string gives one empty tag
     * because split keeps a single empty element. Trailing commas are dropped by split, so "a,b,"
     * also gives [a, b].
     */
    public List<String> getTaglist() {
        taglist=new ArrayList<>();
        if (getNeed_law_services() == null) {
            return taglist;
        }
       String[] TAGS= getNeed_law_services().split(",");
        for(int i=0;i<TAGS.length;i++){
            taglist.add(TAGS[i]);
        }
        return taglist;
    }


    /**
     * Written only by getTaglist, where it holds the last list built; it has no setter.
     */
    private  List<String> taglist;



    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setIs_new_user(String is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getIs_new_user() {
        return is_new_user;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto_img() {
        // Only null triggers the default; an empty string is returned as it is.
        return photo_img ==null?"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg":photo_img;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public String getSign() {
      // Null reads as an empty string, so callers need no null check; any non-null value is
      // returned unchanged.
      return   sign==null?"":sign;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getAudit_flag() {
        return audit_flag;
    }

    public void setAudit_flag(int audit_flag) {
        this.audit_flag = audit_flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
