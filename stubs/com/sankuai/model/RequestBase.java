// Stand-in for the model library's RequestBase: a request whose HTTP request (getHttpUriRequest,
// by default a GET of getUrl()) is sent over okhttp 3 to the URL server.ApiServer.route gives (the
// base URL of the setting travel.api.baseUrl when set, else where the code says), and whose JSON
// answer is converted: the "data" element is read as getType(), an "error" element is thrown as
// an HttpResponseException with its code and message, and so is an answer other than 2xx.
// Subclasses say how their data is kept locally (getDataUri, isLocalValid, local, store).
package com.sankuai.model;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sankuai.meituan.model.GsonProvider;
import com.sankuai.meituan.retrofit2.raw.OkHttpCallFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.dao.AbstractDaoSession;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import server.ApiServer;

public abstract class RequestBase<T> implements Request<T> {
    protected Gson gson;
    protected AccountProvider accountProvider;
    protected AbstractDaoSession daoSession;

    public RequestBase() {
        this.gson = GsonProvider.getInstance().get();
        this.accountProvider = DefaultRequestFactory.getInstance().getAccountProvider();
        this.daoSession = DefaultRequestFactory.getInstance().getDaoSession();
    }

    public abstract String getUrl();

    /** The content the data is kept under locally, or null. */
    public abstract Uri getDataUri();

    public abstract boolean isLocalValid();

    /** The data kept locally, or null. */
    public abstract Object local() throws IOException;

    public abstract void store(T data);

    public HttpUriRequest getHttpUriRequest() {
        return new HttpGet(getUrl());
    }

    /**
     * The type the "data" element is read as: the type argument this request was declared with,
     * followed through the superclasses that pass it on (A extends B<X>, B<T> extends RequestBase<T>).
     */
    public Type getType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                for (int i = 0; i < args.length; i++) {
                    bound.put(raw.getTypeParameters()[i], bound.containsKey(args[i]) ? bound.get(args[i]) : args[i]);
                }
                if (raw == RequestBase.class || raw == BlobRequestBase.class) {
                    return bound.get(raw.getTypeParameters()[0]);
                }
            }
        }
        return Object.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T execute(Origin origin) throws IOException {
        if (origin == Origin.LOCAL || origin == Origin.UNSPECIFIED && isLocalValid()) {
            return (T) local();
        }
        T data = (T) convert(JsonParser.parseString(fetch()));
        store(data);
        return data;
    }

    /** Converts the answer: see the class comment. */
    public Object convert(JsonElement json) throws IOException {
        if (!json.isJsonObject()) throw new JsonParseException("Root is not JsonObject");
        JsonObject root = json.getAsJsonObject();
        String other = otherElementName();
        if (other != null && root.has(other)) convertOtherElement(root.get(other));
        String data = dataElementName();
        if (root.has(data)) return convertDataElement(root.get(data));
        if (root.has("error")) convertErrorElement(root.get("error"));
        throw new IOException("Fail to get data");
    }

    protected String dataElementName() {
        return "data";
    }

    /** An element read before the data (by convertOtherElement), or null for none. */
    protected String otherElementName() {
        return null;
    }

    protected void convertOtherElement(JsonElement element) {
    }

    public Object convertDataElement(JsonElement element) {
        return gson.fromJson(element, getType());
    }

    /** Throws the server's error: {"code": n, "message": "..."}. */
    protected void convertErrorElement(JsonElement element) throws IOException {
        int code = -1;
        String message = null;
        if (element != null && element.isJsonObject()) {
            JsonObject error = element.getAsJsonObject();
            if (error.has("code") && error.get("code").isJsonPrimitive()) code = error.get("code").getAsInt();
            if (error.has("message") && error.get("message").isJsonPrimitive()) message = error.get("message").getAsString();
        } else if (element != null && element.isJsonPrimitive()) {
            message = element.getAsString();
        }
        throw new HttpResponseException(code, message);
    }

    /** Sends getHttpUriRequest() and returns the body of a 2xx answer. */
    private String fetch() throws IOException {
        HttpUriRequest httpRequest = getHttpUriRequest();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(ApiServer.route(httpRequest.getURI().toString()));
        for (Header header : httpRequest.getAllHeaders()) {
            builder.addHeader(header.getName(), header.getValue());
        }
        okhttp3.RequestBody body = null;
        if (httpRequest instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) httpRequest).getEntity();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            String contentType = null;
            if (entity != null) {
                entity.writeTo(out);
                if (entity.getContentType() != null) contentType = entity.getContentType().getValue();
            }
            body = okhttp3.RequestBody.create(contentType == null ? null : MediaType.parse(contentType), out.toByteArray());
        }
        builder.method(httpRequest.getMethod(), body);
        try (Response response = OkHttpCallFactory.create().client().newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            if (!response.isSuccessful()) throw new HttpResponseException(response.code(), response.message());
            return text;
        }
    }
}
