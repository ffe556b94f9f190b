/*
 * Wraps text in an HTML font tag, in blue (#029dff) or gray (#666666); the text is inserted
 * without escaping.
 */
package com.alvolia.lawyer.customer.until;

public class StringHtmlUntil {

    public StringHtmlUntil(){}


    public String formatStringBlue(String str){


         return "<font color=\"#029dff\">"+str+"</font>";

    }



    public String formatStringGray(String str){

        return "<font color=\"#666666\">"+str+"</font>";

    }
}
