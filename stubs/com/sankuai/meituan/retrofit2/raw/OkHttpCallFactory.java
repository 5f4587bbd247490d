// Part of the retrofit2 fork stand-in: the call factory that sends requests over okhttp 3, the
// network of every Retrofit that is given no other. Each request goes to the URL
// server.ApiServer.route gives (the base URL of the setting travel.api.baseUrl when set, else where
// the code says); the response keeps the URL the code built.
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okio.BufferedSink;
import server.ApiServer;

public final class OkHttpCallFactory implements RawCall.Factory {
    private static volatile OkHttpClient defaultClient;

    private final OkHttpClient client;

    private OkHttpCallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpCallFactory create() {
        // One default client is built per process and shared by every factory that create()
        // returns.
        if (defaultClient == null) {
            synchronized (OkHttpCallFactory.class) {
                if (defaultClient == null) {
                    defaultClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return new OkHttpCallFactory(defaultClient);
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        if (client == null) throw new NullPointerException("client == null");
        return new OkHttpCallFactory(client);
    }

    /** The client requests go through, for other network stand-ins to share. */
    public OkHttpClient client() {
        return client;
    }

    @Override
    public RawCall get(final Request request) {
        final okhttp3.Call call = client.newCall(toOkHttp(request));
        return new RawCall() {
            @Override
            public RawResponse execute() throws IOException {
                return fromOkHttp(request.url(), call.execute());
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }

    private static okhttp3.Request toOkHttp(Request request) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(ApiServer.route(request.url()));
        String contentType = null;
        for (Header header : request.headers()) {
            builder.addHeader(header.getName(), header.getValue());
            if ("Content-Type".equalsIgnoreCase(header.getName())) contentType = header.getValue();
        }
        final RequestBody body = request.body();
        okhttp3.RequestBody okBody = null;
        if (body != null) {
            // A Content-Type header, when present, sets the media type ahead of the body's own
            // type, and a body with neither is sent as application/octet-stream.
            final MediaType mediaType = MediaType.parse(contentType != null ? contentType
                    : body.contentType() != null ? body.contentType() : "application/octet-stream");
            okBody = new okhttp3.RequestBody() {
                @Override
                public MediaType contentType() {
                    return mediaType;
                }

                @Override
                public long contentLength() {
                    return body.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    body.writeTo(sink.outputStream());
                    sink.flush();
                }
            };
        } else if ("POST".equals(request.method()) || "PUT".equals(request.method()) || "PATCH".equals(request.method())) {
            // okhttp3 throws for POST, PUT or PATCH without a body, so those methods go out with
            // an empty one.
            okBody = okhttp3.RequestBody.create(null, new byte[0]);
        }
        return builder.method(request.method(), okBody).build();
    }

    private static RawResponse fromOkHttp(final String url, final okhttp3.Response response) {
        final List<Header> headers = new ArrayList<>();
        for (int i = 0, n = response.headers().size(); i < n; i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        final okhttp3.ResponseBody okBody = response.body();
        final ResponseBody body = okBody == null ? null : new ResponseBody() {
            @Override
            public String contentType() {
                MediaType type = okBody.contentType();
                return type == null ? null : type.toString();
            }

            @Override
            public long contentLength() {
                return okBody.contentLength();
            }

            @Override
            public InputStream source() {
                return okBody.byteStream();
            }

            @Override
            public void close() {
                okBody.close();
            }
        };
        final List<Header> readOnly = Collections.unmodifiableList(headers);
        return new RawResponse() {
            @Override
            public String url() {
                return url;
            }

            @Override
            public int code() {
                return response.code();
            }

            @Override
            public String reason() {
                return response.message();
            }

            @Override
            public List<Header> headers() {
                return readOnly;
            }

            @Override
            public ResponseBody body() {
                return body;
            }
        };
    }
}
