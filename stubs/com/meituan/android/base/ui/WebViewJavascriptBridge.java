// Stand-in for the larger app's JS bridge of a web view: a page calls
// window.WebViewJavascriptBridgeNative.send(handlerName, data, callbackId); the named handler (or
// the default one) runs on the main thread, and its answer goes back to the page's
// WebViewJavascriptBridge._handleMessageFromNative.
package com.meituan.android.base.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebViewJavascriptBridge {

    public interface WVJBHandler {
        void handle(String data, WVJBResponseCallback responseCallback);
    }

    public interface WVJBResponseCallback {
        void callback(String data);
    }

    private final Activity activity;
    private final WebView webView;
    private final WVJBHandler defaultHandler;
    private final Map<String, WVJBHandler> handlers = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, WVJBResponseCallback> responseCallbacks = new ConcurrentHashMap<>();
    private int nextCallbackId;

    public WebViewJavascriptBridge(Activity activity, WebView webView, WVJBHandler defaultHandler) {
        this.activity = activity;
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(this, "WebViewJavascriptBridgeNative");
        }
    }

    public void registerHandler(String name, WVJBHandler handler) {
        if (name != null && handler != null) {
            handlers.put(name, handler);
        }
    }

    /** A message from the page, to the named handler or the default one. */
    @JavascriptInterface
    public void send(final String handlerName, final String data, final String callbackId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                handleMessage(handlerName, data, callbackId);
            }
        });
    }

    public void handleMessage(String handlerName, String data, final String callbackId) {
        WVJBHandler handler = handlerName == null ? defaultHandler : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handle(data, new WVJBResponseCallback() {
            @Override
            public void callback(String response) {
                respond(callbackId, response);
            }
        });
    }

    /**
     * A prompt text from the page: a bridge message is JSON with "handlerName", "data" and
     * "callbackId" (a call) or "responseId" and "responseData" (an answer to callHandler). True
     * when it was one and has been handled.
     */
    public boolean _handleMessageFromJs(String message) {
        if (message == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(message);
            if (json.has("responseId")) {
                WVJBResponseCallback callback = responseCallbacks.remove(json.getString("responseId"));
                if (callback != null) {
                    callback.callback(json.optString("responseData", null));
                }
                return true;
            }
            if (json.has("handlerName") || json.has("callbackId")) {
                handleMessage(json.optString("handlerName", null), json.optString("data", null),
                        json.optString("callbackId", null));
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** Calls a handler the page registered; its answer goes to the callback (when one is given). */
    public void callHandler(String handlerName, String data, WVJBResponseCallback callback) {
        if (webView == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String id = "native_cb_" + (++nextCallbackId);
                responseCallbacks.put(id, callback);
                message.put("callbackId", id);
            }
            webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");", null);
        } catch (Exception e) {
            // a page without the bridge script: nothing to call
        }
    }

    private void respond(String callbackId, String response) {
        if (webView == null || callbackId == null || (activity != null && activity.isFinishing())) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("responseId", callbackId);
            message.put("responseData", response);
            webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");", null);
        } catch (Exception e) {
            // a page without the bridge script: nothing to answer
        }
    }
}
