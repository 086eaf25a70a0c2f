// Stand-in for ProgressManager (me.jessyan.progressmanager); own code written from the callers.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

/**
 * No progress listeners are registered anywhere in the app, so the client is left unchanged.
 */
public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
