// Stand-in for MVPArms (com.jess.arms) RequestInterceptor; own code written from the callers.
package com.jess.arms.http.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import timber.log.Timber;

/**
 * Network interceptor: hands the response body text to the GlobalHttpHandler and logs at the
 * configured level.
 */
public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @NonNull Level level) {
        this.mHandler = handler;
        this.mLevel = level;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("--> %s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        String bodyText = readBodyText(response);
        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("<-- %d %s %s", response.code(), request.url(), bodyText);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(bodyText, chain, response);
    }

    /**
     * Reads a copy of a text body (JSON, XML, plain text), undoing gzip; the body itself stays
     * unread for the caller. Returns null for other content.
     */
    @Nullable
    private static String readBodyText(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        // A body with no content type is read here as UTF-8 text, unlike MVPArms, which treats a
        // missing type as not parseable and passes null.
        if (type != null && !isText(type)) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer().clone();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            Buffer unzipped = new Buffer();
            try (GzipSource gzip = new GzipSource(buffer)) {
                unzipped.writeAll(gzip);
            }
            buffer = unzipped;
        }
        Charset charset = type != null ? type.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
        return buffer.readString(charset);
    }

    private static boolean isText(MediaType type) {
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
