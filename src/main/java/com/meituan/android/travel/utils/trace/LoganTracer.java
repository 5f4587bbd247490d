/*
 * Builds a tag string that starts with "logan_travel#" plus the module, then appends the type and
 * each non-empty event, each preceded by "#". It passes the result, together with the constant 3,
 * to an external call. The module must be non-empty: otherwise an IllegalArgumentException is
 * thrown before anything is built.
 */
package com.meituan.android.travel.utils.trace;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class LoganTracer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoganTracer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b16141720464b7ed4db6a8174c5c746", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b16141720464b7ed4db6a8174c5c746", new Class[0], Void.TYPE);
        }
    }

    public static void writeLog(String module, String type, String... events) {
        if (PatchProxy.isSupport(new Object[]{module, type, events}, null, changeQuickRedirect, true, "b505cb1d9f30e41c10c8fb445827353c", 4611686018427387904L, new Class[]{String.class, String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, type, events}, null, changeQuickRedirect, true, "b505cb1d9f30e41c10c8fb445827353c", new Class[]{String.class, String.class, String[].class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(module)) {
            throw new IllegalArgumentException("logan write must be set module");
        }
        StringBuilder logan_tag = new StringBuilder();
        logan_tag.append("logan_travel#").append(module);
        // The two switches give every type the same result. The five listed types and any other
        // non-empty type are appended after "#", and only an empty type is left out, so the value
        // chosen for b never changes the output.
        byte b;
        switch (type) {
            case "client_close_time_reminder":
                b = 4;
                break;
            case "client_close_reminder_choose":
                b = 3;
                break;
            case "client_verify":
                b = 2;
                break;
            case "request":
                b = 0;
                break;
            case "response":
                b = 1;
                break;
            default:
                b = -1;
                break;
        }
        switch (b) {
            case 0:
                logan_tag.append("#").append(type);
                break;
            case 1:
                logan_tag.append("#").append(type);
                break;
            case 2:
                logan_tag.append("#").append(type);
                break;
            case 3:
                logan_tag.append("#").append(type);
                break;
            case 4:
                logan_tag.append("#").append(type);
                break;
            default:
                if (!TextUtils.isEmpty(type)) {
                    logan_tag.append("#").append(type);
                }
                break;
        }
        // Example: module "pay", type "request" and events ("a", "", "b") give
        // "logan_travel#pay#request#a#b"; an empty event adds no separator.
        if (events.length > 0) {
            int length = events.length;
            for (int i = 0; i < length; i++) {
                String log = events[i];
                if (!TextUtils.isEmpty(log)) {
                    logan_tag.append("#").append(log);
                }
            }
        }
        com.dianping.networklog.a.a(logan_tag.toString(), 3);
    }
}
