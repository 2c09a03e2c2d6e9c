/*
 * Builds OkHttp requests for GET and form POST and sends both through one execute step. That step
 * adds the headers, runs the call on the shared client, turns any non-2xx status into an
 * IOException, and returns the body as a string.
 */
package cn.dratator.gtb.android.utils.net;

import java.io.IOException;
import java.util.Map;

import cn.dratator.gtb.android.http.OkHttp3Utils;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The blocking requests that Http runs on its executor: the parameters go in the query (Get) or a
 * form body (Post), the headers as given; the answer is the response body.
 */
public class NetMethod {

    public String Get(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        // url must be an absolute http or https address. HttpUrl.parse yields null for anything
        // else, and newBuilder then throws.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return execute(new Request.Builder().url(builder.build()), headers);
    }

    public String Post(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Null values become empty fields, so the form still carries the key.
                body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        return execute(new Request.Builder().url(url).post(body.build()), headers);
    }

    static String execute(Request.Builder request, Map<String, String> headers) throws IOException {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Headers with null values are skipped, and header() replaces any earlier value
                // under the same name.
                if (header.getValue() != null) {
                    request.header(header.getKey(), header.getValue());
                }
            }
        }
        // try-with-resources closes the response and its body on every path, including the status
        // error.
        try (Response response = OkHttp3Utils.getOkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
