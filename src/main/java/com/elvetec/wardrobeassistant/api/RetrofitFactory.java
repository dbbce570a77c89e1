/*
 * Builds one shared Retrofit instance with lenient Gson parsing, RxJava 2 call adapters and a
 * 10-second connect timeout, and hands out Api implementations created from it.
 */
package com.elvetec.wardrobeassistant.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit对象创建
 */
public class RetrofitFactory {

    //配置请求地址
    //真实
    private static final String BASE_URL = "http://api.wardrobe.example:8081/";
    //测试
    private static final String TEST_URL = "http://203.0.113.57:8081/";
    //本地
    private static final String LOCAHOST_URL = "http://192.168.0.120:8081/";

    /**
     * Assigned by the constructor when instance is initialized at class load; this field has no
     * initializer of its own, so that assignment is kept.
     */
    private static Retrofit retrofit;
    private RetrofitFactory() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("wardrobe.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    private static RetrofitFactory instance = new RetrofitFactory();

    public static Api getInstance() {
        return instance.getService();
    }

    public Api getService() {
        // Each call makes a new Api proxy, and all of them share one client and one converter
        // setup.
        return retrofit.create(Api.class);
    }
}
