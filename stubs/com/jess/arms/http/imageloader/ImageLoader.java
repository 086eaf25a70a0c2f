// Stand-in for MVPArms (com.jess.arms) ImageLoader; own code written from the callers.
package com.jess.arms.http.imageloader;

import android.content.Context;

/**
 * Forwards image requests to the configured strategy.
 */
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        // IllegalStateException here; the library's check throws NullPointerException.
        if (mStrategy == null) {
            throw new IllegalStateException("no image loader strategy configured");
        }
        mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        if (mStrategy == null) {
            throw new IllegalStateException("no image loader strategy configured");
        }
        mStrategy.clear(context, config);
    }
}
