/*
 * Registered ahead of other converter factories, it claims every response type except Void and
 * reads each body whole into a string before parsing it.
 */
package api;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads responses with Gson, turning an empty body (a 204, or a 200 with no content) into null
 * instead of an end-of-input error. Request bodies are left to the Gson factory added after it.
 */
public final class ApiConverterFactory extends Converter.Factory {
    private final Gson gson;

    public ApiConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask the next factory, so Void responses never reach this
        // converter.
        if (type == Void.class) {
            return null;
        }
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    String body = value.string();
                    // A body of only whitespace counts as empty; for example, a body holding a
                    // single newline yields null rather than a parse attempt.
                    if (body.trim().isEmpty()) {
                        return null;
                    }
                    return gson.fromJson(body, type);
                } finally {
                    // The body is closed in every case, including when Gson throws on malformed
                    // JSON.
                    value.close();
                }
            }
        };
    }
}
