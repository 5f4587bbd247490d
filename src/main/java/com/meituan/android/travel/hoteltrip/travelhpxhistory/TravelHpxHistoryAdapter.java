/*
 * Renders a browsing-history list that mixes date headers and deal cells. getItemViewType returns
 * each AnchorItem's own view type, and getView uses that type to pick the row. Type 0 items are
 * ItemListBean headers shown in a TravelHpxHistoryDateView, and type 1 items are TravelListDeal
 * entries bound into a JJDealCellNewView. Clicking a deal cell opens its detail page and reports
 * the click both through IcebergTracker and through trackDealClick, which tags the travel
 * statistics channel.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hoteltrip.list.JJDealCellNewView;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelHpxHistoryData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.view.TravelHpxHistoryDateView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public final class TravelHpxHistoryAdapter extends ListAdapter2<AnchorItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared image loader from PicassoHolder, handed to every deal cell's bind.
     */
    private Picasso picasso;
    private Context context;

    public TravelHpxHistoryAdapter(Context context) {
        // When PatchProxy redirects the constructor, the early return leaves picasso and context
        // unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "39d43337921fe9eb8bc28413ba7d7f33", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "39d43337921fe9eb8bc28413ba7d7f33", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        picasso = PicassoHolder.getInstance();
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "83689dd40c41faf9cbbf088cf99b92f9", 4611686018427387904L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "83689dd40c41faf9cbbf088cf99b92f9", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        }
        final JJDealCellNewView cellView;
        TravelHpxHistoryDateView dateView;

        // The item's view type decides both the cast and the row class. convertView is cast
        // without a check, so it must come from a row of the same type, which ListView recycling
        // by getItemViewType provides.
        AnchorItem item = getItem(position);
        switch (item.getViewType()) {
            case 0:
                // Type 0 items must be TravelHpxHistoryData.ItemListBean; only their name is
                // shown, as the header text.
                TravelHpxHistoryData.ItemListBean headerData = (TravelHpxHistoryData.ItemListBean) item;
                if (convertView == null) {
                    dateView = new TravelHpxHistoryDateView(context);
                    convertView = dateView;
                } else {
                    dateView = (TravelHpxHistoryDateView) convertView;
                }
                dateView.setData(headerData.name);
                break;
            case 1:
                // Type 1 items must be TravelListDeal; dealItem and cellView are final so the
                // click listener can capture them.
                final TravelListDeal dealItem = (TravelListDeal) item;
                if (convertView == null) {
                    cellView = new JJDealCellNewView(context);
                    convertView = cellView;
                } else {
                    cellView = (JJDealCellNewView) convertView;
                }
                // 每次绑定都重新设置，保证回收复用后点击统计的是当前位置和团单
                cellView.setOnDealCellClickListener(new JJDealCellNewView.OnDealCellClickListener(){
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The dealId argument from the cell opens the detail page, while tracking uses
                    // dealItem.id captured at bind time.
                    @Override
                    public void onDealClick(String dealId) {
                        if (PatchProxy.isSupport(new Object[]{dealId}, this, changeQuickRedirect, false, "f92bac2c825481d586f08a15ce237494", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dealId}, this, changeQuickRedirect, false, "f92bac2c825481d586f08a15ce237494", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        CollectionUtils2.openDealDetail(context, dealId);
                        // The reported position is the adapter position minus one: position 1
                        // becomes "0" and position 5 becomes "4".
                        String positionId = String.valueOf(position - 1);
                        IcebergTracker.clickEvent(cellView)
                                .bid("c_22rwsbgl_1031a")
                                .channel("travel");
                        IcebergTracker.extras(cellView)
                                .put("poisition", positionId)
                                .put("deal_id", String.valueOf(dealItem.id));
                        // 统计
                        trackDealClick(TravelHpxHistoryAdapter.this, positionId, String.valueOf(dealItem.id));
                    }
                });
                // Reset on every bind, so a recycled cell does not keep a sold-out style set
                // elsewhere.
                cellView.setSoldOutStyle(false);
                cellView.bind(picasso, JJDealNewCellData.fromDeal(dealItem));
                break;
            default:
                convertView = null;
                break;
        }
        return convertView;
    }

    /**
     * Static with the adapter passed in. It builds a map of source "view_his_deal_list", the
     * position and the deal id, and pushes it as the "travel" tag; position "0" with deal "123"
     * gives source, position=0, deal_id=123.
     */
    public static void trackDealClick(TravelHpxHistoryAdapter adapter, String position, String dealId) {
        if (PatchProxy.isSupport(new Object[]{position, dealId}, adapter, changeQuickRedirect, false, "26701a82088ebabd10e8c42d01c2da91", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position, dealId}, adapter, changeQuickRedirect, false, "26701a82088ebabd10e8c42d01c2da91", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("source", "view_his_deal_list");
        map.put("position", position);
        map.put("deal_id", dealId);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts, matching types 0 and 1 in getView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9577760be3a463edb59cb204bc1bfdd3", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9577760be3a463edb59cb204bc1bfdd3", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The item's type is returned unchanged, so it must stay at 0 or 1 to fit
        // getViewTypeCount.
        AnchorItem data = getItem(position);
        return data.getViewType();
    }
}
