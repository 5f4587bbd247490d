// Stand-in for the larger app's web JS bridge (another module, not rebuilt): takes a page's messages and
// carries out the web view commands among them through the page's JsViewListener (setTitle,
// setHtmlTitle, open, close, setNavigationBarHidden, and setIcon when the listener takes icons),
// answering each message that has a callback id with {"code": 0} when done, {"code": -1} when
// unknown. An answer goes to the page's JS through MTNB._handleMessageFromNative.
package com.meituan.android.mtnb;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meituan.android.interfaces.JsMessage;
import com.meituan.android.interfaces.JsViewListener;
import com.meituan.android.mtnb.basicBusiness.webview.SetIconCommand;

public class JsBridge {

    private Activity activity;
    private WebView webView;
    private JsViewListener jsViewListener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setJsViewListener(JsViewListener listener) {
        this.jsViewListener = listener;
    }

    public void handleMessageFromJs(String json) {
        JsMessage message = new JsMessageParserImpl().get(json);
        if (message == null || message.getMethod() == null) {
            return;
        }
        boolean done = jsViewListener != null && run(message.getMethod(), message.getArgs());
        if (message.getCallbackId() != null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("callbackId", message.getCallbackId());
            answer.addProperty("code", done ? 0 : -1);
            jsResponseCallback(answer.toString());
        }
    }

    private boolean run(String method, String args) {
        JsonObject arguments = parse(args);
        switch (method) {
            case "setTitle":
                jsViewListener.onSetTitle(text(arguments, "title"), text(arguments, "handlerId"));
                return true;
            case "setHtmlTitle":
                jsViewListener.onSetHtmlTitle(text(arguments, "title"), text(arguments, "handlerId"));
                return true;
            case "open":
                jsViewListener.onOpen(text(arguments, "url"), text(arguments, "animation"));
                return true;
            case "close":
                jsViewListener.onClose(text(arguments, "animation"));
                return true;
            case "setNavigationBarHidden":
                String hidden = text(arguments, "hidden");
                jsViewListener.onNavigationBarHidden(hidden == null ? 0 : Integer.parseInt(hidden));
                return true;
            case "setIcon":
                if (jsViewListener instanceof SetIconCommand.SetIconListener) {
                    new SetIconCommand((SetIconCommand.SetIconListener) jsViewListener).execute(args == null ? "{}" : args);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** Hands data (JSON) to the page's JS. */
    public void jsResponseCallback(String data) {
        if (webView == null || data == null) {
            return;
        }
        final String script = "javascript:window.MTNB&&MTNB._handleMessageFromNative(" + new JsonPrimitive(data) + ");";
        if (activity != null) {
            activity.runOnUiThread(() -> webView.loadUrl(script));
        } else {
            webView.post(() -> webView.loadUrl(script));
        }
    }

    private static JsonObject parse(String args) {
        if (args == null) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(args);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
