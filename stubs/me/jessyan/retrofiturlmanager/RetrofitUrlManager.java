// Stand-in for me.jessyan retrofit-url-manager's RetrofitUrlManager (not served by any registry).
package me.jessyan.retrofiturlmanager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request of the clients it is given at the global domain: an interceptor puts the
 * domain's scheme, host and port (and any path it has, before the request's own path) in place of
 * the request's base. With no global domain set requests go out unchanged.
 */
public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(rewrite(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to the builder and gives the builder back. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** The global domain as a URL string, or null when none is set. */
    public String getGlobalDomain() {
        HttpUrl domain = globalDomain;
        return domain == null ? null : domain.toString();
    }

    /** Sets the global domain; a value that is no http(s) URL (e.g. "null") clears it. */
    public void setGlobalDomain(String domain) {
        globalDomain = domain == null ? null : HttpUrl.parse(domain);
    }

    private Request rewrite(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) return request;
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) builder.addEncodedPathSegment(segment);
        }
        for (String segment : url.encodedPathSegments()) {
            builder.addEncodedPathSegment(segment);
        }
        return request.newBuilder().url(builder.build()).build();
    }
}
