// Stand-in for the hplus "ripper2" page framework: a named page service that hands intents to
// whoever can start them (the page's fragment sets the callback).
package com.meituan.android.hplus.ripper2.service;

import android.content.Intent;

public class IntentRouterService {

    public interface Callback {
        void handle(Intent intent);

        void handleForResult(Intent intent, int requestCode);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void handle(Intent intent) {
        if (callback != null) {
            callback.handle(intent);
        }
    }

    public void handleForResult(Intent intent, int requestCode) {
        if (callback != null) {
            callback.handleForResult(intent, requestCode);
        }
    }
}
