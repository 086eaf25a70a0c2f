package com.lansaza.active.app;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * LRU cache whose keys made by getKeyOfKeep ("Keep=" prefix) are kept until removed.
 */
public class IntelligentCache<V> implements Cache<String, V> {
    private static final String KEY_KEEP = "Keep=";
    private final Map<String, V> mKept = new HashMap<>();
    private final LruCache<String, V> mCache;

    public IntelligentCache(int size) {
        this.mCache = new LruCache<>(size);
    }

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    private static boolean isKept(String key) {
        return key != null && key.startsWith(KEY_KEEP);
    }

    @Override
    public synchronized int size() {
        return mKept.size() + mCache.size();
    }

    @Override
    public synchronized int getMaxSize() {
        return mKept.size() + mCache.getMaxSize();
    }

    @Override
    public synchronized V get(String key) {
        return isKept(key) ? mKept.get(key) : mCache.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        return isKept(key) ? mKept.put(key, value) : mCache.put(key, value);
    }

    @Override
    public synchronized V remove(String key) {
        return isKept(key) ? mKept.remove(key) : mCache.remove(key);
    }

    @Override
    public synchronized boolean containsKey(String key) {
        return isKept(key) ? mKept.containsKey(key) : mCache.containsKey(key);
    }

    @Override
    public synchronized Set<String> keySet() {
        Set<String> keys = new HashSet<>(mCache.keySet());
        keys.addAll(mKept.keySet());
        return keys;
    }

    @Override
    public synchronized void clear() {
        mCache.clear();
        mKept.clear();
    }
}
