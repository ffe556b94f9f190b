/*
 * Reads and writes app settings in the private "app_config" SharedPreferences. The first-run flag
 * reads true until something stores false, and string values are looked up by caller-supplied keys
 * with "" as the default. Every write commits synchronously.
 */
package com.alvolia.lawyer.customer.db;

import android.content.Context;
import android.content.SharedPreferences;

public class DbConfig {
    private static final String PREFERENCES_NAME = "app_config";
    public boolean isfirstRun(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, context.MODE_PRIVATE);
        // Returns true on a fresh install until setisfirstRun stores false.
        return preferences.getBoolean("isfirstRun", true);
    }

    public void setisfirstRun(Context context,boolean isFirst) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = preferences.edit();
        sharedata.putBoolean("isfirstRun", isFirst);
        sharedata.commit();
    }

    public void setVaule(Context context,String key,String value){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = preferences.edit();
        sharedata.putString(key, value);
        sharedata.commit();
    }
    public String getVaule(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, context.MODE_PRIVATE);
      // A missing key and a stored empty string both return "", so callers cannot tell them apart.
      return preferences.getString(key, "");
    }

}
