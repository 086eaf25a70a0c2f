/*
 * Callback reporting a clicked view together with its list position.
 */
package com.lansaza.active.mvp.ui.callback;

import android.view.View;

public interface IViewClickListener {
    void onViewClickCallBack( View v, int position);
}
