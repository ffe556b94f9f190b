/*
 * Lawyer profile record with contact, photo, description, city and office, a comma-separated tags
 * string, a linked member and a list of charge types. Only the charge list can be replaced.
 */
package com.alvolia.lawyer.customer.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 律师
 */
public class LawyerModel {
    private int id;
    private String name;
    private String tel;
    private String photo_img;
    private String content;
    private String service_note;
    private String city;
    private String office;
    private String tags;
    private Member ref_users;
    private List<LawyerServertype> chargeVOList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public String getContent() {
        return content;
    }

    public String getService_note() {
        return service_note;
    }

    public String getCity() {
        return city;
    }

    public String getOffice() {
        return office;
    }

    public String getTags() {
        return tags;
    }

    public List<String> getListTag() {
        // Builds a new modifiable list on each call; null or empty tags give an empty list.
        List<String> list = new ArrayList<>();
        if (tags != null && tags.length() > 0) {
            // Splits on commas without trimming, so "a, b" gives "a" and " b"; trailing empty
            // pieces are dropped, so "a,b," gives two tags.
            list.addAll(Arrays.asList(tags.split(",")));
        }
        return list;
    }

    public Member getRef_users() {
        return ref_users;
    }

    public List<LawyerServertype> getChargeVOList() {
        return chargeVOList;
    }

    public void setChargeVOList(List<LawyerServertype> chargeVOList) {
        this.chargeVOList = chargeVOList;
    }
}
