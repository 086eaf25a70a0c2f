// Stand-in for MVPArms (com.jess.arms) ClientModule; own code written from the callers.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClientModule {
    private ClientModule() {
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /**
     * RxCache is not served and never built here; the type only lets the app's lambda compile.
     */
    public interface RxCacheConfiguration {
        Object configRxCache(@NonNull Context context, @NonNull RxCacheBuilder builder);
    }

    public static final class RxCacheBuilder {
        public RxCacheBuilder useExpiredDataIfLoaderNotAvailable(boolean use) {
            return this;
        }
    }
}
