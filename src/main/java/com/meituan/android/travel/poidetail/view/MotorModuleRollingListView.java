/*
 * Shows a titled, horizontally scrolling strip of cards built from MotorModuleRollingListData, and
 * stays hidden until data with at least one cell arrives. The constructor inflates the layout and
 * wires a horizontal RecyclerView with a divider. setData fills the header and installs a fresh
 * RollingAdapter, which binds each cell's image, title, optional tag, optional price and click
 * tracking. onItemClickListener is copied into the adapter when setData runs, while poiId is read
 * from the outer view each time a row is bound. Every method first asks PatchProxy.isSupport and,
 * if it answers true, runs PatchProxy.accessDispatch in place of its own body.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.bean.MotorModuleRollingListData;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class MotorModuleRollingListView extends LinearLayout {
    /**
     * Static hook passed to each PatchProxy.isSupport call in this class; when a check reports
     * support, accessDispatch runs instead of the code after it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by the two-argument constructor before the layout is built. It stays false only
     * when the first PatchProxy check there takes over and returns early.
     */
    public boolean initialized;

    /**
     * The adapter reads this on every bind and parses it to a long for the tracking extras, so
     * rows bound after setPoiId carry the new value.
     */
    private String poiId;

    private OnViewBuriedListener onViewBuriedListener;

    private BaseRecyclerViewAdapter adapter;
    /**
     * setData copies this into each adapter it creates, so it must be set before setData; a later
     * call only updates this field, not an adapter already attached.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private View contentView;
    private RecyclerView recyclerView;
    private IconTitleArrowView iconTitleArrowView;

    public interface OnViewBuriedListener {
        void onBuried(String str, String str2);
    }

    public MotorModuleRollingListView(Context context) {
        // All setup happens in the two-argument constructor, so the PatchProxy check below runs
        // only after the view is fully built.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d6b52a4acc47672d9d444de3e9154eda", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d6b52a4acc47672d9d444de3e9154eda", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MotorModuleRollingListView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "062f252ea8761e4afc762c9cbb65cf64", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "062f252ea8761e4afc762c9cbb65cf64", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.initialized = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38e9f7c707c895dbf09f5cf3d6b55414", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38e9f7c707c895dbf09f5cf3d6b55414", new Class[0], Void.TYPE);
            return;
        }
        // Starts hidden; only setData with a non-empty cell list makes the block visible.
        setVisibility(View.GONE);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Passing this as root attaches the layout's children directly to this LinearLayout and
        // returns this layout, so the findViewById calls below search those children.
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_detail_motor_rolling_list_view, this);
        this.iconTitleArrowView = (IconTitleArrowView) this.contentView.findViewById(R.id.block_icon_title_arrow_view);
        this.recyclerView = (RecyclerView) this.contentView.findViewById(R.id.block_recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Orientation 0 is DividerItemDecoration.HORIZONTAL, which matches the horizontal layout
        // manager so the divider drawable is drawn between cards placed side by side.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 0);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.trip_travel__destination_block_horizotal_1px_divider));
        this.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public void setData(MotorModuleRollingListData motorModuleRollingListData) {
        if (PatchProxy.isSupport(new Object[]{motorModuleRollingListData}, this, changeQuickRedirect, false, "c3cb0f66a2460181ca13313ddfe892b1", 4611686018427387904L, new Class[]{MotorModuleRollingListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{motorModuleRollingListData}, this, changeQuickRedirect, false, "c3cb0f66a2460181ca13313ddfe892b1", new Class[]{MotorModuleRollingListData.class}, Void.TYPE);
        } else if (motorModuleRollingListData == null || ToastUtils.isEmpty((Collection) motorModuleRollingListData.getCells())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            this.iconTitleArrowView.setData(motorModuleRollingListData.getIconTitleArrowData());
            this.iconTitleArrowView.setIconVisible(false);
            // Each call builds a new adapter and replaces the previous one, so calling setData
            // again rebinds every card.
            this.adapter = new RollingAdapter(getContext(), motorModuleRollingListData.getCells());
            this.adapter.setOnItemClickListener(this.onItemClickListener);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPoiId(String str) {
        this.poiId = str;
    }

    public void setOnViewBuriedListener(OnViewBuriedListener onViewBuriedListener) {
        this.onViewBuriedListener = onViewBuriedListener;
    }

    public OnViewBuriedListener getOnViewBuriedListener() {
        return this.onViewBuriedListener;
    }

    /**
     * Looks up the card's image, tag, title and price views once per holder, so binding does no
     * view lookups; the view and click listener go to ClickableViewHolder.
     */
    class ItemViewHolder extends ClickableViewHolder {
        public final View itemView;
        public final ImageView imageView;
        public final TextView priceView;
        public final TextView tagView;
        public final TextView titleView;

        public ItemViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            this.itemView = view;
            this.imageView = (ImageView) view.findViewById(R.id.item_img);
            this.tagView = (TextView) view.findViewById(R.id.item_tag);
            this.titleView = (TextView) view.findViewById(R.id.item_title);
            this.priceView = (TextView) view.findViewById(R.id.item_price);
        }
    }

    /**
     * Binds CellItem entries to cards. The inflater, listener and getItem come from
     * BaseRecyclerViewAdapter; as an inner class it reads the outer view's context, resources and
     * poiId.
     */
    public final class RollingAdapter extends BaseRecyclerViewAdapter<MotorModuleRollingListData.CellItem, ItemViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RollingAdapter(Context context, List<MotorModuleRollingListData.CellItem> list) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{MotorModuleRollingListView.this, context, list}, this, changeQuickRedirect, false, "11956c0a2928bd9aac61b53ef07108a8", 6917529027641081856L, new Class[]{MotorModuleRollingListView.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MotorModuleRollingListView.this, context, list}, this, changeQuickRedirect, false, "11956c0a2928bd9aac61b53ef07108a8", new Class[]{MotorModuleRollingListView.class, Context.class, List.class}, Void.TYPE);
            }
        }

        @Override
        public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5b037aa7cf84c00e304d58211f03bac8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class)) {
                return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5b037aa7cf84c00e304d58211f03bac8", new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class);
            }
            // attachToRoot is false because RecyclerView adds the row itself; passing the parent
            // still lets the item layout's params be resolved.
            return new ItemViewHolder(this.inflater.inflate(R.layout.trip_travel__poi_detail_motor_rolling_list_item, viewGroup, false), this.listener);
        }

        @Override
        public final void onBindViewHolder(ItemViewHolder viewHolder, int i) {
            ItemViewHolder itemViewHolder = viewHolder;
            if (PatchProxy.isSupport(new Object[]{itemViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "88840a17964f235da7c9a06ebad06478", 4611686018427387904L, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "88840a17964f235da7c9a06ebad06478", new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            MotorModuleRollingListData.CellItem cellItem = getItem(i);
            // A null cell leaves the holder's views exactly as they were last bound.
            if (cellItem != null) {
                CollectionUtils2.loadImageWithPlaceholder(MotorModuleRollingListView.this.getContext(), cellItem.getImageUrl(), R.drawable.trip_travel__destination_block_default_img, itemViewHolder.imageView);
                itemViewHolder.titleView.setText(cellItem.getTitle());
                // Both branches set visibility because holders are reused; without the GONE branch
                // a recycled card would keep the previous cell's tag.
                if (cellItem.getTag() != null) {
                    itemViewHolder.tagView.setVisibility(View.VISIBLE);
                    itemViewHolder.tagView.setText(cellItem.getTag().text);
                    // The argument -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                    itemViewHolder.tagView.setTextColor(cellItem.getTag().getColor(-1));
                    itemViewHolder.tagView.setBackgroundColor(cellItem.getTag().getBackgroundColor(R.color.trip_travel__destination_block_item_tag_bg));
                } else {
                    itemViewHolder.tagView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(cellItem.getPrice())) {
                    String string = MotorModuleRollingListView.this.getContext().getString(R.string.trip_travel__price_format, cellItem.getPrice());
                    // First character (currency sign) is drawn smaller than the amount
                    SpannableString spannableString = new SpannableString(string);
                    // Sizes are in dp because the second argument is true, and flag 17 is
                    // SPAN_INCLUSIVE_EXCLUSIVE. For a 5-character string, index 0 gets 10dp and
                    // indices 1 to 4 get 15dp.
                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, 17);
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), 1, string.length(), 17);
                    // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE; one price color covers the whole
                    // string, including the smaller first character.
                    spannableString.setSpan(new ForegroundColorSpan(MotorModuleRollingListView.this.getResources().getColor(R.color.trip_travel__total_price_color)), 0, string.length(), 18);
                    itemViewHolder.priceView.setVisibility(View.VISIBLE);
                    itemViewHolder.priceView.setText(spannableString);
                } else {
                    // Hiding the price when it is empty keeps a reused holder from showing an
                    // earlier cell's price.
                    itemViewHolder.priceView.setVisibility(View.GONE);
                }
                // Only the last position gets a 14dp right margin.
                if (i == getItemCount() - 1) {
                    // These params replace whatever the inflated card had, so any margins declared
                    // in the item layout are dropped for the last card.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, DimenUtils.dpToPx(MotorModuleRollingListView.this.getContext(), 14.0f), 0);
                    itemViewHolder.itemView.setLayoutParams(layoutParams);
                }
                itemViewHolder.itemView.setTag(cellItem);
                // Tracking is registered again on each bind: a tag name, extras holding the parsed
                // poi id (-1 passed as fallback) and the cell's uri, and a click event with a
                // fixed bid on the travel channel.
                IcebergTracker.bindTag(itemViewHolder.itemView, "travel_poi_detail_motor_module_rolling_list_spTag");
                IcebergTracker.extras(itemViewHolder.itemView).setPoiId(NumberParser.parseLong(MotorModuleRollingListView.this.poiId, -1L)).setUri(cellItem.getUri());
                IcebergTracker.clickEvent(itemViewHolder.itemView).bid("b_kmzxo7tr").channel("travel");
            }
        }
    }
}
