// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager); own code written from the callers.
package me.jessyan.retrofiturlmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Rewrites request hosts at run time. A request with a "Domain-Name" header goes to the URL
 * registered under that name; other requests go to the global domain when one is set. URLs that
 * contain "#url_ignore" are never rewritten (the marker is dropped).
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String IDENTIFICATION_IGNORE = "#url_ignore";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();
    private volatile HttpUrl mGlobalDomain;
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    public void setGlobalDomain(String globalDomain) {
        mGlobalDomain = HttpUrl.get(globalDomain);
    }

    private Request processRequest(Request request) {
        String url = request.url().toString();
        if (url.contains(IDENTIFICATION_IGNORE)) {
            return request.newBuilder().url(url.replace(IDENTIFICATION_IGNORE, "")).build();
        }
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl target;
        Request.Builder builder = request.newBuilder();
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            target = mDomains.get(domainName);
        } else {
            target = mGlobalDomain;
        }
        if (target == null) {
            return builder.build();
        }
        return builder.url(swapHost(target, request.url())).build();
    }

    /**
     * Takes scheme, host and port from target and puts its path segments in front of the
     * request's own path.
     */
    private static HttpUrl swapHost(HttpUrl target, HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port());
        List<String> basePath = target.pathSegments();
        if (!(basePath.size() == 1 && basePath.get(0).isEmpty())) {
            builder.encodedPath("/");
            for (String segment : target.encodedPathSegments()) {
                if (!segment.isEmpty()) {
                    builder.addEncodedPathSegment(segment);
                }
            }
            for (String segment : url.encodedPathSegments()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        return builder.build();
    }
}
