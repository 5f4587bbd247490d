// Stand-in for React Native's PromiseImpl (the React Native runtime is a host that is not
// rebuilt): settles a promise through a resolve and a reject callback, as the bridge does for
// JS. A rejection hands the reject callback a map with "code" and "message". Only the first
// settling counts.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {

    private static final String DEFAULT_ERROR = "EUNSPECIFIED";

    private Callback resolve;
    private Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (resolve != null) {
            resolve.invoke(value);
        }
        resolve = null;
        reject = null;
    }

    @Override
    public void reject(String code, String message) {
        if (reject != null) {
            WritableMap error = Arguments.createMap();
            error.putString("code", code);
            error.putString("message", message);
            reject.invoke(error);
        }
        resolve = null;
        reject = null;
    }

    @Override
    public void reject(Throwable throwable) {
        reject(DEFAULT_ERROR, throwable.getMessage());
    }
}
