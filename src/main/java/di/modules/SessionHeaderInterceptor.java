/*
 * OkHttp interceptor that re-reads the SessionManager's base URL for each request and moves the
 * request onto that URL's scheme, host and port while keeping its path and query. When the base
 * URL is null, the request passes through unchanged. Because the URL is read per request, the base
 * URL can change between calls without the client being rebuilt.
 */
package di.modules;

import kotlin.jvm.internal.Intrinsics;

import session.SessionManager;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionHeaderInterceptor implements Interceptor {
    private final SessionManager sessionManager;

    public SessionHeaderInterceptor(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        HttpUrl url;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        String baseUrl = this.sessionManager.getBaseUrl();
        // HttpUrl.get throws IllegalArgumentException for a malformed base URL, so that error
        // comes out of the call and the request is not sent unchanged.
        HttpUrl httpUrl = baseUrl != null ? HttpUrl.Companion.get(baseUrl) : null;
        // Point the request at the scheme, host and port of the session's base URL
        if (httpUrl != null) {
            url = request.url().newBuilder().scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port()).build();
        } else {
            url = null;
        }
        if (url != null) {
            Request.Builder builder = request.newBuilder().url(url);
            request = builder == null ? builder.build() : OkHttp3Instrumentation.build(builder);
        }
        // Passes the request, rewritten or not, on to the next interceptor in the chain.
        return chain.proceed(request);
    }
}
