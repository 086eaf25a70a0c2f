// Stand-in for MVPArms (com.jess.arms) GlobalHttpHandler; own code written from the callers.
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /**
     * Called with the response body text (null when the body is not text) before the response
     * reaches Retrofit; the returned response is used instead.
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /**
     * Called before each request is sent; the returned request is sent instead.
     */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
