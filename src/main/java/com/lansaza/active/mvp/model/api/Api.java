package com.lansaza.active.mvp.model.api;

import android.net.Uri;

/**
 * Fitbit OAuth 2.0 endpoints, as AppAuth's AuthorizationServiceConfiguration takes them.
 */
public class Api {
    public static final Uri RefreshtokenauthURL = Uri.parse("https://www.fitbit.com/oauth2/authorize");
    public static final Uri RefreshtokenURL = Uri.parse("https://api.fitbit.com/oauth2/token");
}
