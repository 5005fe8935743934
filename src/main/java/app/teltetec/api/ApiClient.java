/*
 * Builds one ApiService per host type key and keeps it for reuse. Each comes from its own Retrofit
 * and OkHttp client, with a disk cache, fixed timeouts, a JSON Content-Type header and basic
 * logging. getDefault is the entry point and builds a client only the first time a type is asked
 * for. The cache interceptor and getCacheControl both read the live network state. Offline
 * requests are steered toward stored responses, while online ones keep the caller's Cache-Control.
 */
package app.teltetec.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import app.teltetec.app.AppConstant;
import app.teltetec.app.MyApplication;
import app.teltetec.utils.NetWorkUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final int CONNECT_TIME_OUT = 10_000;
    public static final int READ_TIME_OUT = 20_000;
    public ApiService apiService;
    public Retrofit retrofit;
    public OkHttpClient okHttpClient;
    /**
     * Two days in seconds: 60 * 60 * 24 * 2 = 172800. This is how stale a response may be when it
     * is served from cache offline.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * Holds at most one ApiClient per type key, filled lazily by getDefault; the initial capacity
     * is 2.
     */
    private static SparseArray<ApiClient> sRetrofitManager = new SparseArray<>(2);
    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        // Registered as both an application and a network interceptor, so it runs once before
        // OkHttp's cache is consulted and again on responses that come from the network.
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            String cacheControl = request.cacheControl().toString();
            // Offline, the request's cache policy is replaced with a forced one before the chain
            // proceeds.
            if (!NetWorkUtil.isNetConnected(MyApplication.getAppContext())) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            if (NetWorkUtil.isNetConnected(MyApplication.getAppContext())) {
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline, the response is marked public and usable while up to two days stale.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    private ApiClient(int type) {


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("TAG", message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);

        File cacheFile = new File(MyApplication.getAppContext().getCacheDir(), "cache");
        // Size limit is 1024 * 1024 * 100 = 104857600 bytes, kept in a "cache" folder under the
        // app's cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);

        // Adds a Content-Type: application/json header to every request sent through this client.
        Interceptor contentTypeInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request request = originalRequest.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build();

                return chain.proceed(request);
            }
        };


        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(contentTypeInterceptor)
                .addInterceptor(interceptor)
                .cache(cache)
                .build();

        // Dates use a numeric-offset ISO-style pattern, and serializeNulls writes null fields as
        // JSON null instead of leaving them out.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        // The base URL comes from AppConstant.getHost for this type, so each type key reaches the
        // host it maps to.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConstant.getHost(type))
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Returns "max-age=0" when connected, or "only-if-cached, max-stale=172800" offline. The
     * offline value lets OkHttp answer only from a stored response up to two days old. Callers
     * pass the result to the ApiService methods that take a Cache-Control header.
     */
    @NonNull
    public static String getCacheControl() {
        return NetWorkUtil.isNetConnected(MyApplication.getAppContext()) ? CACHE_CONTROL_AGE :
                CACHE_CONTROL_CACHE;
    }

    public static ApiService getDefault(int type) {

        ApiClient retrofitSingleton = sRetrofitManager.get(type);
        // The first call for a type builds its client, and later calls for that type reuse the
        // stored instance.
        if (null == retrofitSingleton) {
            retrofitSingleton = new ApiClient(type);
            sRetrofitManager.put(type, retrofitSingleton);
        }
        return retrofitSingleton.apiService;
    }
}
