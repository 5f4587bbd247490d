/*
 * Builds a vertical list of rank rows from a BaseInfoBean and hides itself when there is nothing
 * to show. The two-argument constructor loads SharedPreferences and an inflater, and setData needs
 * both. For each rank item, setData inflates one row, fills in its text and icons, and uses a
 * per-item stored flag to choose between the "new" badge and a text label. A click on a row goes
 * to the listener registered through setRankItemClickListener, and that row then swaps the badge
 * for the label. After the rows are built, the whole item list is sent to PoiDetailTracker once.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean.IconTextVO;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RankListInfoView extends LinearLayout {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; the anonymous click
     * listener declares its own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the two-argument constructor, and read once per row by setData to look up that item's
     * badge flag.
     */
    private SharedPreferences preferences;
    /**
     * Starts as true, but setData overwrites it for each row before reading it, so after the loop
     * it holds the last row's flag.
     */
    private boolean redNewShow;
    private LayoutInflater inflater;
    private RankItemClickListener clickListener;

    public RankListInfoView(Context context) {
        this(context, null);
        // The this(...) call runs the two-argument constructor first, so preferences and the
        // inflater are already set up when this check runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "40f8fef0b38bc7a762f94ed7fce0696f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "40f8fef0b38bc7a762f94ed7fce0696f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public RankListInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // If the call is dispatched, the method returns before preferences and the inflater are
        // assigned, and setData depends on both.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "29aad5c1c97a466e92e59bb5c4e7032f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "29aad5c1c97a466e92e59bb5c4e7032f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.preferences = TravelCompatUtils.getPreferences(getContext());
        this.redNewShow = true;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69cabe7b3c0a33ab5ec75f00839d2331", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69cabe7b3c0a33ab5ec75f00839d2331", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Fills the parent's width and wraps the height, so the view grows by one row per rank
        // item.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Transformer.collectInflater("com.meituan.android.travel.poidetail.block.baseinfomation.RankListInfoView", inflater);
        // setData reuses this inflater for every row; a null field here would fail on the first
        // row.
        this.inflater = inflater;
    }

    /**
     * A null bean, or a rank list that is null or empty, hides the view and adds no rows. In every
     * other case the view is shown and one row is appended per item, in list order.
     */
    public void setData(final BaseInfoBean data) {
        List<IconTextVO> rankItems;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "291901d54c59f172e2ad8cf6d1435377", 4611686018427387904L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "291901d54c59f172e2ad8cf6d1435377", new Class[]{BaseInfoBean.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        rankItems = data.getRankList();
        if (rankItems == null || rankItems.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int size = rankItems.size();
        for (int i = 0; i < size; i++) {
            final IconTextVO rankItem = rankItems.get(i);
            // Passing false with this as parent lets the row use this layout's params, and the
            // addView call on the next line attaches it.
            final LinearLayout itemView = (LinearLayout) inflater.
                    inflate(R.layout.trip_travel__poi_detail_base_info_rank_item_view, this, false);
            this.addView(itemView);
            // The loop index stored here is read back by the click handler as the position handed
            // to the listener.
            itemView.setTag(i);
            final TextView rankTxt = (TextView) itemView.findViewById(R.id.poi_detail_base_info_rank_txt);
            final TextView rankView = (TextView) itemView.findViewById(R.id.poi_detail_base_info_rank);

            rankView.setText(rankItem.text);
            // The literal is the receiver, so a null strategy simply fails the test, and "B"
            // matches as well. Only this strategy applies the item's color and the fixed label
            // text; in all other cases the layout's defaults remain.
            if ("b".equalsIgnoreCase(data.strategy)) {
                rankView.setTextColor(TravelCompatUtils.getColor(rankItem.color));
                rankTxt.setText("榜单");
            }
            ImageView leftImg = (ImageView) itemView.findViewById(R.id.poi_detail_base_info_rank_left_img);
            // The icon is loaded only when the URL is non-empty, so a row without one keeps
            // whatever the layout defines.
            if (!TextUtils.isEmpty(rankItem.icon) && leftImg != null) {
                Picasso.with(getContext()).load(rankItem.icon).fit().into(leftImg);
            }
            final ImageView newImg = (ImageView) itemView.findViewById(R.id.poi_detail_base_info_rank_img_new);

            // The key is built from the item id, so id 12 reads
            // "travel_poi_detail_red_new_show12". A key that was never stored defaults to true,
            // which shows the badge. This class reads the flag but never writes it.
            this.redNewShow = preferences.getBoolean("travel_poi_detail_red_new_show" + rankItem.id, true);
            //这里增加逻辑判断是否显示new图标
            if (redNewShow) {
                rankTxt.setVisibility(GONE);
                newImg.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(rankItem.newIcon) && newImg != null) {
                    Picasso.with(getContext()).load(rankItem.newIcon).fit().into(newImg);
                }
            } else {
                newImg.setVisibility(GONE);
                rankTxt.setVisibility(VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f7e4202bf482d465f17462b26d3dfe83", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f7e4202bf482d465f17462b26d3dfe83", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Without a listener a click does nothing, and the badge stays. The listener
                    // field is read at click time, so one registered after setData still takes
                    // effect.
                    if (clickListener != null) {
                        // This unboxes the index set by setTag above; for the third row it is 2.
                        int position = (Integer) itemView.getTag();
                        clickListener.onRankItemClick(data, position, v);
                        //点击后new角标和榜单文字切换
                        newImg.setVisibility(GONE);
                        rankTxt.setVisibility(VISIBLE);
                    }
                }
            });
        }
        // Runs once for each successful setData, after all rows exist, and passes the city id as a
        // string, for example 10 becomes "10".
        PoiDetailTracker.sendIconTextList(rankItems, String.valueOf(data.cityId));
    }

    public void setRankItemClickListener(RankItemClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * Receives the whole bean, the tapped row's index and the clicked view.
     */
    public interface RankItemClickListener {
        void onRankItemClick(BaseInfoBean data, int position, View view);
    }

}
