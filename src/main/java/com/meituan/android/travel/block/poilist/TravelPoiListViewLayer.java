/*
 * Shows a horizontally scrolling strip of cards as a ViewLayer. The layer owns one PoiListLayout,
 * a RecyclerView, and its PoiListAdapter creates one PoiListItemView per entry. In bindView the
 * layer pushes the TravelPoiListModel's list into the layout, but only when the model's
 * pendingUpdate flag is set and the list is not empty. A card tap opens the item's uri through
 * TravelNavigator and then calls reportItemClick for click tracking. The city id given to the
 * layer's constructor passes through the layout to the adapter, where it becomes the tracking
 * label. Most methods first ask PatchProxy whether it supports the call and, if so, hand it to
 * accessDispatch and skip their own body.
 */
package com.meituan.android.travel.block.poilist;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.LayerModel;
import com.meituan.android.ripperweaver.view.ViewLayer;
import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.utils.ExposureTracker;
import com.meituan.android.travel.utils.ImageUrlHelper;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.BetterRecyclerView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TravelPoiListViewLayer extends ViewLayer<TravelPoiListModel, PoiListPresenter> {
    /**
     * Static hook read by the PatchProxy checks in this class; the nested adapter, layout, item
     * view and click listener each keep their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first createView and reused after that; bindView dereferences it, so createView
     * must have run before any bind.
     */
    private PoiListLayout poiListLayout;
    /**
     * Set once in the constructor and handed to PoiListLayout, which passes it to its adapter for
     * tracking labels.
     */
    private String cityId;

    /**
     * Supplies a new TravelPoiListModel for this layer; createView, bindView and shouldShow read
     * the model through getModel and cast it to this type.
     */
    public final LayerModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "031678137d90e4410d55599b6a82d39c", 4611686018427387904L, new Class[0], TravelPoiListModel.class)) {
            return (TravelPoiListModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "031678137d90e4410d55599b6a82d39c", new Class[0], TravelPoiListModel.class);
        }
        return new TravelPoiListModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f06aae8ac319ae0ea03ab0b49985d58b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "f06aae8ac319ae0ea03ab0b49985d58b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The first call builds the layout with the city id and registers an Iceberg view event on
        // it, then resets its extras.
        if (poiListLayout == null) {
            poiListLayout = new PoiListLayout(getContext(), cityId);
            IcebergTracker.viewEvent(poiListLayout).bid("b_sl4l0s7t").cid("channelhomepage_travel_zby").channel("travel");
            IcebergTracker.extras(poiListLayout).reset();
        } else {
            // Later calls return the same layout instance and ask the model to refresh with a null
            // argument, unless the model's patch check takes that call.
            TravelPoiListModel model = (TravelPoiListModel) getModel();
            if (PatchProxy.isSupport(new Object[0], model, TravelPoiListModel.changeQuickRedirect, false, "29a24e0a0f75dab24829d866dec60726", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], model, TravelPoiListModel.changeQuickRedirect, false, "29a24e0a0f75dab24829d866dec60726", new Class[0], Void.TYPE);
            } else {
                model.refresh(null);
            }
        }
        return poiListLayout;
    }

    /**
     * Pushes fresh list data into the layout after the superclass bind; it relies on createView
     * having assigned poiListLayout.
     */
    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c442a0c22f9e29b00ca55caff5fdc816", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c442a0c22f9e29b00ca55caff5fdc816", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        TravelPoiListModel model = (TravelPoiListModel) getModel();
        // Consume the pending-update flag so the list is only pushed once per update
        boolean isPendingUpdate;
        if (model.pendingUpdate) {
            model.pendingUpdate = false;
            isPendingUpdate = true;
        } else {
            isPendingUpdate = false;
        }
        // An empty list still consumes the flag and skips setData, so the adapter keeps whatever
        // list it held before.
        if (isPendingUpdate && shouldShow()) {
            // The list is handed over by reference; the adapter stores it as is and renders from
            // it.
            List list = (List) model.getPoiList();
            this.poiListLayout.setData(list);
        }
    }

    @Override
    public final boolean shouldShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4300caf1e8f9ea4c7ce749d448524bde", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4300caf1e8f9ea4c7ce749d448524bde", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Visibility follows the model's list: when ToastUtils.isEmpty reports it empty the layer
        // is hidden, and bindView never pushes that list.
        return !ToastUtils.isEmpty((Collection) (List) ((TravelPoiListModel) getModel()).getPoiList());
    }

    /**
     * Callback for card taps; onCreateViewHolder sets it to reportItemClick on every card.
     */
    public interface OnPoiListItemClickListener {
        void onItemClick(PoiListItemView poiListItemView, int i, PoiListItemView.PoiListItem poiListItem);
    }

    /**
     * Holds only the card view; onBindViewHolder reads it back through itemView.
     */
    public static class PoiListViewHolder extends RecyclerView.ViewHolder {
        public PoiListViewHolder(PoiListItemView poiListItemView) {
            super(poiListItemView);
        }
    }

    /**
     * Creates one PoiListItemView per item and binds it by position; items is filled only through
     * PoiListLayout.setData.
     */
    public static final class PoiListAdapter extends RecyclerView.Adapter<PoiListViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until the first setData, which getItemCount treats as zero cards.
         */
        List<PoiListItemView.PoiListItem> items;
        private Context context;
        private String cityId;
        /**
         * The last card's right margin, 12dp, matching the 12dp left padding PoiListLayout sets.
         */
        private int edgePadding;
        /**
         * Exposure trackers that are released and cleared when the layout detaches from the
         * window.
         */
        List<ExposureTracker> disposables;
        /**
         * Gap of 3dp put to the right of every card except the last.
         */
        private int itemSpacing;

        @Override
        public final int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50579b03f0aa67c4d2dd3902946e941a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50579b03f0aa67c4d2dd3902946e941a", new Class[0], Integer.TYPE)).intValue();
            }
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        }

        /**
         * Converts both spacings to pixels once; the city id feeds the tracking label in
         * onBindViewHolder.
         */
        public PoiListAdapter(Context context, String str) {
            if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "a6c845759d59a557b6de46bfea08a7c5", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "a6c845759d59a557b6de46bfea08a7c5", new Class[]{Context.class, String.class}, Void.TYPE);
                return;
            }
            this.context = context;
            this.cityId = str;
            this.itemSpacing = DimenUtils.dp2px(context, 3.0f);
            this.edgePadding = DimenUtils.dp2px(context, 12.0f);
            this.disposables = new ArrayList<>();
        }

        @Override
        public final PoiListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "ac796f05c5675ea5a669a0f9797916f1", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, PoiListViewHolder.class)) {
                return (PoiListViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "ac796f05c5675ea5a669a0f9797916f1", new Class[]{ViewGroup.class, Integer.TYPE}, PoiListViewHolder.class);
            }
            PoiListItemView poiListItemView = new PoiListItemView(this.context);
            // Wraps the card's own params, 167dp wide and wrap-content high, in MarginLayoutParams
            // so onBindViewHolder can cast them and set a right margin.
            poiListItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(poiListItemView.getLayoutParams()));
            // Every card gets the static reportItemClick as its callback; the card calls it after
            // opening its uri.
            poiListItemView.setOnPoiListItemClickListener(PoiListAdapter::reportItemClick);
            return new PoiListViewHolder(poiListItemView);
        }

        @Override
        public final void onBindViewHolder(PoiListViewHolder poiListViewHolder, int i) {
            if (PatchProxy.isSupport(new Object[]{poiListViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "08e21df2804127ce5f9f45a826498dbc", 4611686018427387904L, new Class[]{PoiListViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiListViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "08e21df2804127ce5f9f45a826498dbc", new Class[]{PoiListViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            PoiListItemView.PoiListItem poiListItem = this.items.get(i);
            PoiListItemView poiListItemView = (PoiListItemView) poiListViewHolder.itemView;
            // Shows the item, then sets the right margin: with 4 items, positions 0 to 2 get
            // itemSpacing (3dp) and position 3, the last, gets edgePadding (12dp), so the strip
            // ends with the same gap it starts with.
            poiListItemView.setData(poiListItem);
            ((ViewGroup.MarginLayoutParams) poiListItemView.getLayoutParams()).rightMargin = i < getItemCount() + (-1) ? this.itemSpacing : this.edgePadding;
            // Extras are rewritten on every bind, so a recycled card reports the item it now
            // shows: the city label, the position, the item id and the title.
            IcebergTracker.extras(poiListItemView).setLabel(ToastUtils.toLabel(this.cityId)).put("position_id", Integer.valueOf(i)).put("list_id", poiListItem.getId()).put("qd_title", poiListItem.getTitle());
        }

        /**
         * Click tracking for one card: it reports id and title to HomepageEventTracker, then fires
         * an Iceberg click event with those two values as extras; the position argument goes
         * unused.
         */
        public static void reportItemClick(PoiListItemView poiListItemView, int i, PoiListItemView.PoiListItem poiListItem) {
            if (PatchProxy.isSupport(new Object[]{poiListItemView, new Integer(i), poiListItem}, null, changeQuickRedirect, true, "8019f33e3d540a0e49549947b02c7030", 4611686018427387904L, new Class[]{PoiListItemView.class, Integer.TYPE, PoiListItemView.PoiListItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiListItemView, new Integer(i), poiListItem}, null, changeQuickRedirect, true, "8019f33e3d540a0e49549947b02c7030", new Class[]{PoiListItemView.class, Integer.TYPE, PoiListItemView.PoiListItem.class}, Void.TYPE);
                return;
            }
            HomepageEventTracker.reportListTag(poiListItem.getId(), poiListItem.getTitle());
            IcebergTracker.clickEvent(poiListItemView).bid("b_enaodtxg").cid("channelhomepage_travel_zby").channel("travel");
            IcebergTracker.extras(poiListItemView).put("list_id", poiListItem.getId()).put("qd_title", poiListItem.getTitle());
        }
    }

    /**
     * The horizontal RecyclerView the layer returns as its view; it owns the adapter and forwards
     * data and detach clean-up to it.
     */
    public static class PoiListLayout extends BetterRecyclerView {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String cityId;
        private PoiListAdapter adapter;

        public PoiListLayout(Context context, String str) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "ec9e20fd6ba822294754ba6162cff535", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "ec9e20fd6ba822294754ba6162cff535", new Class[]{Context.class, String.class}, Void.TYPE);
                return;
            }
            this.cityId = str;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // 0 is LinearLayoutManager.HORIZONTAL, so the cards scroll sideways.
            linearLayoutManager.setOrientation(0);
            setLayoutManager(linearLayoutManager);
            setClipToPadding(true);
            // A 12dp left padding, with clipping on, opens the strip; the last card's 12dp right
            // margin mirrors it at the far end.
            setPadding(DimenUtils.dp2px(context, 12.0f), 0, 0, 0);
            this.adapter = new PoiListAdapter(context, str);
            setAdapter(this.adapter);
        }

        /**
         * Swaps the adapter's list and rebinds the cards; after the layout's own patch check, the
         * adapter's check, with its own key, can still take the call.
         */
        public void setData(List<PoiListItemView.PoiListItem> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "e8191c89b71f97949b574aa8f4ded936", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "e8191c89b71f97949b574aa8f4ded936", new Class[]{List.class}, Void.TYPE);
                return;
            }
            PoiListAdapter poiListAdapter = this.adapter;
            if (PatchProxy.isSupport(new Object[]{list}, poiListAdapter, PoiListAdapter.changeQuickRedirect, false, "9dbfeb8fa396cd0d59d3de5228a1c407", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, poiListAdapter, PoiListAdapter.changeQuickRedirect, false, "9dbfeb8fa396cd0d59d3de5228a1c407", new Class[]{List.class}, Void.TYPE);
                return;
            }
            poiListAdapter.items = list;
            // A full rebind also refreshes the margins, because the card that counts as last may
            // have changed position.
            poiListAdapter.notifyDataSetChanged();
        }

        /**
         * Releases every exposure tracker the adapter holds and empties the list before the normal
         * detach, so a reattached strip starts with none.
         */
        @Override
        public void onDetachedFromWindow() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b4531a168b23185bbd105182cf95271", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b4531a168b23185bbd105182cf95271", new Class[0], Void.TYPE);
                return;
            }
            if (this.adapter != null) {
                PoiListAdapter poiListAdapter = this.adapter;
                if (PatchProxy.isSupport(new Object[0], poiListAdapter, PoiListAdapter.changeQuickRedirect, false, "b8e574799415e094056e9d9f7aece5a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], poiListAdapter, PoiListAdapter.changeQuickRedirect, false, "b8e574799415e094056e9d9f7aece5a5", new Class[0], Void.TYPE);
                } else if (poiListAdapter.disposables != null) {
                    for (ExposureTracker exposureTracker : poiListAdapter.disposables) {
                        exposureTracker.release();
                    }
                    poiListAdapter.disposables.clear();
                }
            }
            super.onDetachedFromWindow();
        }
    }

    /**
     * One card: a title, a description, then a row of two images, framed by a blurred rounded
     * border drawn in onDraw.
     */
    public static class PoiListItemView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PoiListItem data;
        private OnPoiListItemClickListener itemClickListener;
        public int itemSpacing;
        public int itemWidth;
        private ImageView firstImageView;
        private int imageWidth;
        private TextView descView;
        private int padding;
        private Paint borderPaint;
        public int cornerRadius;
        private TextView titleView;
        private int imageHeight;
        private ImageView secondImageView;
        private RectF borderRect;

        /**
         * Static accessors the anonymous click listener uses to reach the card's current item and
         * listener.
         */
        public static PoiListItem getItemData(PoiListItemView poiListItemView) {
            return poiListItemView.data;
        }

        public static OnPoiListItemClickListener getItemClickListener(PoiListItemView poiListItemView) {
            return poiListItemView.itemClickListener;
        }

        /**
         * What a card needs: title and description text, two image URLs, an id for tracking and
         * the uri opened on a tap.
         */
        public interface PoiListItem {
            String getDesc();

            String getFirstImageUrl();

            String getId();

            String getSecondImageUrl();

            String getTitle();

            String getUri();
        }

        public PoiListItemView(Context context) {
            super(context);
            int horizontalPadding;
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c54f7663b96e196d8231636a99259a7f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c54f7663b96e196d8231636a99259a7f", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            // itemWidth is in dp and converted below; two 83dp images plus the 1dp divider also
            // add up to 167dp.
            this.itemSpacing = 2;
            this.itemWidth = 167;
            setOrientation(1);
            int i = this.itemWidth;
            // -2 is WRAP_CONTENT, so the width is fixed and the height comes from the content.
            setLayoutParams(new ViewGroup.LayoutParams(DimenUtils.dp2px(context, i), -2));
            // padding is 2 raw pixels, not dp; the same value insets the border rectangle in
            // onMeasure and sets the blur radius of the border.
            this.padding = 2;
            int i2 = this.padding;
            setPadding(i2, i2, i2, i2);
            this.imageWidth = DimenUtils.dp2px(context, 83.0f);
            this.imageHeight = DimenUtils.dp2px(context, 73.0f);
            this.cornerRadius = DimenUtils.dp2px(getContext(), 2.0f);
            // A 14dp left and right inset shared by the title and description rows.
            horizontalPadding = DimenUtils.dp2px(context, 14.0f);
            this.titleView = new TextView(context);
            // The text rows get opaque white backgrounds, so they cover the border drawn beneath
            // them in onDraw.
            this.titleView.setBackgroundColor(-1);
            this.titleView.setPadding(horizontalPadding, DimenUtils.dp2px(context, 9.0f), horizontalPadding, 0);
            ToastUtils.setTextStyle(this.titleView, 15, -14671067);
            addView(this.titleView);
            this.descView = new TextView(context);
            this.descView.setBackgroundColor(-1);
            ToastUtils.setTextStyle(this.descView, 11, -7368302);
            addView(this.descView);
            this.descView.setPadding(horizontalPadding, DimenUtils.dp2px(context, 4.5f), horizontalPadding, DimenUtils.dp2px(context, 6.5f));
            // Holds the two images side by side; SHOW_DIVIDER_MIDDLE (2) places the 1dp white
            // divider between them, as tall as the images.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(0);
            DividerDrawable dividerDrawable = new DividerDrawable();
            dividerDrawable.color = -1;
            dividerDrawable.width = DimenUtils.dp2px(context, 1.0f);
            dividerDrawable.height = this.imageHeight;
            linearLayout.setDividerDrawable(dividerDrawable);
            linearLayout.setShowDividers(2);
            addView(linearLayout);
            this.firstImageView = createImageView(context, this.imageWidth, this.imageHeight);
            linearLayout.addView(this.firstImageView);
            this.secondImageView = createImageView(context, this.imageWidth, this.imageHeight);
            linearLayout.addView(this.secondImageView);
            // The border is a 2dp anti-aliased stroke, softened by a normal blur whose radius
            // equals padding.
            this.borderPaint = new Paint();
            this.borderPaint.setColor(-1118482);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setStrokeWidth(DimenUtils.dp2px(context, 2.0f));
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setMaskFilter(new BlurMaskFilter(this.padding, BlurMaskFilter.Blur.NORMAL));
            this.borderRect = new RectF();
            // No background or divider of its own, so drawing is turned on for onDraw's border.
            setWillNotDraw(false);
            // A tap opens the bound item's uri first, then calls the listener if one is set; the
            // position passed on is the view's tag when it is an Integer, otherwise -1.
            setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4a8b7252accdbd1a9433626edae75c15", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4a8b7252accdbd1a9433626edae75c15", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String uri = PoiListItemView.getItemData(PoiListItemView.this).getUri();
                    TravelNavigator.open(PoiListItemView.this.getContext(), uri);
                    if (PoiListItemView.getItemClickListener(PoiListItemView.this) != null) {
                        Object tag = view.getTag();
                        PoiListItemView.getItemClickListener(PoiListItemView.this).onItemClick(PoiListItemView.this, tag instanceof Integer ? ((Integer) tag).intValue() : -1, PoiListItemView.getItemData(PoiListItemView.this));
                    }
                }
            });
        }

        @Override
        public void onMeasure(int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "ca3c84b8bb0e0817d5e4be633061437a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "ca3c84b8bb0e0817d5e4be633061437a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            super.onMeasure(i, i2);
            // Insets the border rectangle by padding on every side of the measured size: for a 500
            // x 300 px card with padding 2 it spans (2, 2) to (498, 298).
            this.borderRect.set(this.padding, this.padding, getMeasuredWidth() - this.padding, getMeasuredHeight() - this.padding);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "1fe3f09a55eea2b0937185c4a54314bf", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "1fe3f09a55eea2b0937185c4a54314bf", new Class[]{Canvas.class}, Void.TYPE);
                return;
            }
            super.onDraw(canvas);
            // onDraw runs before the children are drawn, so the rounded border lies under the text
            // rows and images and shows only where they leave space.
            canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
        }

        /**
         * Builds one image cell of the given pixel size, center-cropped so an image of any shape
         * fills the cell.
         */
        private ImageView createImageView(Context context, int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{context, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "f56a4cf9e12b4e42011de9899ebd43d3", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, ImageView.class)) {
                return (ImageView) PatchProxy.accessDispatch(new Object[]{context, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "f56a4cf9e12b4e42011de9899ebd43d3", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, ImageView.class);
            }
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(i, i2));
            return imageView;
        }

        public void setOnPoiListItemClickListener(OnPoiListItemClickListener onPoiListItemClickListener) {
            this.itemClickListener = onPoiListItemClickListener;
        }

        /**
         * Keeps the item for the click handler and fills the text and images; a null item hides
         * the card.
         */
        public void setData(PoiListItem poiListItem) {
            if (PatchProxy.isSupport(new Object[]{poiListItem}, this, changeQuickRedirect, false, "298f684d10c742249ce29fcb9b5bd745", 4611686018427387904L, new Class[]{PoiListItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{poiListItem}, this, changeQuickRedirect, false, "298f684d10c742249ce29fcb9b5bd745", new Class[]{PoiListItem.class}, Void.TYPE);
                return;
            }
            this.data = poiListItem;
            if (poiListItem != null) {
                // A recycled view hidden by an earlier null item becomes visible
                // again here.
                setVisibility(View.VISIBLE);
                this.titleView.setText(poiListItem.getTitle());
                this.descView.setText(poiListItem.getDesc());
                // Each image URL is rebuilt with the cell's pixel size before it loads, the first
                // image and then the second, each into its own view.
                ImageUrlUtils2.ImageUrlBuilder firstBuilder = new ImageUrlUtils2.ImageUrlBuilder(poiListItem.getFirstImageUrl());
                firstBuilder.width = this.imageWidth;
                firstBuilder.height = this.imageHeight;
                String firstUrl = firstBuilder.buildUrl();
                TravelUtils.loadImage(getContext(), firstUrl, this.firstImageView);
                ImageUrlUtils2.ImageUrlBuilder secondBuilder = new ImageUrlUtils2.ImageUrlBuilder(poiListItem.getSecondImageUrl());
                secondBuilder.width = this.imageWidth;
                secondBuilder.height = this.imageHeight;
                String secondUrl = secondBuilder.buildUrl();
                TravelUtils.loadImage(getContext(), secondUrl, this.secondImageView);
                return;
            }
            // A null item takes up no space in the list.
            setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the city id; the layout waits for createView. If a patch takes this call, cityId
     * stays null and the adapter gets null for its tracking label.
     */
    public TravelPoiListViewLayer(Context context, String str) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "02cdf008dbaee7fb7dd74fb953c1bdf4", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "02cdf008dbaee7fb7dd74fb953c1bdf4", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            this.cityId = str;
        }
    }
}
