/*
 * Logs each request URL, its headers with token removed, and the full response body text.
 */
package cn.dratator.gtb.android.http;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        okhttp3.MediaType mediaType = response.body().contentType();
        // string() reads the one-shot body to the end, so the response is rebuilt below from the
        // saved text with the original media type.
        String content = new String(response.body().string().getBytes(), "UTF-8");
        // 日志中不输出登录token
        LogUtils.e("network", request.url(), request.headers().newBuilder().removeAll("token").build(), "response body:" + content);
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
