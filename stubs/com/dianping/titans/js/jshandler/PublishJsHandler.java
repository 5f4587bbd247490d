package com.dianping.titans.js.jshandler;

import android.content.Context;
import android.content.Intent;

/**
 * Stands in for PublishJsHandler of the Titans web container of the larger app (not rebuilt): a
 * page's call of a registered method is broadcast in the app as an intent whose action is the
 * method name and whose "data" extra is the call's JSON.
 */
public class PublishJsHandler {

    public void exec(Context context, String method, String data) {
        Intent intent = new Intent(method);
        intent.putExtra("data", data);
        context.sendBroadcast(intent);
    }
}
