/*
 * A Retrofit converter factory that splits the work between two paths. Responses go to a
 * JacksonConverterFactory built on the same mapper. Every request body is serialized here with
 * that mapper and labelled with the JSON:API media type. requestBodyConverter ignores the type and
 * annotations, so it answers for every body type Retrofit asks about.
 */
package app.jsonapi;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Jackson conversion for the JSON:API client: bodies go out as application/vnd.api+json, and
 * responses are read with the given mapper.
 */
public class ObjectMapperConverterFactory extends Converter.Factory {
    private static final MediaType JSON_API = MediaType.get("application/vnd.api+json");
    private final ObjectMapper objectMapper;
    private final JacksonConverterFactory jackson;

    public ObjectMapperConverterFactory(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
        this.jackson = JacksonConverterFactory.create(objectMapper);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return jackson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // writeValueAsBytes throws JsonProcessingException, an IOException, for a value Jackson
        // can't serialize, and that error reaches the caller of the Retrofit call.
        return value -> RequestBody.create(objectMapper.writeValueAsBytes(value), JSON_API);
    }
}
