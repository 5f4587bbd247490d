// Stand-in for the retrofit2 fork's Response: an HTTP response with its converted body (2xx) or
// its error body (any other code).
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.List;

public final class Response<T> {
    private final RawResponse rawResponse;
    private final T body;
    private final ResponseBody errorBody;

    private Response(RawResponse rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(T body, RawResponse rawResponse) {
        return new Response<>(rawResponse, body, null);
    }

    public static <T> Response<T> error(ResponseBody errorBody, RawResponse rawResponse) {
        return new Response<>(rawResponse, null, errorBody);
    }

    public RawResponse raw() {
        return rawResponse;
    }

    public String url() {
        return rawResponse.url();
    }

    public int code() {
        return rawResponse.code();
    }

    public String message() {
        return rawResponse.reason();
    }

    public List<Header> headers() {
        return rawResponse.headers();
    }

    public boolean isSuccessful() {
        int code = rawResponse.code();
        return code >= 200 && code < 300;
    }

    /** The converted body of a successful response, else null. */
    public T body() {
        return body;
    }

    /** The body of an unsuccessful response, else null. */
    public ResponseBody errorBody() {
        return errorBody;
    }

    @Override
    public String toString() {
        return "Response{" + code() + " " + url() + "}";
    }
}
