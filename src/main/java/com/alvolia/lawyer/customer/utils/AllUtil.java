/*
 * Static helpers for logging, toasts, null and emptiness checks on strings, views and lists, reads
 * from org.json objects and arrays that tolerate missing data, and conversions between text,
 * numbers and timestamps. Most JSON readers return a fresh empty value ("", new JSONObject, new
 * JSONArray) instead of throwing, and they log through printMsg when a read fails. The number
 * parsers only turn null and "" into 0, so other input must be well formed.
 */
package com.alvolia.lawyer.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvolia.mytoast.CustomToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用方法集合
 */
public class AllUtil {

    //////////////////////////////////消息打印//////////////////////////////////////

    /**
     * 万能打印方法
     *
     * @param obj 可以为Object String int boolean 等
     */
    public static void printMsg(Object obj) {

        // 判断传进来的值是否为空
        if (AllUtil.isObjectNotNull(obj)) {

            // Strings are logged as they are; any other object, including a boxed number or
            // boolean, is logged as its Gson JSON form.
            if (obj instanceof String) {

                if (!obj.toString().equals("")) {

                    Log.i("printMsg", obj.toString());
                } else {
                    Log.i("printMsg", "str 是空字符串");
                }

            } else {
                Log.i("printMsg", new Gson().toJson(obj));
            }

        } else {
            Log.i("printMsg", "打印对象为空 == null");
        }

    }

    //////////////////////////////////吐司提示//////////////////////////////////////
    /**
     * <code>吐司提示</code>
     *
     * @param tipContext 提示内容
     */
    public static void tip(Context context, String tipContext) {
       // Unlike the three-argument overload, this one does no null check on tipContext before
       // handing it to CustomToast.
       CustomToast.showRightToast(context,tipContext,Toast.LENGTH_SHORT);
    }

    /**
     * <code>长时提示吐司提示</code>
     *
     * @param tipContext 提示内容
     */
    public static void tip(Context context, String tipContext, int showTime) {
        // A null message shows the literal text "str = null" as a short toast, ignoring showTime.
        if (tipContext == null) {
            Toast.makeText(context, "str = null", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, tipContext, showTime).show();
        }
    }

    ///////////////////////////////对象 基础类型的判断/////////////////////////////

    /**
     * 对String判断
     *
     * @param str 判断字符串存在的值
     * @return
     */
    public static boolean matchString(String str) {
        // True only for a non-null, non-empty string; whitespace such as " " counts as present.
        if (str == null || str.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测EditText输入值是否为空
     *
     * @param et
     * @return 为空返回 true, 有值返回 false
     */
    public static boolean matchEditText(EditText et) {

        // This check has the opposite sense to matchString: true means empty. Whitespace counts as
        // content, and a null et throws.
        String etString = et.getText().toString();

        if (etString.equals("")) {

            return true;
        } else {

            return false;
        }

    }

    /**
     * <code>检测TextView输入值是否为空</code>
     *
     * @param tv
     * @return 为空返回 true, 有值返回 false
     */
    public static boolean matchTextView(TextView tv) {
        String etString = tv.getText().toString();
        if (etString.equals("")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * <code>获取 EditText 或 TextView 的文本, 其他对象返回 ""</code>
     *
     * @param et
     * @return
     */
    public static String getText(Object et) {
        String getText = "";
        // EditText is checked first; because EditText extends TextView, the TextView branch would
        // read it the same way.
        if (et instanceof EditText) {
            EditText et_ = (EditText) et;
            getText = et_.getText().toString();
        } else if (et instanceof TextView) {
            TextView mTextView = (TextView) et;
            getText = mTextView.getText().toString();
        }
        return getText;
    }

    /**
     * <code>EditText与TextView清空内容</code>
     *
     * @param et 可以是EditText 或 TextView则做一个转换出对象即可
     */
    public static void clearText(Object et) {
        if (et instanceof EditText) {
            EditText et_ = (EditText) et;
            et_.setText("");
        }
        // This is not an else branch, so an EditText passes this check too and is cleared a second
        // time, with the same result.
        if (et instanceof TextView) {
            TextView mTextView = (TextView) et;
            mTextView.setText("");
        }
    }

    /**
     * True only for a non-null List with at least one element; any other type, such as a JSONArray
     * or an array, gives false.
     */
    public static boolean matchList(Object list) {
        boolean result = false;
        if (isObjectNotNull(list)) {
            if (list instanceof List) {
                List<?> items = (List<?>) list;
                if (items.size() > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Accepts lists of 1 to 19 elements; an empty list, or one with 20 or more, gives false.
     */
    public static boolean matchInSzie(Object list) {
        boolean result = false;
        if (isObjectNotNull(list)) {
            if (list instanceof List) {
                List<?> items = (List<?>) list;
                if (items.size() > 0 && items.size() < 20) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Uses the same 1 to 19 range as the List overload, applied to the JSONArray length.
     */
    public static boolean matchInSzie(JSONArray list) {
        boolean result = false;
        if (isObjectNotNull(list)) {

            if (list.length() > 0 && list.length() < 20) {
                result = true;
            }
        }
        return result;
    }


    /////////////////////////////////对象判空及赋值判断///////////////////////

    /**
     * 判断对象是否为空
     *
     * @param obj
     * @return true 为空，false 不为空
     */
    public static boolean isObjectNull(Object obj) {
        if (obj == null) {
            return true;
        }
        return false;
    }

    /**
     * 所有对象判断是否存在
     *
     * @param obj
     * @return true 存在，false 不存在
     */
    public static boolean isObjectNotNull(Object obj) {
        if (obj != null) {
            return true;
        }
        return false;
    }

    /**
     * Maps null to "" so that callers can call String methods on the result without a null check.
     */
    public static String getSelfValue(String jsonValue) {
        if (jsonValue == null) {
            return "";
        } else {
            return jsonValue;
        }
    }

    //////////////////////////////JSONObject数据提取及判断//////////////////////////////////////////////

    /**
     * 通过Key获取对象里面相应对象
     *
     * @param jsonObject
     * @param key
     * @return 不存在此对象则返回默认值 ""
     */
    public static String getJsonValue(JSONObject jsonObject, String key) {
        String jsonValue = "";
        try {
            if (isObjectNotNull(jsonObject)) {
                if (jsonObject.has(key)) {
                    jsonValue = jsonObject.getString(key);
                    if (!jsonValue.equals("")) {
                        // A JSON null and the literal string "null" both come back from getString
                        // as "null", and either one is turned into "".
                        if (jsonValue.equals("null")) {
                            jsonValue = "";
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错");
        }
        return jsonValue;
    }

    /**
     * 通过Key获取对象里面相应对象
     *
     * @param jsonObject
     * @param key
     * @return 不存在此对象则返回默认值 new JSONObject()
     */
    public static JSONObject getJsonObject(JSONObject jsonObject, String key) {

        JSONObject temp = new JSONObject();
        try {
            if (isObjectNotNull(jsonObject)) {
                if (jsonObject.has(key)) {
                    // A missing key returns a fresh object that is not attached to jsonObject, so
                    // changes made to it are not stored back.
                    temp = jsonObject.getJSONObject(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错");
        }
        return temp;
    }

    /**
     * 获取 JSONArray 的长度
     *
     * @param jsonArray
     * @return 为空则返回 0
     */
    public static int getJsonArraySize(JSONArray jsonArray) {
        if (isObjectNotNull(jsonArray)) {
            return jsonArray.length();
        }
        return 0;
    }

    /**
     * 通过Key获取对象里面相应JSONArray对象
     *
     * @param jsonObject
     * @param key
     * @return 不存在此对象则返回默认值 new  JSONArray()
     */
    public static JSONArray getJsonArrayValue(JSONObject jsonObject, String key) {

        JSONArray temp = new JSONArray();
        try {
            if (isObjectNotNull(jsonObject)) {
                if (jsonObject.has(key)) {
                    // A value under the key that is not an array makes getJSONArray throw; the
                    // exception is caught and the empty array is returned.
                    temp = jsonObject.getJSONArray(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错");
        }
        return temp;
    }

    /**
     * 通过下标获取JSONArray里面相应JSONObject对象
     *
     * @param jsonArray
     * @param index
     * @return 不存在此对象则返回默认值 new JSONObject()
     */
    public static JSONObject getJsonArrayItem(JSONArray jsonArray, int index) {

        JSONObject temp = new JSONObject();
        try {
            if (isObjectNotNull(jsonArray)) {
                // The length check only covers the empty case; an index outside 0 to length-1
                // throws JSONException, which is caught and gives the empty object.
                if (jsonArray.length() > 0) {
                    return jsonArray.getJSONObject(index);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错" + e);
        }
        return temp;
    }

    public static String getJsonStringArrayItem(JSONArray jsonArray, int index) {

        String temp = "";
        try {
            if (isObjectNotNull(jsonArray)) {
                if (jsonArray.length() > 0) {
                    // The cast expects a String element; a number at that index raises
                    // ClassCastException, which this catch does not handle.
                    return (String) jsonArray.get(index);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错" + e);
        }
        return temp;
    }

    public static String getJsonMsg(JSONObject jsonObject) {
        String temp = "";
        if (isObjectNotNull(jsonObject)) {
            // Reads the "msg" key, unlike ErrorRequeJson, which reads "message"; a null object or
            // a missing key gives "".
            if (jsonObject.has("msg")) {
                try {
                    temp = jsonObject.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return temp;
    }

    ///////////////////////////////方法间的值转变////////////////////////////////////
    public static JSONObject toJSONObject(String str) {

        JSONObject jsonObject = null;
        try {
            // null and "" both become "", which fails to parse, so this returns null for them and
            // for any malformed text, not an empty object.
            jsonObject = new JSONObject(AllUtil.getSelfValue(str));
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("json 转化异常");
        }
        return jsonObject;
    }

    // 当前时间戳(秒)
    public static String getTime() {
        long time = System.currentTimeMillis();
        // Milliseconds are divided by 1000 and then narrowed to int, e.g. 1234567 ms gives "1234";
        // the int cast caps the value at 2147483647 seconds.
        final int seconds = (int) (time / 1000L);
        return seconds + "";
    }

    public static String getIntentValue(String key, Intent intent) {
        String str = "";
        if (matchString(key)) {
            // getStringExtra returns null when the intent has no such extra, so the "" default
            // applies only when key is null or empty.
            str = intent.getStringExtra(key);
        }
        return str;
    }

    public static int getIntentValue_Integer(String key, Intent intent) {
        int value = 0;
        if (matchString(key)) {
            // A missing extra also gives 0, through the default passed to getIntExtra.
            value = intent.getIntExtra(key, 0);
        }
        return value;
    }


    //时间戳转成yyyy-MM-dd
    public static  String  getFormatTime(String time){

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // time is in seconds, and appending "000" makes it milliseconds, e.g. "86400" becomes
        // 86400000. The date is formatted in the device's default time zone, and non-numeric text
        // makes parseLong throw.
        return format.format(new Date(Long.parseLong(time + "000")));

    }


    /*
    * 对字符串进行切割
    * */

    public static String[] cutString(String valueString, String bySring) {

        String[] retuString = null;

        // Returns null, not an empty array, when valueString is null or empty, bySring is null, or
        // the separator does not occur. Pattern.quote makes "." or "|" split on that literal
        // character, and split drops trailing empty parts, so "a,b," gives ["a", "b"].
        if (matchString(valueString) && bySring != null) {
            if (valueString.contains(bySring)) {
                retuString = valueString.split(Pattern.quote(bySring));
                for (int i = 0; i < retuString.length; i++) {

                    AllUtil.printMsg(retuString[i]);
                }
            }
        }

        return retuString;

    }

    /**
     * 转数字
     *
     * @param str 字符串
     * @return 返回 int 类型，默认为 0
     */
    public static int toInteger(String str) {
        if (str == null) {
            return 0;
        }
        if (str.equals("")) {
            return 0;
        }
        // parseInt throws NumberFormatException for text such as "1.5" or " 3"; only null and ""
        // are turned into 0.
        return Integer.parseInt(str);
    }

    public static String formatDouble(double value) {

        // Prints up to 11 fraction digits with no grouping and no trailing zeros, so 2.50 gives
        // "2.5" and 3.0 gives "3". Rounding is half-even by default, and the decimal separator
        // follows the default locale.
        DecimalFormat df = new DecimalFormat("###################.###########");

        return df.format(value);

    }

    public static int toInteger(double value) {

        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        return (int) value;
    }

    public static double toDouble(String str) {
        if (str == null) {
            return 0;
        }
        if (str.equals("")) {
            return 0;
        }
        // Double.valueOf ignores surrounding whitespace and accepts forms such as "1e3"; other
        // non-numeric text throws NumberFormatException.
        return Double.valueOf(str);
    }

    public static String toString(int value) {
        return String.valueOf(value);
    }

    public static String toString(double value) {
        return String.valueOf(value);
    }

}
