// Stand-in for MVPArms (com.jess.arms) LruCache; own code written from the callers.
package com.jess.arms.integration.cache;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps at most maxSize entries; the least recently used one is dropped first.
 */
public class LruCache<K, V> implements Cache<K, V> {
    private final LinkedHashMap<K, V> mMap = new LinkedHashMap<>(16, 0.75f, true);
    private final int mMaxSize;

    public LruCache(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size <= 0");
        }
        this.mMaxSize = size;
    }

    @Override
    public synchronized int size() {
        return mMap.size();
    }

    @Override
    public int getMaxSize() {
        return mMaxSize;
    }

    @Override
    public synchronized V get(K key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        V previous = mMap.put(key, value);
        Iterator<Map.Entry<K, V>> it = mMap.entrySet().iterator();
        while (mMap.size() > mMaxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
        return previous;
    }

    @Override
    public synchronized V remove(K key) {
        return mMap.remove(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        return new HashSet<>(mMap.keySet());
    }

    @Override
    public synchronized void clear() {
        mMap.clear();
    }
}
