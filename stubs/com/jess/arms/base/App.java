// Stand-in for MVPArms (com.jess.arms) App; own code written from the callers.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application so that ArmsUtils can find the AppComponent.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
