/*
 * Holds the app's single OkHttpClient, built on first use. Every request through it gets a 30 s
 * connect timeout, 15 s read and write timeouts and a disk cache. It then passes the interceptors
 * in order: first the one that adds the logged-in user's mobile and token headers, then
 * CacheInterceptor, then LoggingInterceptor, so the later two see the added headers.
 */
package cn.dratator.gtb.android.http;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.user.UserManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttp3Utils{


    private static OkHttpClient mOkHttpClient;

    private static OkHttp3Utils mInstance;


    /**
     * The instance holds no state of its own; creating it also builds the shared client, so both
     * getInstance and getOkHttpClient leave the client ready.
     */
    public static OkHttp3Utils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttp3Utils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttp3Utils();
                    getOkHttpClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one client and one cache.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // The cache lives in the httpcache folder under the app cache directory, capped at 10
            // * 1024 * 1024 = 10485760 bytes.
            File cacheDirectory = new File(MyApplication.getContext().getCacheDir().toString(), "httpcache");
            //设置缓存路径和大小
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时
                    .writeTimeout(15, TimeUnit.SECONDS)   //设置写入超时
                    .readTimeout(15, TimeUnit.SECONDS)    //设置读取数据超时
                    .cache(cache)
                    .addInterceptor((new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            //添加头文件
                            if (UserManager.isLogin()) {
                                return chain.proceed(chain.request().newBuilder()
                                        .addHeader("mobile", UserManager.getUserBean().phone)
                                        .addHeader("token", UserManager.getUserBean().token)
                                        .build());
                            }
                            return chain.proceed(chain.request());
                        }
                    }))
                    .addInterceptor(new CacheInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .cache(cache)
                    .build();
        }
        return mOkHttpClient;
    }
}
