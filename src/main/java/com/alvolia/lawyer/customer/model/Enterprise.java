/*
 * Plain holder for a company account: name, phone, photo and certificate image strings, plus the
 * linked Member. Every getter returns the stored value unchanged, so unset fields read as null.
 * Unlike Member, getPhoto_img supplies no default image.
 */
package com.alvolia.lawyer.customer.model;

public class Enterprise {
    private String ent_certificate_img;
    private String name;
    private String photo_img;
    private Member ref_users;
    private String tel;

    public String getEnt_certificate_img() {
        return ent_certificate_img;
    }

    public void setEnt_certificate_img(String ent_certificate_img) {
        this.ent_certificate_img = ent_certificate_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public Member getRef_users() {
        return ref_users;
    }

    public void setRef_users(Member ref_users) {
        this.ref_users = ref_users;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
