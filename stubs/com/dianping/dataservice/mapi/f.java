package com.dianping.dataservice.mapi;

/**
 * Stands in for the response of the Dianping mobile API of the larger app, named as its callers
 * call it: the decoded result, or the error.
 */
public class f implements com.dianping.dataservice.f {
    private final Object result;
    private final Exception error;

    public f(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public Object a() {
        return result;
    }

    public Exception error() {
        return error;
    }
}
