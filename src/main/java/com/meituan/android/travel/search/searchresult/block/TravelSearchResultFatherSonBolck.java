/*
 * Adapts the base father-son block for the travel search results page, whose event labels name it
 * the child-attraction module. It supplies a view holder built from the search-result item layout
 * and opens the POI page for an item passed to bindPoi. It also writes analytics: onPoiClick sends
 * a click event plus two POI list reports, and a VisibilityTracker created in release triggers a
 * show event when it reports the block as shown. Both events go through the inherited channel and
 * differ by id and action label. Each named method checks for a Robust patch before running its
 * own body.
 */
package com.meituan.android.travel.search.searchresult.block;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.poidetail.fatherson.BaseFatherSonBlock;
import com.meituan.android.travel.trip.list.poilist.report.PoiListReport;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSearchResultFatherSonBolck extends BaseFatherSonBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by release and held here so the tracker stays referenced while it watches this
     * block; its callback feeds reportShowEvent.
     */
    private VisibilityTracker visibilityTracker;

    public TravelSearchResultFatherSonBolck(Context context) {
        super(context);
        // Nothing follows the patch check, so this constructor adds only a patch point to super's
        // setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "819440b97df7e7e71af1dfa9b10f0619", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "819440b97df7e7e71af1dfa9b10f0619", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.poidetail.fatherson.BaseFatherSonBlock
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "a3ee1dbfee6dc1522794b3798bb7aca7", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "a3ee1dbfee6dc1522794b3798bb7aca7", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // Inflates against the RecyclerView parent with attachToRoot false, so the item gets
        // layout params from the parent while RecyclerView adds the item itself.
        return new BaseFatherSonBlock.PoiViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__search_result_father_son_item, viewGroup, false)) { // from class: com.meituan.android.travel.search.searchresult.block.TravelSearchResultFatherSonBolck.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.poidetail.fatherson.BaseFatherSonBlock.PoiViewHolder
            public final void initViews() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03b00dd733ab67c8c4c86a04f3177c93", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03b00dd733ab67c8c4c86a04f3177c93", new Class[0], Void.TYPE);
                    return;
                }
                this.tagView = (TextView) this.itemView.findViewById(R.id.poi_tag);
                this.titleView = (TextView) this.itemView.findViewById(R.id.name);
                this.imageView = (ImageView) this.itemView.findViewById(R.id.image);
                this.containerView = this.itemView;
            }
        };
    }

    @Override // com.meituan.android.travel.poidetail.fatherson.BaseFatherSonBlock
    public final void bindPoi(FatherSonResponse.FatherSonPoiListBean fatherSonPoiListBean) {
        if (PatchProxy.isSupport(new Object[]{fatherSonPoiListBean}, this, changeQuickRedirect, false, "f49a57c89d14d61c8c3547f47a464e4a", 4611686018427387904L, new Class[]{FatherSonResponse.FatherSonPoiListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fatherSonPoiListBean}, this, changeQuickRedirect, false, "f49a57c89d14d61c8c3547f47a464e4a", new Class[]{FatherSonResponse.FatherSonPoiListBean.class}, Void.TYPE);
        } else if (fatherSonPoiListBean != null) {
            TravelNavigator.openPoi(getContext(), fatherSonPoiListBean.poiId, fatherSonPoiListBean.ctPoi);
        }
    }

    @Override // com.meituan.android.travel.poidetail.fatherson.BaseFatherSonBlock
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea4a59f3c3038bb6ff0e1c1bb4da26b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea4a59f3c3038bb6ff0e1c1bb4da26b3", new Class[0], Void.TYPE);
            return;
        }
        // Each call builds a new tracker for this block, with 0.5f as its third argument, and
        // replaces the field. The lambda passes this block and each state change on to
        // reportShowEvent.
        this.visibilityTracker = new VisibilityTracker(this, visibilityState -> reportShowEvent(this, visibilityState), 0.5f);
    }

    /**
     * Static, so the tracker callback passes the block in explicitly. Only the Show state writes
     * an event and other states are ignored. The event names the travel search results page and
     * the child-attraction module being shown.
     */
    public static void reportShowEvent(TravelSearchResultFatherSonBolck travelSearchResultFatherSonBolck, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{travelSearchResultFatherSonBolck, visibilityState}, null, changeQuickRedirect, true, "14d6f7c8dd290ca12ac0a690179de3ae", 4611686018427387904L, new Class[]{TravelSearchResultFatherSonBolck.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelSearchResultFatherSonBolck, visibilityState}, null, changeQuickRedirect, true, "14d6f7c8dd290ca12ac0a690179de3ae", new Class[]{TravelSearchResultFatherSonBolck.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "0102101199";
            eventInfo.val_cid = "搜索结果页-旅游";
            eventInfo.val_act = "露出子景点模块";
            travelSearchResultFatherSonBolck.channel.writeEvent(eventInfo);
        }
    }

    @Override // com.meituan.android.travel.poidetail.fatherson.BaseFatherSonBlock
    public final void onPoiClick(int i, long j) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "131312ed8967f2e8e676a1e7250aad16", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "131312ed8967f2e8e676a1e7250aad16", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Writes the click event on the block's channel first. It then sends the POI id j to both
        // search report calls in this order: the tag report, then the click report.
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102101200";
        eventInfo.val_cid = "搜索结果页-旅游";
        eventInfo.val_act = "点击子景点模块";
        this.channel.writeEvent(eventInfo);
        PoiListReport.reportSearchPoiDetailTag(j);
        PoiListReport.reportSearchPoiDetailClick(j);
    }
}
