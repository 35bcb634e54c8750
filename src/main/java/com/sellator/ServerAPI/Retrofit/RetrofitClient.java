/*
 * Builds the app's Retrofit API object on first use and hands back the same object on every later
 * call, with the method synchronized so concurrent first calls build it once. An OkHttp
 * interceptor adds the headers to each outgoing request and reads ACCESS_TOKEN and DEVICE_UUID at
 * send time, so setting either static field later affects the following requests without
 * rebuilding anything.
 */
package com.sellator.ServerAPI.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.sellator.BuildConfig;
import com.sellator.MyApplication;
import com.sellator.R;
import com.sellator.Utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Headers, read at request time: "Authorization: Bearer <token>" (when set), "Device-Uuid",
 * "App-Version", "Language".
 */
public class RetrofitClient {
    public static String DEVICE_UUID;
    public static String ACCESS_TOKEN;
    private static RetrofitAPI api;

    public static synchronized RetrofitAPI getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder()
                        .header("App-Version", BuildConfig.VERSION_NAME)
                        .header("Language", Utils.shared().currentLanguage());
                // A null or empty token means no Authorization header is sent at all.
                if (ACCESS_TOKEN != null && !ACCESS_TOKEN.isEmpty()) request.header("Authorization", "Bearer " + ACCESS_TOKEN);
                if (DEVICE_UUID != null) request.header("Device-Uuid", DEVICE_UUID);
                return chain.proceed(request.build());
            }).build();
            // The base URL is read from the server_url resource once, at build time. Callbacks of
            // enqueued calls are posted to the main looper, so requester code can update views.
            api = new Retrofit.Builder()
                    .baseUrl(MyApplication.context.getString(R.string.server_url))
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitAPI.class);
        }
        return api;
    }
}
