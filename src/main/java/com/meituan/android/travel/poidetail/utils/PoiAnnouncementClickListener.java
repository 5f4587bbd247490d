/*
 * Handles a tap on a poi announcement: it logs a click event carrying the announcement's poi id to
 * the travel statistics channel, then starts the notice page with the extras it was given.
 * newInstance is the factory that builds it, capturing the announcement, extras and context in
 * final fields that onClick reads later; construction does nothing beyond storing them.
 */
package com.meituan.android.travel.poidetail.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class PoiAnnouncementClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only for its poiId, and only at click time, so the value logged is whatever the bean
     * holds when the user taps.
     */
    private final BaseInfoBean.PoiAnnouncementInfo announcement;
    /**
     * Copied wholesale into the launch Intent, so every key the caller put here reaches the notice
     * page.
     */
    private final Bundle extras;
    private final Context context;

    public PoiAnnouncementClickListener(BaseInfoBean.PoiAnnouncementInfo announcement, Bundle extras, Context context) {
        this.announcement = announcement;
        this.extras = extras;
        this.context = context;
    }

    /**
     * Returns the listener typed as View.OnClickListener; when the static hook accepts, the
     * dispatched result is returned instead of a new instance.
     */
    public static View.OnClickListener newInstance(BaseInfoBean.PoiAnnouncementInfo announcement, Bundle extras, Context context) {
        if (PatchProxy.isSupport(new Object[]{announcement, extras, context}, null, changeQuickRedirect, true, "e6364d69a5a27a2f0e33b4aa261b6c17", 4611686018427387904L, new Class[]{BaseInfoBean.PoiAnnouncementInfo.class, Bundle.class, Context.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{announcement, extras, context}, null, changeQuickRedirect, true, "e6364d69a5a27a2f0e33b4aa261b6c17", new Class[]{BaseInfoBean.PoiAnnouncementInfo.class, Bundle.class, Context.class}, View.OnClickListener.class);
        }
        return new PoiAnnouncementClickListener(announcement, extras, context);
    }

    @Override
    public final void onClick(View view) {
        // Hooks are tried in order: this class's changeQuickRedirect, then UtilsPatch.changeQuickRedirect. The
        // first one accepted replaces the whole default branch, so neither the event nor the
        // navigation happens.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c4e1c432f88840eddc82794c85ea22e9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c4e1c432f88840eddc82794c85ea22e9", new Class[]{View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{this.announcement, this.extras, this.context, view}, null, UtilsPatch.changeQuickRedirect, true, "67982e1b6c039a830aca2f19ad91ce28", 4611686018427387904L, new Class[]{BaseInfoBean.PoiAnnouncementInfo.class, Bundle.class, Context.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this.announcement, this.extras, this.context, view}, null, UtilsPatch.changeQuickRedirect, true, "67982e1b6c039a830aca2f19ad91ce28", new Class[]{BaseInfoBean.PoiAnnouncementInfo.class, Bundle.class, Context.class, View.class}, Void.TYPE);
        } else {
            // 上报点击埋点后打开公告页
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102200788";
            eventInfo.val_cid = "\u65b0\u7248POI\u8be6\u60c5\u9875-\u65c5\u6e38";
            eventInfo.val_act = "\u70b9\u51fb\u53ef\u70b9\u51fb\u666f\u533a\u516c\u544a";
            // An anonymous HashMap subclass whose initializer puts the single poiid entry, so the
            // label map holds exactly one key.
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("poiid", announcement.poiId);
                }
            };
            Statistics.getChannel("travel").writeEvent(eventInfo);
            // The Intent names no component or action; it carries only the extras and the
            // notice-page URI, so the destination is resolved from that URI.
            Intent intent = new Intent();
            intent.putExtras(this.extras);
            intent.setData(Uri.parse("exampleapp://www.app.example/travel/poidetail/notice").buildUpon().build());
            this.context.startActivity(intent);
        }
    }
}
