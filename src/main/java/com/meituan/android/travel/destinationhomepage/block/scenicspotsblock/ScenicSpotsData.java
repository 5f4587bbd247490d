/*
 * Holds the view data for the scenic-spot block: a visibility code, the header shown above the
 * list and one item per ranking cell. The presenter builds a fresh instance from each ranking
 * update and stores it in the model, and the view reads visibility and items when it binds. Each
 * constructor first asks PatchProxy whether a replacement body is registered on
 * changeQuickRedirect and, if so, runs that instead of its own.
 */
package com.meituan.android.travel.destinationhomepage.block.scenicspotsblock;

import android.text.TextUtils;

import com.meituan.android.travel.destinationhomepage.bean.TripNewRankGroupData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ScenicSpotsData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View visibility code: the presenter sets 8 (View.GONE) or 0 (View.VISIBLE), and the view's
     * isCacheable treats only 0 as bindable.
     */
    public int visibility;
    public IconTitleArrowView.ArrowViewData header;
    public List<ScenicSpotItem> items;

    /**
     * Non-static inner class, so each item has to be created through an enclosing data instance,
     * as in data.new ScenicSpotItem().
     */
    public class ScenicSpotItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long cellId;
        public String title;
        public String imageUrl;
        public double lowestPrice;
        public String imageTagUrl;
        public String uri;
        public boolean visible;
        public TripNewRankGroupData.OfficialTag officialTag;
        public TextUtils.TruncateAt ellipsize;

        public ScenicSpotItem() {
            if (PatchProxy.isSupport(new Object[]{ScenicSpotsData.this}, this, changeQuickRedirect, false, "aa3e567964a05a10b5c9cc8a372a7df3", 6917529027641081856L, new Class[]{ScenicSpotsData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ScenicSpotsData.this}, this, changeQuickRedirect, false, "aa3e567964a05a10b5c9cc8a372a7df3", new Class[]{ScenicSpotsData.class}, Void.TYPE);
                return;
            }
            // These defaults stay in place for any item the presenter fills no fields into, such
            // as one made from a null cell.
            visible = true;
            ellipsize = TextUtils.TruncateAt.END;
        }
    }

    public ScenicSpotsData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab38352c34a33b848b40fa9aef238f9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab38352c34a33b848b40fa9aef238f9e", new Class[0], Void.TYPE);
        } else {
            // hidden (View.GONE) until data is filled in
            this.visibility = 8;
        }
    }
}
