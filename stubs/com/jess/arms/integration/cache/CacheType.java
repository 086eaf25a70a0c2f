// Stand-in for MVPArms (com.jess.arms) CacheType; own code written from the callers.
package com.jess.arms.integration.cache;

import android.app.ActivityManager;
import android.content.Context;

public interface CacheType {
    /**
     * Cache for extra objects kept by the app (AppComponent.extras()); size follows the memory
     * class: 2 entries per MB, between 100 and 500.
     */
    CacheType EXTRAS = new CacheType() {
        @Override
        public int getCacheTypeId() {
            return 2;
        }

        @Override
        public int calculateCacheSize(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryMb = am != null ? am.getMemoryClass() : 0;
            return Math.max(100, Math.min(500, memoryMb * 2));
        }
    };

    int getCacheTypeId();

    int calculateCacheSize(Context context);
}
