// Part of the retrofit2 fork stand-in: reads one service method's annotations (GET/POST, Headers,
// FormUrlEncoded; Path, Query, QueryMap, Url, Body, Header, HeaderMap, FieldMap on parameters) and
// builds its Request from the arguments; adapts its calls to the declared return type (Call<T>,
// rx.Observable<T> or rx.Observable<Response<T>>).
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

final class ServiceMethod {
    private enum Kind { CALL, OBSERVABLE, OBSERVABLE_RESPONSE }

    private final Retrofit retrofit;
    private final Method method;
    private final String httpMethod;
    private final String relativeUrl;
    private final List<Header> headers = new ArrayList<>();
    private final boolean formEncoded;
    private final Annotation[][] parameterAnnotations;
    private final Type[] parameterTypes;
    private final Kind kind;
    private final Converter<ResponseBody, ?> responseConverter;

    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        String verb = null;
        String url = "";
        boolean form = false;
        // When several HTTP method annotations are present, the last one read wins here, whereas
        // Retrofit rejects a method that carries more than one.
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                verb = "GET";
                url = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                verb = "POST";
                url = ((POST) annotation).value();
            } else if (annotation instanceof Headers) {
                for (String header : ((Headers) annotation).value()) {
                    int colon = header.indexOf(':');
                    if (colon <= 0) throw error("@Headers value must be in the form \"Name: Value\": " + header);
                    headers.add(new Header(header.substring(0, colon).trim(), header.substring(colon + 1).trim()));
                }
            } else if (annotation instanceof FormUrlEncoded) {
                form = true;
            }
        }
        if (verb == null) throw error("HTTP method annotation is required (e.g., @GET, @POST).");
        this.httpMethod = verb;
        this.relativeUrl = url;
        this.formEncoded = form;
        this.parameterAnnotations = method.getParameterAnnotations();
        this.parameterTypes = method.getGenericParameterTypes();

        Type returnType = method.getGenericReturnType();
        Class<?> raw = rawType(returnType);
        Type responseType;
        if (raw == Call.class) {
            kind = Kind.CALL;
            responseType = typeArgument(returnType);
        } else if (raw == Observable.class) {
            Type inner = typeArgument(returnType);
            if (rawType(inner) == Response.class) {
                kind = Kind.OBSERVABLE_RESPONSE;
                responseType = typeArgument(inner);
            } else {
                kind = Kind.OBSERVABLE;
                responseType = inner;
            }
        } else {
            throw error("Service methods return Call<T> or rx.Observable<T>, not " + returnType);
        }
        this.responseConverter = retrofit.responseBodyConverter(responseType, method.getAnnotations());
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private Type typeArgument(Type type) {
        if (!(type instanceof ParameterizedType)) throw error(type + " must be parameterized, as " + type + "<Foo>");
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof java.lang.reflect.WildcardType) arg = ((java.lang.reflect.WildcardType) arg).getUpperBounds()[0];
        return arg;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " (" + method.getDeclaringClass().getSimpleName() + "." + method.getName() + ")");
    }

    Object adapt(final ServiceCall<?> call) {
        if (kind == Kind.CALL) return call;
        return Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                final Call<?> fresh = call.clone();
                subscriber.add(Subscriptions.create(fresh::cancel));
                Response<?> response;
                try {
                    response = fresh.execute();
                } catch (Throwable t) {
                    rx.exceptions.Exceptions.throwIfFatal(t);
                    if (!subscriber.isUnsubscribed()) subscriber.onError(t);
                    return;
                }
                if (subscriber.isUnsubscribed()) return;
                if (kind == Kind.OBSERVABLE_RESPONSE) {
                    subscriber.onNext(response);
                } else if (response.isSuccessful()) {
                    subscriber.onNext(response.body());
                } else {
                    subscriber.onError(new HttpException(response));
                    return;
                }
                if (!subscriber.isUnsubscribed()) subscriber.onCompleted();
            }
        });
    }

    Object convertResponse(ResponseBody body) throws IOException {
        return responseConverter.convert(body);
    }

    /** Builds the request for one set of arguments. */
    Request toRequest(Object[] args) throws IOException {
        String url = relativeUrl;
        List<String[]> queries = new ArrayList<>();     // name, value, "1" when already encoded
        List<String[]> fields = new ArrayList<>();
        Request.Builder builder = new Request.Builder().method(httpMethod).headers(headers);
        RequestBody body = null;
        int count = args == null ? 0 : args.length;
        for (int p = 0; p < count; p++) {
            Object value = args[p];
            // A parameter with no annotation this loop knows is skipped silently here, whereas
            // Retrofit rejects such a parameter when the service method is first loaded.
            for (Annotation annotation : parameterAnnotations[p]) {
                if (annotation instanceof Path) {
                    Path path = (Path) annotation;
                    if (value == null) throw error("Path parameter \"" + path.value() + "\" value must not be null.");
                    String text = string(p, value);
                    // A @Path name that does not appear in the URL template is ignored here;
                    // Retrofit rejects it when the method is loaded.
                    url = url.replace("{" + path.value() + "}", path.encoded() ? text : encodePathSegment(text));
                } else if (annotation instanceof Query) {
                    Query query = (Query) annotation;
                    for (Object item : items(value)) {
                        queries.add(new String[]{query.value(), string(p, item), query.encoded() ? "1" : null});
                    }
                } else if (annotation instanceof QueryMap) {
                    boolean encoded = ((QueryMap) annotation).encoded();
                    for (Map.Entry<?, ?> entry : map(p, value).entrySet()) {
                        if (entry.getValue() == null) continue;
                        queries.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue()), encoded ? "1" : null});
                    }
                } else if (annotation instanceof Url) {
                    if (value == null) throw error("@Url parameter is null.");
                    url = value.toString();
                } else if (annotation instanceof Body) {
                    if (value == null) throw error("Body parameter value must not be null.");
                    // With @FormUrlEncoded the form built below replaces this body, whereas
                    // Retrofit rejects @Body on a form-encoded method.
                    body = requestBody(p, value);
                } else if (annotation instanceof com.sankuai.meituan.retrofit2.http.Header) {
                    if (value != null) {
                        builder.addHeader(((com.sankuai.meituan.retrofit2.http.Header) annotation).value(), string(p, value));
                    }
                } else if (annotation instanceof HeaderMap) {
                    for (Map.Entry<?, ?> entry : map(p, value).entrySet()) {
                        if (entry.getValue() == null) continue;
                        builder.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                } else if (annotation instanceof FieldMap) {
                    if (!formEncoded) throw error("@FieldMap parameters can only be used with form encoding.");
                    boolean encoded = ((FieldMap) annotation).encoded();
                    for (Map.Entry<?, ?> entry : map(p, value).entrySet()) {
                        if (entry.getValue() == null) continue;
                        fields.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue()), encoded ? "1" : null});
                    }
                }
            }
        }
        HttpUrl base = HttpUrl.get(retrofit.baseUrl());
        HttpUrl resolved = base.resolve(url);
        if (resolved == null) throw error("Malformed URL. Base: " + base + ", Relative: " + url);
        HttpUrl.Builder urlBuilder = resolved.newBuilder();
        for (String[] q : queries) {
            if (q[2] != null) urlBuilder.addEncodedQueryParameter(q[0], q[1]);
            else urlBuilder.addQueryParameter(q[0], q[1]);
        }
        // A form-encoded method with no @FieldMap entries still sends an empty form body here,
        // whereas Retrofit refuses a form-encoded method that has no field parameter.
        if (formEncoded) {
            StringBuilder form = new StringBuilder();
            for (String[] f : fields) {
                if (form.length() > 0) form.append('&');
                form.append(f[2] != null ? f[0] : formEncode(f[0])).append('=').append(f[2] != null ? f[1] : formEncode(f[1]));
            }
            body = RequestBodyBuilder.build(form.toString(), "application/x-www-form-urlencoded");
        }
        return builder.url(urlBuilder.build().toString()).body(body).build();
    }

    private String string(int p, Object value) throws IOException {
        // The converter is picked by the argument's runtime class, not by the declared parameter
        // type that Retrofit hands to its converter factories.
        Type type = value.getClass();
        @SuppressWarnings("unchecked")
        Converter<Object, String> converter = retrofit.stringConverter(type, parameterAnnotations[p]);
        return converter.convert(value);
    }

    private RequestBody requestBody(int p, Object value) throws IOException {
        @SuppressWarnings("unchecked")
        Converter<Object, RequestBody> converter = retrofit.requestBodyConverter(parameterTypes[p], parameterAnnotations[p], method.getAnnotations());
        return converter.convert(value);
    }

    private Map<?, ?> map(int p, Object value) {
        if (value == null) throw error("Map parameter " + p + " was null.");
        if (!(value instanceof Map)) throw error("Parameter " + p + " must be a Map.");
        return (Map<?, ?>) value;
    }

    private static List<Object> items(Object value) {
        List<Object> items = new ArrayList<>();
        if (value == null) return items;
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) if (item != null) items.add(item);
        } else if (value.getClass().isArray()) {
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                Object item = Array.get(value, i);
                if (item != null) items.add(item);
            }
        } else {
            items.add(value);
        }
        return items;
    }

    private static String encodePathSegment(String text) {
        return formEncode(text).replace("+", "%20");
    }

    private static String formEncode(String text) {
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
