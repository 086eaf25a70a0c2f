/*
 * Supplies the framework's global setup: HTTP log level, base URL, cache factory, request and
 * response hooks, error listener, Gson, OkHttp and RxCache options, and the app, activity and
 * fragment lifecycle callbacks. The framework reads applyOptions to build its global module and
 * calls the inject methods to register callbacks. GlobalHttpHandlerImpl, ResponseErrorListenerImpl
 * and AppLifecyclesImpl are wired in here.
 */
package com.lansaza.active.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.lansaza.active.bj.util.SPUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.cache.LruCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class GlobalConfiguration implements ConfigModule {



    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
            // Level NONE turns off the framework's own request and response logging;
            // GlobalHttpHandlerImpl still logs through its own calls.
            builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        builder.baseurl("https://api.app.example/")
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .cacheFactory(type ->{
                    // Picks a cache by type id: 1 gets an IntelligentCache sized by
                    // calculateCacheSize for this context, 2 a fixed IntelligentCache of 500, and
                    // any other id an LruCache of 200.
                    switch (type.getCacheTypeId()){
                        case 1:
                            return new IntelligentCache(type.calculateCacheSize(context));
                        case 2:
                            return  new IntelligentCache(500);
                        default:
                            return new LruCache(200);
                    }
                }).globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context12, gsonBuilder) -> {
                    // Nulls are written as JSON null instead of being dropped, and maps with
                    // non-string keys are serialized as arrays of key and value entries.
                    gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                })
                .okhttpConfiguration((context1, okhttpBuilder) ->
                {

                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                           SPUtils.getInstance().getBoolean("SSLError",false);
                    }
                            // Connect, read and write each get 60 seconds, and callTimeout also
                            // caps the whole call at 60 seconds.
                            okhttpBuilder.connectTimeout(60, TimeUnit.SECONDS); //连接超时
                            okhttpBuilder.readTimeout(60, TimeUnit.SECONDS); //读取超时
                            okhttpBuilder.writeTimeout(60, TimeUnit.SECONDS); //写入超时
                            okhttpBuilder.callTimeout(60, TimeUnit.SECONDS); //整体超时
                            ProgressManager.getInstance().with(okhttpBuilder);
                            // Wrapping the builder lets RetrofitUrlManager rewrite hosts at run
                            // time, which GlobalHttpHandlerImpl relies on when it calls
                            // setGlobalDomain.
                            RetrofitUrlManager.getInstance().with(okhttpBuilder);

                })//这里可以自己自定义配置 Okhttp 的参数
                .rxCacheConfiguration((context13, rxCacheBuilder) -> {
                    // Lets RxCache return expired cached data when the loader cannot produce fresh
                    // data.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });//这里可以自己自定义配置 RxCache 的参数


    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
