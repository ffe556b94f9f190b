package com.alvolia.lawyer.customer.until;

public class StringHtmlUntil {

    public StringHtmlUntil(){}


    public String formatStringBlue(String str){


         String ss="<font color=\"#029dff\">"+str+"</font>";

       return ss;
    }



    public String formatStringGray(String str){

        String ss="<font color=\"#666666\">"+str+"</font>";

        return ss;
    }
}
