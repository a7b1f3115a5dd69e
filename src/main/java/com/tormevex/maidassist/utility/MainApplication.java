package com.tormevex.maidassist.utility;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tormevex.maidassist.Interface.ApiCalls;
import com.tormevex.maidassist.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application class named in the manifest. Builds the one ApiCalls service of the app and keeps
 * the application context for classes that have none of their own.
 */
public class MainApplication extends Application {

    private static MainApplication instance;
    private static ApiCalls apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The base URL is the backend_url setting. Callbacks are posted to the main thread, so
        // every screen may touch its views from them.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.backend_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
        apiService = retrofit.create(ApiCalls.class);
    }

    /**
     * The Retrofit service every screen sends its requests through.
     */
    public static ApiCalls getApiService() {
        return apiService;
    }

    /**
     * The application context, set in onCreate.
     */
    public static Context getContext() {
        return instance;
    }
}
