/*
 * Computes the Base64 text of a "SHA" digest of the app's signing certificate, logs it and returns
 * it. Returns an empty string when the package or algorithm lookup fails.
 */
package com.galvilio.thirdlogin.thirdlogin.facebook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FacebookSignUnit {

    public static String facebookSign(Context context){
        // Stays empty if the signature array is empty or if either exception is caught.
        String hashKey = "";
        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // When there are several signatures, each hash is logged but only the last one is
            // returned.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("FacebookSignUnit", "facebook hash散列:" + hashKey);
            }

        } catch (PackageManager.NameNotFoundException e) {

            Log.d("FacebookSignUnit", "facebook hash散列 NameNotFoundException:" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.d("FacebookSignUnit", "facebook hash散列 NoSuchAlgorithmException" + e.getMessage());
        }

        return hashKey;
    }
}
