/*
 * Lays out related-project cells in a RecyclerView, sizing every cell from the screen width and
 * the item count, then binding image, tags, description and title per position. setItems computes
 * one shared cell width and height before handing the list to the base adapter, and
 * onBindViewHolder reads those sizes for every cell. Each bind also creates a VisibilityTracker
 * with a ShowStateCallback, plus a CellClickListener. These call back into the static
 * dispatchCallback and dispatchItemClick, which forward show events to cellListener and clicks to
 * the inherited item listener. Each method other than the holder's static accessors first offers
 * the call to PatchProxy and returns early when a patch handles it.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RelationProjectAdapter extends BaseRecyclerViewAdapter<RelationProjectCellBean, RelationProjectAdapter.RelationProjectViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every tracker made in onBindViewHolder is added here, one per bind of a non-null item, so
     * rebinding the same cell adds another entry.
     */
    List<VisibilityTracker> pendingCallbacks;
    private Context context;
    /**
     * Read once in the constructor; computeItemSize derives the cell width from it.
     */
    private int screenWidth;
    /**
     * itemHeight and itemWidth hold one cell size shared by all cells of the current list. Both
     * are 0 when that list has fewer than two items.
     */
    private int itemHeight;
    private int itemWidth;
    /**
     * Receives show events from dispatchCallback; when it is null those events are dropped.
     */
    private PoiDetailBeeView.ClickListener cellListener;
    /**
     * hasTypeTag and hasImageTag are overwritten on each bind, so they describe only the item
     * bound last; bindTags gets them as arguments.
     */
    private boolean hasTypeTag;
    private boolean hasImageTag;

    public RelationProjectAdapter(Context context, OnItemClickListener listener, PoiDetailBeeView.ClickListener cellListener) {
        super(context, null);
        // When a patch handles the constructor, the body below is skipped, and context,
        // screenWidth, cellListener and pendingCallbacks stay unset.
        if (PatchProxy.isSupport(new Object[]{context, listener, cellListener}, this, changeQuickRedirect, false,
                "565a111228cd3d3e63f9e98aee445885", 6917529027641081856L,
                new Class[]{Context.class, BaseRecyclerViewAdapter.OnItemClickListener.class, PoiDetailBeeView.ClickListener.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, listener, cellListener}, this, changeQuickRedirect, false,
                    "565a111228cd3d3e63f9e98aee445885",
                    new Class[]{Context.class, BaseRecyclerViewAdapter.OnItemClickListener.class, PoiDetailBeeView.ClickListener.class},
                    void.class);
            return;
        }
        this.context = context;
        // listener is not declared in this class; dispatchItemClick reads it to deliver clicks.
        this.listener = listener;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        this.cellListener = cellListener;
        pendingCallbacks = new ArrayList<>();
    }

    @Override
    public final void setItems(List<RelationProjectCellBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "1bde952ffbdb4e0a7387fea552d02c94",
                4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "1bde952ffbdb4e0a7387fea552d02c94",
                    new Class[]{List.class}, void.class);
            return;
        }
        // Sizes are computed before the base adapter stores the list, so binds for the new list
        // read sizes that match its length.
        computeItemSize(items);
        super.setItems(items);
    }

    private void computeItemSize(List<RelationProjectCellBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "33cf6e61ad5ec5fb7fcd32cd2d0b2a7f",
                4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "33cf6e61ad5ec5fb7fcd32cd2d0b2a7f",
                    new Class[]{List.class}, void.class);
            return;
        }
        // A null list keeps the previous itemWidth and itemHeight, because the reset below is not
        // reached.
        if (items == null) {
            return;
        }
        // Reset first, so a list of zero or one item leaves both sizes at 0 rather than values
        // from an earlier list.
        itemHeight = itemWidth = 0;
        int sideInterval = DisplayUtils.dp2px(context, 15.0f);
        int centerInterval = DisplayUtils.dp2px(context, 8.0f);
        // Two cells share the width left after two side margins and one gap. Example: screenWidth
        // 1080, 15dp = 45px and 8dp = 24px gives (1080 - 90 - 24) / 2 = 483 wide and 483 * 0.476 =
        // 229 high after truncation.
        if (items.size() == 2) {
            itemWidth = (screenWidth - 2 * sideInterval - centerInterval) / 2;
            itemHeight = (int) (itemWidth * 0.476f);
        } else if (items.size() >= 3) {
            // Any count from three up uses the same three-column width with two gaps. With the
            // numbers above: (1080 - 90 - 48) / 3 = 314 wide and 314 * 0.627 = 196 high.
            itemWidth = (screenWidth - 2 * sideInterval - 2 * centerInterval) / 3;
            itemHeight = (int) (itemWidth * 0.627f);
        }

    }

    @Override
    public RelationProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false,
                "4943bddf4eb90a75d78713543f749fc3", 4611686018427387904L, new Class[]{ViewGroup.class, int.class},
                RelationProjectViewHolder.class)) {
            return (RelationProjectViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false,
                    "4943bddf4eb90a75d78713543f749fc3", new Class[]{ViewGroup.class, int.class}, RelationProjectViewHolder.class);
        }
        // The parent supplies layout params, but the view is not attached; RecyclerView attaches
        // it.
        View view = inflater.inflate(R.layout.trip_travel__poi_detail_bee_noraml_item, parent, false);
        // The holder gets no listener; clicks are wired on each bind through CellClickListener.
        RelationProjectViewHolder holder = new RelationProjectViewHolder(view, null);
        return holder;
    }

    @Override
    public void onBindViewHolder(RelationProjectViewHolder holder1, int position) {
        RelationProjectViewHolder holder = holder1;
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "e4808ec447afc95fc4e0001cf1b434b7",
                4611686018427387904L, new Class[]{RelationProjectViewHolder.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                    "e4808ec447afc95fc4e0001cf1b434b7", new Class[]{RelationProjectViewHolder.class, int.class}, void.class);
            return;
        }
        // getItem may return null. Sizing, image and text are then skipped, but the view tag,
        // click listener and height below are still set.
        final RelationProjectCellBean item = getItem(position);
        if (item != null) {
            // A new tracker and callback are made on every bind; the callback captures this item
            // and position.
            VisibilityTracker tracker = new VisibilityTracker(holder.itemView, ShowStateCallback.create(this, item, position));
            pendingCallbacks.add(tracker);
            ViewGroup.LayoutParams params = RelationProjectViewHolder.getContainer(holder).getLayoutParams();
            // The container takes the shared cell size. Without layout params it keeps its
            // inflated size.
            if (params != null) {
                params.height = itemHeight;
                params.width = itemWidth;
                RelationProjectViewHolder.getContainer(holder).setLayoutParams(params);
            }

            // The image request carries the cell's pixel width and height and quality 50. For a
            // one-item list both sizes are 0.
            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(item.imageUrl);
            urlBuilder.width = itemWidth;
            urlBuilder.height = itemHeight;
            urlBuilder.quality = 50;
            String imgUrl = urlBuilder.buildUrl();
            CollectionUtils2.loadImage(context, imgUrl, 6, RelationProjectViewHolder.getTopImage(holder), R.drawable.trip_travel__poi_detail_bee_img_holder);

            // A tag counts as present only when it exists and has a non-empty title; a tag with
            // only colors is treated as absent.
            hasImageTag = item.imageTag != null && !TextUtils.isEmpty(item.imageTag.title);
            hasTypeTag = item.typeTag != null && !TextUtils.isEmpty(item.typeTag.title);

            // Both branches replace the tag's layout params and text size, so a recycled holder
            // does not keep the other branch's values. Parent items get a full-width 26dp-high tag
            // with h11 text. Other items get a wrap-content tag at most 60dp wide, with h10 text
            // and 7dp/2dp padding.
            if (item.parentPoi) {
                LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 26.0f)));
                RelationProjectViewHolder.getTag(holder).setLayoutParams(tagLayoutParams);
                RelationProjectViewHolder.getTag(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h11));
                bindTags(holder, item, hasTypeTag, hasImageTag, true);
            } else {
                LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                RelationProjectViewHolder.getTag(holder).setLayoutParams(tagLayoutParams);
                RelationProjectViewHolder.getTag(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h10));
                RelationProjectViewHolder.getTag(holder).setMaxWidth(DisplayUtils.dp2px(context, 60.0f));
                RelationProjectViewHolder.getTag(holder).setPadding(
                        DisplayUtils.dp2px(context, 7.0f),
                        DisplayUtils.dp2px(context, 2.0f),
                        DisplayUtils.dp2px(context, 7.0f),
                        DisplayUtils.dp2px(context, 2.0f));
                bindTags(holder, item, hasTypeTag, hasImageTag, false);
            }

            // Both visibility states are set, so a recycled holder hides the description when the
            // new item has no recommendCount.
            if (!TextUtils.isEmpty(item.recommendCount)) {
                RelationProjectViewHolder.getDesc(holder).setVisibility(View.VISIBLE);
                RelationProjectViewHolder.getDesc(holder).setText(item.recommendCount);
            } else {
                RelationProjectViewHolder.getDesc(holder).setVisibility(View.GONE);
            }
            TravelCompatUtils.setHtmlText(item.title, RelationProjectViewHolder.getTitle(holder));
            int defaultColor = context.getResources().getColor(R.color.trip_travel__black7);
            // An empty highlightColor uses black7 directly; a non-empty one is parsed with black7
            // passed as the default.
            RelationProjectViewHolder.getTitle(holder).setTextColor(!TextUtils.isEmpty(item.highlightColor) ? CollectionUtils2.parseColor(item.highlightColor, defaultColor) : defaultColor);
        }
        // The item, possibly null, becomes the view tag, and a new click listener is made for this
        // position on every bind.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(CellClickListener.create(this, position));

        // the item height follows the heights of the top image and the title
        int theActualViewHeight = RelationProjectViewHolder.getTopImage(holder).getLayoutParams().height + RelationProjectViewHolder.getTitle(holder).getLayoutParams().height;
        // The sum reads declared layout heights, not measured ones, and the container resize above
        // does not enter it.
        holder.itemView.getLayoutParams().height = theActualViewHeight;
    }

    /**
     * Shows or hides the two tag views and picks each one's background from which tags are
     * present. The type tag is hidden for parent items or when absent; with an image tag it gets
     * 6,0,0,0, and alone 6,0,6,0. The image tag is hidden when absent; parent items give 6,6,0,0,
     * with a type tag 0,0,6,0, otherwise 6,0,6,0. These four numbers go unchanged to
     * PoiDetailBeeView.createTagBackground.
     */
    private void bindTags(RelationProjectViewHolder holder, RelationProjectCellBean item, boolean hasTypeTag, boolean hasImageTag, boolean isParent) {
        // The boolean arguments are boxed as Byte 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{holder, item, new Byte(hasTypeTag ? (byte) 1 : (byte) 0),
                new Byte(hasImageTag ? (byte) 1 : (byte) 0), new Byte(isParent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "b0307a1169e035ef287ac4de0a3b1998", 4611686018427387904L,
                new Class[]{RelationProjectViewHolder.class, RelationProjectCellBean.class, boolean.class, boolean.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Byte(hasTypeTag ? (byte) 1 : (byte) 0),
                    new Byte(hasImageTag ? (byte) 1 : (byte) 0), new Byte(isParent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    "b0307a1169e035ef287ac4de0a3b1998",
                    new Class[]{RelationProjectViewHolder.class, RelationProjectCellBean.class, boolean.class, boolean.class, boolean.class},
                    void.class);
            return;
        }
        if (isParent || !hasTypeTag) {
            RelationProjectViewHolder.getTypeTags(holder).setVisibility(View.GONE);
        } else {
            RelationProjectViewHolder.getTypeTags(holder).setVisibility(View.VISIBLE);
            RelationProjectViewHolder.getTypeTags(holder).setText(item.typeTag.title);
            // White is passed to parseColor as the default text color.
            RelationProjectViewHolder.getTypeTags(holder).
                    setTextColor(TravelCompatUtils.parseColor(item.typeTag.textColor
                            , context.getResources().getColor(R.color.trip_travel__white)));
            if (hasImageTag) {
                RelationProjectViewHolder.getTypeTags(holder).setBackground(PoiDetailBeeView.createTagBackground(context, item.typeTag, 6, 0, 0, 0));
            } else {
                RelationProjectViewHolder.getTypeTags(holder).setBackground(PoiDetailBeeView.createTagBackground(context, item.typeTag, 6, 0, 6, 0));
            }
        }

        if (!hasImageTag) {
            RelationProjectViewHolder.getTag(holder).setVisibility(View.GONE);
        } else {
            RelationProjectViewHolder.getTag(holder).setVisibility(View.VISIBLE);
            RelationProjectViewHolder.getTag(holder).setText(item.imageTag.title);
            RelationProjectViewHolder.getTag(holder).
                    setTextColor(TravelCompatUtils.parseColor(item.imageTag.textColor
                            , context.getResources().getColor(R.color.trip_travel__white)));
            if (isParent) {
                RelationProjectViewHolder.getTag(holder).setBackground(PoiDetailBeeView.createTagBackground(context, item.imageTag, 6, 6, 0, 0));
            } else if (hasTypeTag) {
                RelationProjectViewHolder.getTag(holder).setBackground(PoiDetailBeeView.createTagBackground(context, item.imageTag, 0, 0, 6, 0));
            } else {
                RelationProjectViewHolder.getTag(holder).setBackground(PoiDetailBeeView.createTagBackground(context, item.imageTag, 6, 0, 6, 0));
            }
        }
    }

    /**
     * Called by ShowStateCallback for each visibility change of a bound cell. Only the Show state
     * is forwarded, and only when a cellListener was given; it reports the item's id, the position
     * and projectType through onProjectClick. item is not null-checked here, but trackers are made
     * only for non-null items.
     */
    public static void dispatchCallback(RelationProjectAdapter adapter, RelationProjectCellBean item, int position, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{adapter, item, new Integer(position), state}, null, changeQuickRedirect, true,
                "e57356f63499ccd59e27a398910550a7", 4611686018427387904L,
                new Class[]{RelationProjectAdapter.class, RelationProjectCellBean.class, int.class, VisibilityTracker.VisibilityState.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{adapter, item, new Integer(position), state}, null, changeQuickRedirect, true,
                    "e57356f63499ccd59e27a398910550a7",
                    new Class[]{RelationProjectAdapter.class, RelationProjectCellBean.class, int.class, VisibilityTracker.VisibilityState.class}, void.class);
            return;
        }
        if (state == VisibilityTracker.VisibilityState.Show && adapter.cellListener != null) {
            adapter.cellListener.onProjectClick(item.id, position, item.projectType);
        }
    }

    /**
     * Called from CellClickListener.onClick. It forwards the clicked view and the position
     * captured at bind time to the item listener, if one is set.
     */
    public static void dispatchItemClick(RelationProjectAdapter adapter, int position, View v) {
        if (PatchProxy.isSupport(new Object[]{adapter, new Integer(position), v}, null, changeQuickRedirect, true,
                "e5858a59a6f42f17e37713869646b7ab", 4611686018427387904L, new Class[]{RelationProjectAdapter.class, int.class, View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{adapter, new Integer(position), v}, null, changeQuickRedirect, true,
                    "e5858a59a6f42f17e37713869646b7ab", new Class[]{RelationProjectAdapter.class, int.class, View.class}, void.class);
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }

    /**
     * Holds the six child views, looked up once from the inflated cell layout so binding does not
     * repeat findViewById.
     */
    public static class RelationProjectViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View container;
        private ImageView topImage;
        private TextView title;
        private TextView desc;
        private TextView tag;
        private TextView typeTags;

        public RelationProjectViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            // The listener parameter is not used; null goes to the base holder and to PatchProxy.
            super(itemView, null);
            if (PatchProxy.isSupport(new Object[]{itemView, null}, this, changeQuickRedirect, false, "dff4310e7f32115c8121385bb3cc73a6",
                    6917529027641081856L, new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{itemView, null}, this, changeQuickRedirect, false, "dff4310e7f32115c8121385bb3cc73a6",
                        new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, void.class);
                return;
            }
            container = itemView.findViewById(R.id.bee_cell_topimg_container);
            topImage = (ImageView) itemView.findViewById(R.id.bee_cell_topimg);
            tag = (TextView) itemView.findViewById(R.id.bee_cell_tag);
            typeTags = (TextView) itemView.findViewById(R.id.bee_cell_type_tags);
            desc = (TextView) itemView.findViewById(R.id.bee_cell_desc);
            title = (TextView) itemView.findViewById(R.id.bee_cell_title);
        }

        /**
         * The static accessors let the adapter reach the private views. Each returns the field set
         * in the constructor, which is null when the layout has no view with that id.
         */
        public static View getContainer(RelationProjectViewHolder holder) {
            return holder.container;
        }

        public static ImageView getTopImage(RelationProjectViewHolder holder) {
            return holder.topImage;
        }

        public static TextView getTag(RelationProjectViewHolder holder) {
            return holder.tag;
        }

        public static TextView getDesc(RelationProjectViewHolder holder) {
            return holder.desc;
        }

        public static TextView getTitle(RelationProjectViewHolder holder) {
            return holder.title;
        }

        public static TextView getTypeTags(RelationProjectViewHolder holder) {
            return holder.typeTags;
        }
    }
}
