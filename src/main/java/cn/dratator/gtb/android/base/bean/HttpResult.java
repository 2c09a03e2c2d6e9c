package cn.dratator.gtb.android.base.bean;

/**
 * The envelope of every ServiceIn answer: code "0" is success, msg the server's message, data the
 * payload.
 */
public class HttpResult<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
