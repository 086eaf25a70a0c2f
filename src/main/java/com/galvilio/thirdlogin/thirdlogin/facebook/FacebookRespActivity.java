/*
 * Host activity for a Facebook login. It binds itself to the current FacebookUnit and starts the
 * login. It forwards the result from onActivityResult and finishes itself either on that result or
 * after a timeout.
 */
package com.galvilio.thirdlogin.thirdlogin.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * Facebook登录的 响应Activity
 * 登录 回调到 onActivityResult
 */
public class FacebookRespActivity extends Activity {

    private FacebookUnit facebookUnit;

    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on ThirdLogin.login having created the singleton with the listener before
        // starting this activity.
        this.facebookUnit = FacebookUnit.getInstance();
        this.facebookUnit.setActivity(this);
        this.facebookUnit.login();

        // Fallback close after 1000 * 30 = 30000 ms if no result has arrived by then.
        handler.postDelayed(() -> {
            //直接login后，无法立即回调，如果长时间都没回调，直接关闭该Activity
            Log.v("FacebookRespActivity", "postDelayed()");
            finish();
        }, 1000 * 30);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("FacebookRespActivity", "onActivityResult()");
        if (this.facebookUnit != null) {
            this.facebookUnit.handleResultData(requestCode, resultCode, data);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.v("FacebookRespActivity", "onDestroy()");
        if (handler != null) {
            // Drops the pending timeout so that finish() does not run on an activity that is
            // already destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
