/*
 * Registers an OkHttp-backed loader with Glide so that GlideUrl images are fetched as InputStreams
 * through a client built here. createHttpClient first asks JniBridge.x1 for a state; each nonzero
 * state leads to a trigger call and a null return. On 0 it builds a client with connect and read
 * timeouts in seconds and one interceptor. That interceptor compares the request scheme with two
 * computed strings and, on a match, sets up to two headers: one from UrlHelper.resolveHost on the
 * captured context, and one from the host taken from the URL. registerComponents passes the
 * application context into createHttpClient and swaps Glide's default GlideUrl loader for one
 * using the result.
 */
package com.video.glide;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.UrlHelper;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HotlinkImageGlideModule extends AppGlideModule {
    public static OkHttpClient createHttpClient(Context context) {
        // Native integrity check: any state other than 0 aborts
        int state = JniBridge.x1(-711481689);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return null;
                    }
                    UnsupportedHelper.trigger();
                    return null;
                }
                StateTwoHandler.trigger();
                return null;
            }
            RuntimeThrower.trigger();
            return null;
        }
        // Both timeout values come from ConstEncrypt.b pairs and are read as seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(ConstEncrypt.b(-7165874256521961823L, -355040480221860749L), TimeUnit.SECONDS).readTimeout(ConstEncrypt.b(6991352892421942909L, 475501039163546804L), TimeUnit.SECONDS);

        // Adds extra headers to requests whose scheme matches one of the two encrypted schemes
        builder.addInterceptor(chain2 -> {
            Request request = chain2.request();
            String scheme = request.url().scheme();
            // The two computed strings are compared case-insensitively, so a scheme in any letter
            // case matches. Requests with any other scheme pass through unchanged at the final
            // proceed.
            if (JniBridge.ji(StringEncrypt.r(new int[]{60595, 21963, 40700, 51711}, -1393061011).equalsIgnoreCase(scheme) ? 1 : 0, -332527752, 716152438, 857222099) != 0
                    || JniBridge.ji(StringEncrypt.r(new int[]{60595, 21963, 40700, 51711, 2207}, -1393061011).equalsIgnoreCase(scheme) ? 1 : 0, 1905603324, 1646045798, -435148217) != 0) {
                try {
                    String host = UrlHelper.extractHost(request.url().toString());
                    Request.Builder newBuilder = request.newBuilder();
                    // This header is set on every matching request, even when the URL host is
                    // empty. header() replaces any earlier value of the same name rather than
                    // adding a second one.
                    newBuilder.header(StringEncrypt.r(new int[]{60558, 21964, 40685, 51709, 2241, 22656, 42503, 61129, 9448, 17334}, -1393061011), UrlHelper.resolveHost(context));
                    // The second header is added only when extractHost gave a non-empty host,
                    // judged by ji's result being 0.
                    if (JniBridge.ji(TextUtils.isEmpty(host) ? 1 : 0, -90533745, -2064947549, -1947712271) == 0) {
                        newBuilder.header(StringEncrypt.r(new int[]{60553, 21978, 40686, 51690, 2206, 22692, 42514}, -1393061011), host);
                    }

                    return chain2.proceed(newBuilder.build());
                } catch (IllegalArgumentException e) {
                    return chain2.proceed(request);
                }
            }
            return chain2.proceed(request);
        });

        return builder.build();
    }

    @Override // com.bumptech.glide.module.LibraryGlideModule
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Class cls = GlideUrl.class;
        Class cls2 = InputStream.class;
        // The application context is used because the interceptor captures it and keeps it for as
        // long as the client lives.
        Context applicationContext = context.getApplicationContext();
        // replace drops the loaders Glide registered for GlideUrl to InputStream, so every such
        // load goes through this client.
        registry.replace(cls, cls2, new OkHttpUrlLoader.Factory(createHttpClient(applicationContext)));
    }
}
