/*
 * Adapts the intro list view for the description page. It supplies the page's own adapter and,
 * after new items are bound, can scroll to a requested tab. The tab id comes from the constructor
 * and is read later by the posted scroll task.
 */
package com.meituan.android.travel.poidetail.desc;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.android.hplus.travelscenicintro.IntroAdapter;
import com.meituan.android.hplus.travelscenicintro.IntroCallback;
import com.meituan.android.hplus.travelscenicintro.IntroView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorListItem;

import java.util.List;

public final class DescView extends IntroView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDescActivity activity;
    /**
     * Tab to scroll to after data loads; null or empty means the list keeps its default position.
     */
    public final String tabId;

    public DescView(TravelPoiDescActivity travelPoiDescActivity, Context context, IntroCallback callback, String str) {
        super(context, callback);
        this.activity = travelPoiDescActivity;
        this.tabId = str;
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroView
    public final IntroAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da3ae721601cac9e5a31d949be3e1031", 4611686018427387904L, new Class[0], IntroAdapter.class)) {
            return (IntroAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da3ae721601cac9e5a31d949be3e1031", new Class[0], IntroAdapter.class);
        }
        // The adapter also receives this view, so it can reach back into it.
        return new TravelPoiDescAdapter(getContext(), this);
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroView
    public final void setData(List<AnchorListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "37488591d5497b0e984ea49fcf0656ca", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "37488591d5497b0e984ea49fcf0656ca", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The base class binds the items first, so the scroll posted below runs against the new
        // list.
        super.setData(list);
        // new Handler() binds to the calling thread's Looper, so setData must run on a thread that
        // has one; each call with a tab id posts a new scroll, so a reload scrolls again.
        if (!TextUtils.isEmpty(this.tabId)) {
            // scroll after the new data has been laid out
            new Handler().post(new ScrollToTabRunnable(this));
        }
    }
}
