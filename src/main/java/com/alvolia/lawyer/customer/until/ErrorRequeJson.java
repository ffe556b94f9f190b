/*
 * Pulls the "message" field out of a JSON response string, returning null when the input is null,
 * cannot be parsed as a JSON object, or has no "message" key.
 */
package com.alvolia.lawyer.customer.until;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从返回的 JSON 中提取错误信息
 */
public class ErrorRequeJson {


  public static String getError(String json){

      String mes = null;

      if (json != null) {
          try {

              JSONObject jsonObject = new JSONObject(json);

               if(jsonObject.has("message")){

                    mes= jsonObject.getString("message");


               }

          } catch (JSONException e) {

              e.printStackTrace();
              mes = null;
          }
      }

      return mes;
    }




}
