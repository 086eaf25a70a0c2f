// Stand-in for the Dagger-built MVPArms (com.jess.arms) AppComponent; own hand-written code.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app-wide object graph once from the GlobalConfigModule options.
 */
public class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final AppManager mAppManager;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final Cache<String, Object> mExtras;

    @SuppressWarnings("unchecked")
    public AppComponentImpl(Application application, GlobalConfigModule config) {
        mApplication = application;
        mAppManager = AppManager.getAppManager();
        mAppManager.init(application);

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.getGsonConfiguration() != null) {
            config.getGsonConfiguration().configGson(application, gsonBuilder);
        }
        mGson = gsonBuilder.create();

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        GlobalHttpHandler handler = config.getGlobalHttpHandler();
        if (handler != null) {
            okBuilder.addInterceptor(chain -> chain.proceed(handler.onHttpRequestBefore(chain, chain.request())));
        }
        okBuilder.addNetworkInterceptor(new RequestInterceptor(handler, config.getPrintHttpLogLevel()));
        if (config.getOkhttpConfiguration() != null) {
            config.getOkhttpConfiguration().configOkhttp(application, okBuilder);
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(okBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson));
        // The app's Retrofit hook runs after the RxJava and Gson factories are added, so any
        // converter it adds comes after Gson, unlike MVPArms, which runs the hook before adding
        // them.
        if (config.getRetrofitConfiguration() != null) {
            config.getRetrofitConfiguration().configRetrofit(application, retrofitBuilder);
        }
        mRepositoryManager = new RepositoryManager(retrofitBuilder.build());

        mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();
        mImageLoader = new ImageLoader(config.getImageLoaderStrategy());
        // With no factory set, the extras become a plain LruCache, unlike the default factory of
        // MVPArms, which gives EXTRAS an IntelligentCache.
        Cache.Factory cacheFactory = config.getCacheFactory();
        mExtras = cacheFactory != null ? cacheFactory.build(CacheType.EXTRAS)
                : new LruCache<>(CacheType.EXTRAS.calculateCacheSize(application));
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }
}
