/*
 * Runs a Retrofit call in the background and sends its outcome to a GetDataListener. The excult
 * variants store the listener, a flag and whether to show a loading dialog, then HttpTreat
 * enqueues the call. On a 200 response, the body is parsed with Gson into the given Type, or
 * handed over as a raw string for the "aliPay" flag, and passed to getData. Status, parse and
 * network failures reach getDataError with an empty message, and some of them also show a toast.
 * The callback reads the listener and flag fields when it fires, so a second request started on
 * the same instance before the first answers sends the first answer to the newer listener and
 * flag.
 */
package com.alvolia.lawyer.customer.api;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.until.ErrorRequeJson;
import com.alvolia.lawyer.customer.until.ShowProgress;
import com.alvolia.mytoast.CustomToast;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitRequetUntil {

    /**
     * Decides whether HttpTreat opens the loading dialog: excult and excultNoToast set it to true,
     * excultNoCirce sets it to false.
     */
    private boolean isRun = true;
    private GetDataListener listener;
    private Context context;
    private String flag;

    public RetrofitRequetUntil(Context context) {
        this.context = context;
    }

    public void excult(Call<ResponseBody> call, Type type, GetDataListener listener, String flag) {
        this.flag = flag;
        this.listener = listener;
        isRun = true;
        HttpTreat(call, type);
    }

    /**
     * Sets exactly the same state as excult, so it also shows the loading dialog, and the error
     * toasts in HttpTreat still appear.
     */
    public void excultNoToast(Call<ResponseBody> call, Type type, GetDataListener listener, String flag) {
        this.flag = flag;
        this.listener = listener;
        isRun = true;
        HttpTreat(call, type);
    }


    /**
     * Skips only the loading dialog; the callback still dismisses the dialog, and error toasts
     * still show.
     */
    public void excultNoCirce(Call<ResponseBody> call, Type type, GetDataListener listener, String flag) {
        this.flag = flag;
        this.listener = listener;
        isRun = false;
        HttpTreat(call, type);
    }

    /**
     * Uses whatever isRun, listener and flag the last excult-style call stored, so calling it
     * directly reuses the previous request's settings.
     */
    public void HttpTreat(Call<ResponseBody> call, final Type type) {
        if (isRun) {
            ShowProgress.showLoadingProgressDialog(context);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The dialog is dismissed here and again in finally, so it closes whichever
                    // branch returns or throws.
                    ShowProgress.dismissProgressDialog(context);

                    // For 400 and 500, the toast text comes from ErrorRequeJson reading the error
                    // body, and the listener gets a null throwable.
                    if (response.code() == 400 || response.code() == 500) {

                        CustomToast.showErrorToast(context, ErrorRequeJson.getError(response.errorBody().string()), Toast.LENGTH_SHORT);
                        listener.getDataError(null, "");
                        return;
                    }
                    // A 401 opens the login screen without a toast and still reports an error, so
                    // the caller can stop its loading state.
                    if (response.code() == 401) {
                        LoginActivity_.intent(context).start();
                        listener.getDataError(null, "");
                        return;
                    }
                    // Any other status except 200, including other 2xx codes such as 204, ends in
                    // a silent error with no toast.
                    if (response.code() != 200) {
                        listener.getDataError(null, "");
                        return;
                    }
                    // The body stream is read once here; both branches below reuse this string.
                    String jsonStr = response.body().string();
                    // the "aliPay" request gets the raw body instead of a parsed model
                    if (flag != null && flag.equals("aliPay")) {

                        listener.getData(jsonStr, flag);
                    } else {
                        // A malformed body throws JsonSyntaxException, which is caught below and
                        // turned into getDataError plus a toast.
                        listener.getData(new Gson().fromJson(jsonStr, type), flag);
                    }
                } catch (JsonSyntaxException e) {
                    listener.getDataError(null, "");
                    e.printStackTrace();
                    CustomToast.showErrorToast(context, "解析失败", Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    listener.getDataError(null, "");
                    e.printStackTrace();
                    CustomToast.showErrorToast(context, "解析失败", Toast.LENGTH_SHORT);
                } finally {
                    ShowProgress.dismissProgressDialog(context);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only network-level failures pass the real Throwable to the listener.
                CustomToast.showErrorToast(context, "网络错误", Toast.LENGTH_SHORT);
                ShowProgress.dismissProgressDialog(context);
                listener.getDataError(t, "");
            }
        });
    }
}
