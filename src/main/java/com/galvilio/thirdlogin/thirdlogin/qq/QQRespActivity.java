/*
 * Hosts the QQ login. On creation it gives itself to the shared QQUtil instance and starts login,
 * then hands the activity result to QQUtil and closes. A 30-second delayed post closes it if no
 * result arrives, and onDestroy drops that pending post.
 */
package com.galvilio.thirdlogin.thirdlogin.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class QQRespActivity extends Activity {

    private QQUtil qqUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-arg getInstance only returns the stored instance, so getInstance(listener) must
        // have run before this activity starts.
        qqUtil = QQUtil.getInstance();
        qqUtil.setActivity(this);
        qqUtil.login();

        handler.postDelayed(() -> {
            Log.v("QQRespActivity","postDelayed()");
            QQRespActivity.this.finish();
        }, 30000);
    }

    private Handler handler = new Handler();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(qqUtil != null) qqUtil.handleResultData(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.v("QQRespActivity","onDestroy()");

        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
