// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions); own code. The app only
// injects it, so it just keeps the activity.
package com.tbruyelle.rxpermissions2;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }
}
