/*
 * Turns a click on an ad view into a tracked visit. AdUrlClickListener carries the target URL, a
 * FloatAdVisitTracker and a Context. On click it first records the click with the tracker and then
 * opens the URL through TravelCompatUtils. The outer class holds no state of its own.
 */
package com.meituan.android.travel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.meituan.android.travel.widgets.ad.FloatAdVisitTracker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Only a constructor is defined here; click handling is in AdUrlClickListener.
 */
@SuppressLint({"StaticFieldLeak"})
public final class AdClickHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdClickHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d47e44d7ec217ea968c630832b55b437", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d47e44d7ec217ea968c630832b55b437", new Class[0], Void.TYPE);
        }
    }

    public static final class AdUrlClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final AdClickHelper helper;
        public final String val$url;
        public final FloatAdVisitTracker val$tracker;
        public final Context val$context;

        /**
         * Stores the values the click handler reads later and checks none of them, so an empty URL
         * or a null context is only dealt with at click time.
         */
        public AdUrlClickListener(AdClickHelper owner, String url, FloatAdVisitTracker tracker, Context context) {
            this.helper = owner;
            this.val$url = url;
            this.val$tracker = tracker;
            this.val$context = context;
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "efaf8dde05ad04a7ac24de0db4419d08", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "efaf8dde05ad04a7ac24de0db4419d08", new Class[]{View.class}, Void.TYPE);
            } else if (!TextUtils.isEmpty(this.val$url)) {
                this.val$tracker.recordClick();
                // The click is recorded before this check, so with a null context it still counts
                // even though no page opens.
                if (this.val$context != null) {
                    TravelCompatUtils.openUrl(this.val$context, this.val$url);
                }
            }
        }
    }
}
