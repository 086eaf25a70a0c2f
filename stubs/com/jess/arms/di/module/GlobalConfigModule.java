// Stand-in for MVPArms (com.jess.arms) GlobalConfigModule; own code written from the callers.
package com.jess.arms.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;

/**
 * The options a ConfigModule sets; AppComponentImpl reads them when it builds the object graph.
 */
public final class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final BaseImageLoaderStrategy mLoaderStrategy;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final Cache.Factory mCacheFactory;
    private final RequestInterceptor.Level mPrintHttpLogLevel;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mCacheFactory = builder.cacheFactory;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Throws when baseurl was never called, unlike MVPArms, which falls back to a built-in default
     * URL.
     */
    public HttpUrl getBaseUrl() {
        if (mApiUrl == null) {
            throw new IllegalStateException("baseurl is required");
        }
        return mApiUrl;
    }

    @Nullable
    public BaseImageLoaderStrategy getImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return mHandler;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    /**
     * Gives null when unset, and AppComponentImpl then builds its own LruCache, unlike MVPArms,
     * which returns a default factory here.
     */
    @Nullable
    public Cache.Factory getCacheFactory() {
        return mCacheFactory;
    }

    public RequestInterceptor.Level getPrintHttpLogLevel() {
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.ALL : mPrintHttpLogLevel;
    }

    @Nullable
    public AppModule.GsonConfiguration getGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Nullable
    public ClientModule.RetrofitConfiguration getRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Nullable
    public ClientModule.OkhttpConfiguration getOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private Cache.Factory cacheFactory;
        private RequestInterceptor.Level printHttpLogLevel;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder cacheFactory(Cache.Factory cacheFactory) {
            this.cacheFactory = cacheFactory;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        /**
         * Accepted for the callers' sake; there is no RxCache here, so it is not used.
         */
        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
