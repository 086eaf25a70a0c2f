package com.lansaza.active;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Checks that the installed app is signed with the release key, so a re-signed package is refused.
 */
public class SignatureUnit {

    /**
     * SHA-256 fingerprint of the release signing certificate (keytool style, colons optional).
     * The release key is not part of this repository: fill in its fingerprint when releasing.
     * While it is empty no signature matches.
     */
    private static final String RELEASE_CERT_SHA256 = "";

    /** True only if every signer certificate of the app matches the release fingerprint. */
    public static boolean isAppCorrectSignature(Context context) {
        String expected = RELEASE_CERT_SHA256.replace(":", "").toUpperCase(Locale.US);
        Signature[] signatures = getSignatures(context);
        if (expected.isEmpty() || signatures == null || signatures.length == 0) {
            return false;
        }
        for (Signature signature : signatures) {
            if (!expected.equals(sha256(signature.toByteArray()))) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private static Signature[] getSignatures(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                return info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            }
            return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String sha256(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
