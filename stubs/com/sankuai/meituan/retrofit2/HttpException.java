// Stand-in for the retrofit2 fork's HttpException: the error an rx.Observable service method gives
// when the server answers with a code other than 2xx.
package com.sankuai.meituan.retrofit2;

public class HttpException extends RuntimeException {
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public Response<?> response() {
        return response;
    }
}
