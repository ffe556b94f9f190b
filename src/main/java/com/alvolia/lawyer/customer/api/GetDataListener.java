/*
 * Network load callback: getData receives the result object and getDataError a Throwable, each
 * with a String flag.
 */
package com.alvolia.lawyer.customer.api;

/**
 * 加载网络数据接口
 */

public  interface GetDataListener {
    void getData(Object obj, String flag);

    void getDataError(Throwable error, String flag);
}
