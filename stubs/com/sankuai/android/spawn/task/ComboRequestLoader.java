// Stand-in for the larger app's loader of several requests at once (a LocalComboRequest).
package com.sankuai.android.spawn.task;

import android.content.Context;

import com.sankuai.model.Request;

import java.util.Map;

public class ComboRequestLoader extends RequestLoader<Map<Request, Object>> {

    public ComboRequestLoader(Context context, Request<Map<Request, Object>> request, Request.Origin origin) {
        super(context, request, origin);
    }
}
