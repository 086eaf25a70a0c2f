// Stand-in for MVPArms (com.jess.arms) RepositoryManager; own code written from the callers.
package com.jess.arms.integration;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final ConcurrentHashMap<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    /**
     * One Retrofit proxy per service interface, created on first use.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            Object previous = mServices.putIfAbsent(service, instance);
            if (previous != null) {
                instance = previous;
            }
        }
        return (T) instance;
    }
}
