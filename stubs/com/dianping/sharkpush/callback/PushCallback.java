// Stand-in for the push channel's callback: a message on a registered command, or an error.
package com.dianping.sharkpush.callback;

public interface PushCallback {

    void onReceive(String command, byte[] data);

    void onError(String command, int code, String message);
}
