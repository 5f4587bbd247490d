/*
 * Posts a parameter map to a review endpoint through the instance's own DefaultMApiService and
 * reports the outcome to a caller-supplied callback. Method a flattens the map into a key and
 * value array with getParamsStr, builds the request from it, and executes it with an anonymous
 * handler. Before sending, the optional startListener is told the request is starting. The handler
 * calls callback.b(null) on failure, and calls callback.a(null) only when the reply is a DPObject
 * whose StatusCode is 200.
 */
package com.meituan.android.travel.widgets.feed.request;

import android.content.Context;

import com.dianping.archive.DPObject;
import com.dianping.dataservice.e;
import com.dianping.dataservice.mapi.impl.DefaultMApiService;
import com.dianping.feed.common.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ReviewFavorRequest extends com.dianping.feed.common.b {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and optional; set it before calling a to be told when a send begins.
     */
    public RequestStartListener startListener;
    private DefaultMApiService apiService;
    private int pageSize;

    /**
     * Single callback fired by a just before the request is built and executed.
     */
    public interface RequestStartListener {
        void onRequestStart();
    }

    public ReviewFavorRequest(WeakReference<Context> weakContext) {
        if (PatchProxy.isSupport(new Object[]{weakContext}, this, changeQuickRedirect, false, "196d1048d4626485aeac33028669e122", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakContext}, this, changeQuickRedirect, false, "196d1048d4626485aeac33028669e122", new Class[]{WeakReference.class}, Void.TYPE);
            return;
        }
        this.pageSize = 200;
        this.apiService = new DefaultMApiService();
    }

    /**
     * Does nothing, not even notify startListener, when apiService is null.
     */
    public final void a(HashMap<String, String> hashMap, final f callback) {
        if (PatchProxy.isSupport(new Object[]{hashMap, callback}, this, changeQuickRedirect, false, "99eb353ffbec74995ce85f59031ec2b7", 4611686018427387904L, new Class[]{HashMap.class, f.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, callback}, this, changeQuickRedirect, false, "99eb353ffbec74995ce85f59031ec2b7", new Class[]{HashMap.class, f.class}, Void.TYPE);
        } else if (this.apiService != null) {
            if (this.startListener != null) {
                this.startListener.onRequestStart();
            }
            // The request is built from the flattened parameter array.
            com.dianping.dataservice.mapi.b favorRequest = (com.dianping.dataservice.mapi.b) com.dianping.dataservice.mapi.b.b("http://m.api.example/review/ugcfavor.bin", getParamsStr(hashMap));
            this.apiService.exec(favorRequest, new e<com.dianping.dataservice.mapi.e, com.dianping.dataservice.mapi.f>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onRequestFailed(com.dianping.dataservice.mapi.e arg0, com.dianping.dataservice.mapi.f arg1) {
                    if (PatchProxy.isSupport(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "de3b1b70cbbcfa1caf7bd8db068cd545", 4611686018427387904L, new Class[]{com.dianping.dataservice.mapi.e.class, com.dianping.dataservice.mapi.f.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "de3b1b70cbbcfa1caf7bd8db068cd545", new Class[]{com.dianping.dataservice.mapi.e.class, com.dianping.dataservice.mapi.f.class}, Void.TYPE);
                        return;
                    }
                    // Failure passes null to callback.b without inspecting the response.
                    callback.b(null);
                }

                public final void onRequestFinish(com.dianping.dataservice.mapi.e arg0, com.dianping.dataservice.mapi.f arg1) {
                    if (PatchProxy.isSupport(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "d326549b55662d70d0ba6fee2f9d6b90", 4611686018427387904L, new Class[]{com.dianping.dataservice.mapi.e.class, com.dianping.dataservice.mapi.f.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, "d326549b55662d70d0ba6fee2f9d6b90", new Class[]{com.dianping.dataservice.mapi.e.class, com.dianping.dataservice.mapi.f.class}, Void.TYPE);
                    } else if (arg1.a() instanceof DPObject) {
                        DPObject dPObject = (DPObject) arg1.a();
                        // A reply that is not a DPObject, or whose StatusCode is anything other
                        // than 200, calls neither callback method, so the caller hears nothing.
                        if (dPObject.getInt("StatusCode") == 200) {
                            callback.a(null);
                        }
                    }
                }
            });
        }
    }

    // Flattens the map into alternating key and value entries
    private String[] getParamsStr(HashMap<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "8bc73cc70feef9db206bb75a240036e1", 4611686018427387904L, new Class[]{HashMap.class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "8bc73cc70feef9db206bb75a240036e1", new Class[]{HashMap.class}, String[].class);
        }
        // The array holds two slots per entry; an empty map gives an empty array.
        String[] res = new String[(params.size() * 2)];
        int i = 0;
        // Example: a map with page=1 and sort=new yields {"page","1","sort","new"}, or the same
        // pairs in the other order, since HashMap iteration order is unspecified. Each key is
        // always followed directly by its own value.
        for (Map.Entry<String, String> it : params.entrySet()) {
            // index is the slot after the key, used for the value, and i ends two slots past the
            // key, ready for the next entry.
            int index = i + 1;
            res[i] = it.getKey();
            i = index + 1;
            res[index] = it.getValue();
        }
        return res;
    }
}
