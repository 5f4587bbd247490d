/*
 * Reports URL visit metrics through a monitoring base service, using one lazily created shared
 * instance. getInstance builds that instance on its first call, and the constructor keeps only the
 * application context. getUnionid returns BaseConfig.uuid when it is set; otherwise it returns a
 * uuid fetched from a provider singleton and cached on the instance. reportUrlVisit reduces a URL
 * to its host plus path and passes that, with a code and a value, to pv.
 */
package com.meituan.android.travel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 监控管理类
 */
@SuppressLint("StaticFieldLeak")
public final class TravelMonitor extends com.dianping.monitor.impl.BaseMonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every getInstance caller; once set, it is returned as is.
     */
    private static TravelMonitor instance;

    private Context context;

    private String cachedUuid;

    public static TravelMonitor getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7bfe6decb554d63635f733f79fb5bbd8", 4611686018427387904L, new Class[]{Context.class}, TravelMonitor.class)) {
            return (TravelMonitor) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7bfe6decb554d63635f733f79fb5bbd8", new Class[]{Context.class}, TravelMonitor.class);
        }
        // Created on the first call only; later calls ignore their context argument.
        if (instance == null) {
            instance = new TravelMonitor(context, 10);
        }
        return instance;
    }

    public TravelMonitor(Context context, int unused) {
        super(context, 10);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(10)}, this, changeQuickRedirect, false, "ea7f6c2e1eb7df7d6c5bbffb2a1b4668", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(10)}, this, changeQuickRedirect, false, "ea7f6c2e1eb7df7d6c5bbffb2a1b4668", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Keeps the application context, so the long-lived static instance does not hold the
            // caller's Activity.
            this.context = context.getApplicationContext();
        }
    }

    public final String getUnionid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3a4e8379f1cda4019fd5cebabcdc11f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3a4e8379f1cda4019fd5cebabcdc11f", new Class[0], String.class);
        } else if (!TextUtils.isEmpty(BaseConfig.uuid)) {
            return BaseConfig.uuid;
        } else {
            // The provider is asked again on each call while the cache is empty, so a uuid that
            // becomes available later is picked up; "" is returned rather than null.
            if (TextUtils.isEmpty(this.cachedUuid)) {
                this.cachedUuid = com.meituan.android.singleton.UuidProviderSingleton.getInstance().getUuid();
            }
            return TextUtils.isEmpty(this.cachedUuid) ? "" : this.cachedUuid;
        }
    }

    public final void reportUrlVisit(String urlString, int code, int value) {
        if (PatchProxy.isSupport(new Object[]{urlString, new Integer(code), new Integer(value)}, this, changeQuickRedirect, false, "c4d2a7b1eb7e0ff8e804d315ae849eb0", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urlString, new Integer(code), new Integer(value)}, this, changeQuickRedirect, false, "c4d2a7b1eb7e0ff8e804d315ae849eb0", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(urlString)) {
            URL url = null;
            try {
                // A malformed URL leaves url null, and the visit is silently not reported.
                url = new URL(urlString);
            } catch (MalformedURLException unused) {
            }
            if (url != null) {
                pv(0L, url.getHost() + url.getPath(), 0, 0, code, 0, 0, value);
            }
        }
    }
}
