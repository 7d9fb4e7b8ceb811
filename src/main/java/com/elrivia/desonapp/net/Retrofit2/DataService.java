/*
 * Lazily builds one shared Retrofit APIService over an OkHttp client. The client logs each request
 * and adds a stored token and the app language to every call except login, register and password
 * reset. It applies the same timeout to connect, write and read. Callers get the service through
 * getService from any thread.
 */
package com.elrivia.desonapp.net.Retrofit2;

import android.util.Log;

import com.elrivia.desonapp.api.APIService;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.LanguageUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 请求数据
 *
 */
public class DataService {

    /**
     * 20 * 1000 = 20000, applied with TimeUnit.MILLISECONDS to each of the three timeouts.
     */
    private static final long DEFAULT_TIMEOUT = 20 * 1000;//20秒
    /**
     * volatile lets the double-checked locking in getService publish the fully built service to
     * other threads.
     */
    private static volatile APIService mAPIService = null;

    public static APIService getService() {
        // The outer check skips locking once the service is built. The inner check stops two
        // threads that both saw null from building it twice.
        if (mAPIService == null) {
            synchronized (DataService.class) {
                if (mAPIService == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                            message -> Log.d("******okhttp******", message)).setLevel(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .addInterceptor(chain -> {
                                Request request = chain.request();

                                // These three endpoints are matched by substring of the full URL
                                // and sent unchanged, without token or language headers.
                                if (request.url().toString().contains("http://203.0.113.10:8083/deson-app/api/v1/user/login") || request.url().toString().contains("http://203.0.113.10:8083/deson-app/api/v1/user/register") || request.url().toString().contains("http://203.0.113.10:8083/deson-app/api/v1/user/forgetPwd") ) {
                                    return chain.proceed(request);
                                }
                                //设置token
                                String token = EasySP.init(MyApp.getInstance()).getString("SP_KEYS__token");
                                Log.d("TAG", "intercept: >>>>>>>>>>>>>>>>>>");
                                // Only the language part of the locale, such as "en", goes into
                                // Accept-Language, not the country.
                                Locale locale= LanguageUtil.getLocale(MyApp.getInstance());
                                // addHeader appends rather than replaces, so a request that
                                // already carries either header sends both values.
                                return chain.proceed(chain.request().newBuilder()
                                        .addHeader("token", token)
                                        .addHeader("Accept-Language", locale.getLanguage())
                                        .build());
                            })
                            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)//连接超时时间
                            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)//写操作 超时时间
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)//读操作 超时时间
                            .build();
                    mAPIService = new Retrofit.Builder()
                            .client(okHttpClient)
                            //增加返回值为Gson的支持(以实体类返回)
                            .addConverterFactory(GsonConverterFactory.create())
                            //增加返回值为Oservable<T>的支持
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl("http://203.0.113.10:8083/deson-app/api/v1/")
                            .build()
                            .create(APIService.class);
                }
            }
        }
        return mAPIService;
    }
}
