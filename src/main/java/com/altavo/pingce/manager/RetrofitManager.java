/*
 * Builds Retrofit API services over one shared OkHttpClient and keeps one Retrofit for each full
 * base URL. create joins the configured base URL with a prefix, reuses or builds the Retrofit for
 * that URL, and returns a service that parses JSON with MGson's Gson and returns RxJava 2 types.
 */
package com.altavo.pingce.manager;

import com.altavo.pingce.common.CommConfig;
import com.altavo.pingce.module.gsonutils.MGson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services. Every request carries the stored session token in a "token" header.
 */
public class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();
    /**
     * Keyed by the joined base URL, so "v1/" and "v2/" get separate Retrofit instances while
     * repeated calls with the same prefix reuse one.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                // Read on every request rather than once, so a token stored later by setSession
                // reaches the services already built.
                String token = AccountManager.getInstance().getToken();
                if (!token.isEmpty()) {
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            })
            .build();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    /**
     * prefix is appended to the configured base URL, e.g. "v1/".
     */
    public synchronized <T> T create(Class<T> service, String prefix) {
        // Retrofit rejects a base URL that does not end in "/", so the joined string must end with
        // one.
        String baseUrl = CommConfig.getApiBaseUrl() + prefix;
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(MGson.newGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
