/*
 * An OkHttp interceptor that reads the token from SessionManager on every request, so a new or
 * cleared token takes effect on the next call without rebuilding the client.
 */
package api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.SessionManager;

/**
 * Signs each request of the JSON:API clients with the session's token as a Bearer token; a
 * request that already carries an Authorization header, or a session without a token, goes out as
 * it is.
 */
public final class AuthInterceptor implements Interceptor {
    private final SessionManager sessionManager;

    public AuthInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = sessionManager.getAuthToken();
        if (token == null || token.isEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        // A token of abc becomes the header value "Bearer abc". header() sets it on a rebuilt
        // copy, and the original request is left unchanged.
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build());
    }
}
