/*
 * Receives one request's outcome: parsed data, a server error code and message, or a throwable.
 */
package cn.dratator.gtb.android.http;

public interface HttpCallBack<T> {

    void onResponse(T data);
    void onFailureCode(String code, String errMsg);
    void onFailure(Throwable errorMsg);
}
