/*
 * Builds one shared Retrofit service when the class loads: the eagerly created instance's
 * constructor builds an OkHttp client, binds it to the base URL and creates the RetrofitApi proxy
 * that Api reaches through getRequestServices. The base URL comes from the lawyer.base_url system
 * property when set, otherwise a fixed default, and is read once. Every request passes through an
 * interceptor that adds fixed headers plus a login_token.
 */
package com.alvolia.lawyer.customer.api;

import com.alvolia.lawyer.customer.single.AppContext;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * 初始化retrofit
 */
public class RetrofitBuid {

    //超时时间（秒）
    public static final int READ_TIMEOUT = 100;
    public static final int WRITE_TIMEOUT = 60;
    public static final int CONNECT_TIMEOUT = 60;
    private static RetrofitBuid ourInstance = new RetrofitBuid();

    /**
     * Field initializers run before the constructor body, so this value is ready when baseUrl
     * reads it. Retrofit requires a URL that has a path to end with a slash.
     */
    private final String BASEUrl =
            System.getProperty("lawyer.base_url", "http://203.0.113.10:9090/");
    private Retrofit retrofit;
    private RetrofitApi requestServices;
    private OkHttpClient okHttpClient;

    private RetrofitBuid() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASEUrl)
                    .client(genericClient())
                    .build();
            requestServices = retrofit.create(RetrofitApi.class);
        }
    }

    public static RetrofitBuid getInstance() {
        return ourInstance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public RetrofitApi getRequestServices() {
        okHttpClient = null;
        okHttpClient = genericClient();
        retrofit.newBuilder()
                .client(okHttpClient);
        return requestServices;
    }

    public void setRequestServices(RetrofitApi requestServices) {
        this.requestServices = requestServices;
    }

    public OkHttpClient genericClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on each request, not when the client is built, so a
                        // sign set after login is picked up. With no AppContext or member, it is
                        // an empty string.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", "*/*")
                                .addHeader("content-type", "application/json;charset:utf-8")
                                .addHeader("login_token", AppContext.getInstance() != null && AppContext.getInstance().getMemberUser() != null ?
                                        AppContext.getInstance().getMemberUser().getSign() : "")
                                .build();
                        return chain.proceed(request);
                    }
                }).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }
}
