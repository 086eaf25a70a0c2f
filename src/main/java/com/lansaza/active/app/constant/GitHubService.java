/*
 * Retrofit API with a single GET on the base URL's root that returns the response body as a
 * String.
 */
package com.lansaza.active.app.constant;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GitHubService {
    @GET("/")
    Call<String> getInstalog();
}
