// Stand-in for React Native's Promise (the React Native runtime is a host that is not rebuilt):
// the JS promise a native method settles, once, by resolving or rejecting it.
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable throwable);
}
