package com.lansaza.active.mvp.model.api;

import android.net.Uri;

import com.lansaza.active.app.utils.SpHelper;

import net.openid.appauth.AppAuthConfiguration;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fitbit OAuth 2.0 endpoints, as AppAuth's AuthorizationServiceConfiguration takes them. They
 * follow SpHelper.getFitbitHost() (the setting "FitbitUrl"), read when this class is first used.
 */
public class Api {
    // Fitbit serves the sign-in page from www. and the token endpoint from api.
    public static final Uri RefreshtokenauthURL =
            Uri.parse(SpHelper.getFitbitHost().replace("//api.", "//www.") + "/oauth2/authorize");
    /**
     * Unlike the authorize url, this one uses the host unchanged. Both urls are static finals, so
     * a changed FitbitUrl setting takes effect only after the process restarts.
     */
    public static final Uri RefreshtokenURL = Uri.parse(SpHelper.getFitbitHost() + "/oauth2/token");

    /**
     * AppAuth's settings for these endpoints. Its default connections take https URLs only, so a
     * plain-http replacement named by the setting could not be reached.
     */
    public static AppAuthConfiguration authConfig() {
        // The cast holds for http and https urls. Any other scheme fails here.
        return new AppAuthConfiguration.Builder()
                .setConnectionBuilder(uri -> (HttpURLConnection) new URL(uri.toString()).openConnection())
                .build();
    }
}
