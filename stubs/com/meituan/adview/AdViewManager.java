package com.meituan.adview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.AbsListView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands in for AdViewManager of the larger app's ads (ads host: not rebuilt): it builds ad views
 * for a city and keeps the ones it built until they are unregistered. No ad is ever fetched, so
 * refresh leaves a view empty.
 */
public class AdViewManager {
    private final Context context;
    private final Set<AdView> managed = Collections.newSetFromMap(new WeakHashMap<AdView, Boolean>());

    public AdViewManager() {
        this(null);
    }

    public AdViewManager(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /** The context given, else the running application's. */
    private Context context() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context for the ad view", e);
        }
    }

    public Builder forCity(String cityId) {
        return new Builder(cityId);
    }

    public boolean isManaged(AdView adView) {
        return adView != null && managed.contains(adView);
    }

    public void refresh(AdView adView) {
    }

    public void unregister(AdView adView) {
        managed.remove(adView);
    }

    /** The settings of the ad views of one city; create makes the view. */
    public final class Builder {
        private final String cityId;

        Builder(String cityId) {
            this.cityId = cityId;
        }

        public Builder setBusiness(String business) {
            return this;
        }

        public Builder setCloseDrawable(Drawable closeDrawable) {
            return this;
        }

        public Builder setListView(AbsListView listView) {
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            return this;
        }

        public Builder setAdType(int adType) {
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        /** A new, empty ad view, kept by the manager until it is unregistered. */
        public AdView create(boolean closable) {
            AdView adView = new AdView(context());
            managed.add(adView);
            return adView;
        }
    }
}
