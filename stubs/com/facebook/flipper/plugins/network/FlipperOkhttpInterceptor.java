// Stand-in for Flipper's FlipperOkhttpInterceptor (flipper is not served by any registry): passes requests through.
package com.facebook.flipper.plugins.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class FlipperOkhttpInterceptor implements Interceptor {
    public FlipperOkhttpInterceptor(NetworkFlipperPlugin plugin) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
