/*
 * Hands out Retrofit instances bound to the shared OkHttp client, one per base URL, and turns
 * HttpResult-wrapped calls into HttpCallBack events. Callers get a ServiceIn from defaultCreate,
 * build a Call and pass it to execute, which enqueues it. upLoadImage runs the same path for a
 * file upload.
 */
package cn.dratator.gtb.android.http;

import android.text.TextUtils;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.utils.Constants;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static OkHttpClient mOkHttpClient;

    private Map<String, Retrofit> Retrofits;

    /**
     * Holder is loaded on the first getInstance call, and JVM class initialization runs the
     * construction once across threads.
     */
    private static class Holder {
        private static RetrofitManager manager = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return Holder.manager;
    }

    private RetrofitManager() {
        Retrofits = Collections.synchronizedMap(new HashMap<String, Retrofit>());
    }

    public Retrofit getRetrofit() {
        return getRetrofit(Constants.BASE_URL);
    }

    public ServiceIn defaultCreate() {
        return getRetrofit().create(ServiceIn.class);
    }

    /**
     * Reuses the Retrofit cached under the exact URL string, or else builds one with the Gson
     * converter and the shared client and stores it. URLs that differ only by a trailing slash get
     * separate entries.
     */
    public Retrofit getRetrofit(String url) {
        if (mOkHttpClient == null) {
            mOkHttpClient = OkHttp3Utils.getOkHttpClient();
        }
        Retrofit retrofit = Retrofits.get(url);
        if (retrofit != null) {
            return retrofit;
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .build();
        Retrofits.put(url, retrofit);
        return retrofit;
    }

    //提供调用方法对结果进行解析回调
    public <T> void execute(Call<HttpResult<T>> call, final HttpCallBack<T> callBack) {
        // enqueue runs the call off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread by default.
        call.enqueue(new Callback<HttpResult<T>>() {
            @Override
            public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
                try {
                    HttpResult<T> tHttpResult = response.body();
                    if (tHttpResult != null) {
                        // Code "0" is the only success; for example, code "1001" with msg "x" goes
                        // to onFailureCode("1001", "x"). Retrofit gives a null body for HTTP error
                        // statuses, and those go to onFailure with an empty Throwable.
                        if (TextUtils.equals(tHttpResult.getCode(), "0")) {
                            callBack.onResponse(tHttpResult.getData());
                        } else {
                            callBack.onFailureCode(tHttpResult.getCode(), tHttpResult.getMsg());
                        }
                    } else {
                        callBack.onFailure(new Throwable());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callBack.onFailure(e);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<T>> call, Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    //上传图片
    public void upLoadImage(File file, final HttpCallBack<String> callBack) {
        // The whole file is sent as the form part uploadFile under its own file name, to the
        // default base URL.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        Call<HttpResult<String>> stringCall = RetrofitManager.getInstance().defaultCreate().uploadImage(body);
        execute(stringCall,callBack);
    }


}
