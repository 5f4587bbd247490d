/*
 * Shows a title, an optional more link and a horizontal list of hot POI cards, each with an image,
 * an optional tag badge, a name and a lowest price. The constructor inflates the container and
 * sets up a horizontal RecyclerView, and setData must follow it to fill the header and attach a
 * new WeekHotAdapter over hotPois. Both the view and the adapter read rankType, fixed at
 * construction, to choose between the POPULAR_RANK_93 styling and layout and the default ones.
 * Card clicks and more-link clicks go to the OnWeekHotViewClickListener, which is looked up only
 * when the click happens.
 */
package com.meituan.android.travel.homepage.block.weekhot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.TripHotPoi;
import com.meituan.android.travel.homepage.rank.ModuleRankData;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.trip.bean.TripHotRecommend;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ColorUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter;
import com.sankuai.common.utils.PriceUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TripWeekHotView extends FrameLayout {
    /**
     * May stay null. Card clicks then only track, while the more link still opens its uri.
     */
    private OnWeekHotViewClickListener clickListener;
    private Context context;
    /**
     * setData, onCreateViewHolder and onBindViewHolder compare this case-insensitively with
     * POPULAR_RANK_93's value. A null rankType selects the default style, because equalsIgnoreCase
     * returns false for null.
     */
    private String rankType;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView moreView;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives header and card clicks. onPoiClick gets the card's adapter position as read at
     * click time.
     */
    public interface OnWeekHotViewClickListener {
        void onMoreClick(View view, TripHotRecommend tripHotRecommend);

        void onPoiClick(View view, TripHotPoi tripHotPoi, int i);
    }

    public final class WeekHotAdapter extends BaseRecyclerAdapter<TripHotPoi> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created once in the adapter constructor and reused on every bind to load and cancel
         * image requests.
         */
        private Picasso picasso;

        public final class WeekHotViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final View itemView;
            public final TextView nameView;
            public final TextView priceView;
            public final ImageView tagView;

            /**
             * Looks up the four child views once per inflated item, so binds don't search the view
             * tree again.
             */
            public WeekHotViewHolder(View view) {
                super(view);
                this.itemView = view;
                this.imageView = (ImageView) view.findViewById(R.id.image);
                this.tagView = (ImageView) view.findViewById(R.id.poi_tag);
                this.nameView = (TextView) view.findViewById(R.id.name);
                this.priceView = (TextView) view.findViewById(R.id.price);
            }
        }

        public WeekHotAdapter(Context context, List<TripHotPoi> list) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{TripWeekHotView.this, context, list}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{TripWeekHotView.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripWeekHotView.this, context, list}, this, changeQuickRedirect, false, "", new Class[]{TripWeekHotView.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            this.picasso = Picasso.with(context);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Both item layouts are expected to supply the image, poi_tag, name and price ids that
            // WeekHotViewHolder reads. this.context here is the adapter's inherited field, not the
            // outer view's.
            View itemView = LayoutInflater.from(this.context).inflate(ModuleRankData.ModuleType.POPULAR_RANK_93.value.equalsIgnoreCase(TripWeekHotView.this.rankType) ? R.layout.trip_travel__week_hot_item_93 : R.layout.trip_travel__week_hot_item, viewGroup, false);
            return new WeekHotViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The item is fetched by the holder's current adapter position rather than the bound
            // index i. A null item or a holder of another type is left untouched.
            final TripHotPoi tripHotPoi = getItem(viewHolder.getAdapterPosition());
            if (tripHotPoi != null && (viewHolder instanceof WeekHotViewHolder)) {
                final WeekHotViewHolder weekHotViewHolder = (WeekHotViewHolder) viewHolder;
                // Cancelling first stops a load started for this recycled holder's earlier item
                // from landing after the default image is set.
                if (TextUtils.isEmpty(tripHotPoi.getFrontImg())) {
                    this.picasso.cancelRequest(weekHotViewHolder.imageView);
                    weekHotViewHolder.imageView.setImageResource(R.drawable.bg_default_poi_list);
                } else {
                    // The URL requests a 112 by 112 dp image at quality 80, with dp converted to
                    // pixels by BaseConfig.dp2px.
                    ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(tripHotPoi.getFrontImg());
                    urlBuilder.width = BaseConfig.dp2px(112);
                    urlBuilder.height = BaseConfig.dp2px(112);
                    urlBuilder.quality = 80;
                    String imageUrl = urlBuilder.buildUrl();
                    // POPULAR_RANK_93 cards load through CollectionUtils2.loadImage; other cards
                    // use Picasso with a topic placeholder.
                    if (ModuleRankData.ModuleType.POPULAR_RANK_93.value.equalsIgnoreCase(TripWeekHotView.this.rankType)) {
                        CollectionUtils2.loadImage(TripWeekHotView.this.getContext(), imageUrl, 2, weekHotViewHolder.imageView);
                    } else {
                        this.picasso.load(imageUrl).placeholder(R.drawable.trip_travel__index_topic_default).into(weekHotViewHolder.imageView);
                    }
                }
                // Without a mark image, the badge is hidden and its pending load cancelled. With
                // one, it is made visible again, because a reused holder may have hidden it
                // before.
                if (TextUtils.isEmpty(tripHotPoi.getMarkImg())) {
                    this.picasso.cancelRequest(weekHotViewHolder.tagView);
                    weekHotViewHolder.tagView.setVisibility(View.GONE);
                } else {
                    weekHotViewHolder.tagView.setVisibility(View.VISIBLE);
                    ImageUrlUtils2.ImageUrlBuilder tagUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(tripHotPoi.getMarkImg());
                    tagUrlBuilder.width = BaseConfig.dp2px(40);
                    tagUrlBuilder.height = BaseConfig.dp2px(23);
                    // The transparent placeholder leaves the badge area empty until the 40 by 23
                    // dp tag image loads.
                    this.picasso.load(tagUrlBuilder.buildUrl()).placeholder(R.color.transparent).into(weekHotViewHolder.tagView);
                }
                weekHotViewHolder.nameView.setText(tripHotPoi.getName());
                weekHotViewHolder.priceView.setText(PriceUtils.formatPrice(tripHotPoi.getLowestPrice()));
                // Each bind sets a new listener that captures this item, this holder and the bound
                // index i.
                weekHotViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            IcebergTracker.reportClick("");
                            // Without a listener or context, the click is only tracked: nothing is
                            // dispatched and no channel position is reported.
                            if (TripWeekHotView.this.context != null && TripWeekHotView.this.clickListener != null) {
                                // Items with a null or zero id are reported by booth resource id
                                // and booth id with the bound index. For example, an id of 0 bound
                                // at i = 2 reports position 2, and then onPoiClick runs.
                                if (tripHotPoi.getId() == null || tripHotPoi.getId().longValue() == 0) {
                                    TravelReport.reportChannelHomepageTitledPosition(String.valueOf(tripHotPoi.getBoothResourceId()), String.valueOf(tripHotPoi.getBoothId()), "", tripHotPoi.getName(), i);
                                }
                                // The position is read at click time, so it can differ from i if
                                // items moved after binding.
                                TripWeekHotView.this.clickListener.onPoiClick(view, tripHotPoi, weekHotViewHolder.getAdapterPosition());
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                        }
                    }
                });
                IcebergTracker.clickEvent(weekHotViewHolder.itemView).bid("");
                IcebergTracker.bindTag(weekHotViewHolder.itemView, "");
                // The tracking extras record the POI id and the card's current adapter position.
                IcebergTracker.extras(weekHotViewHolder.itemView).setId(tripHotPoi.getId()).setIndex(viewHolder.getAdapterPosition()).put("", "");
            }
        }
    }

    /**
     * Builds only the empty frame; nothing is shown until setData runs. rankType is stored between
     * the two patch checks, so it is set even when the second check dispatches.
     */
    public TripWeekHotView(@NonNull Context context, String rankType) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, rankType}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, rankType}, this, changeQuickRedirect, false, "", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        this.rankType = rankType;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // inflate attaches the layout to this FrameLayout, so the findViewById calls below search
        // that layout.
        inflate(context, R.layout.trip_travel__week_hot_view, this);
        this.titleView = (TextView) findViewById(R.id.homepage_block_title);
        this.moreView = (TextView) findViewById(R.id.homepage_block_more_text);
        this.recyclerView = (RecyclerView) findViewById(R.id.weekhot_recycler_view);
        // A horizontal LinearLayoutManager lays the cards out in one row that scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        IcebergTracker.bindTag(this.recyclerView, "");
        IcebergTracker.viewEvent(this.recyclerView).bid("");
        IcebergTracker.bindTag(this.recyclerView, "");
        IcebergTracker.extras(this.recyclerView).apply();
        // FOCUS_BLOCK_DESCENDANTS
        setDescendantFocusability(393216);
    }

    /**
     * tripHotRecommend must not be null. Each call replaces the adapter, so all cards are rebuilt
     * rather than updated in place.
     */
    public void setData(final TripHotRecommend tripHotRecommend) {
        if (PatchProxy.isSupport(new Object[]{tripHotRecommend}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TripHotRecommend.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripHotRecommend}, this, changeQuickRedirect, false, "", new Class[]{TripHotRecommend.class}, Void.TYPE);
            return;
        }
        // A null or empty title hides the title view instead of leaving a blank row.
        if (TextUtils.isEmpty(tripHotRecommend.title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(tripHotRecommend.title);
        }
        // The more link needs a subtitle, a uri and more than eight POIs: with 8 POIs, size() <= 8
        // hides it, and with 9 it shows. When subTitle is empty, the check stops before
        // hotPois.size() is called.
        if (TextUtils.isEmpty(tripHotRecommend.subTitle) || tripHotRecommend.hotPois.size() <= 8 || TextUtils.isEmpty(tripHotRecommend.uri)) {
            this.moreView.setVisibility(View.GONE);
        } else {
            this.moreView.setVisibility(View.VISIBLE);
            this.moreView.setText(tripHotRecommend.subTitle);
            // A click notifies the listener if one is set, then opens the uri through
            // CollectionUtils2 either way.
            this.moreView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        if (TripWeekHotView.this.clickListener != null) {
                            TripWeekHotView.this.clickListener.onMoreClick(view, tripHotRecommend);
                        }
                        IcebergTracker.reportClick("");
                        CollectionUtils2.openUri(TripWeekHotView.this.context, tripHotRecommend.uri);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            IcebergTracker.clickEvent(this.moreView).bid("");
            IcebergTracker.bindTag(this.moreView, "");
            IcebergTracker.extras(this.moreView).put("", "");
        }
        // The 93 style uses a bold title at the h16 size and a gray arrow. The default style uses
        // a regular title at the h18 size and a blue arrow. Each branch sets the same four
        // properties.
        if (ModuleRankData.ModuleType.POPULAR_RANK_93.value.equalsIgnoreCase(this.rankType)) {
            this.titleView.getPaint().setFakeBoldText(true);
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps setTextSize
            // from scaling the value again.
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h16));
            this.moreView.setTextColor(ColorUtils.parseColor(""));
            Drawable drawable = getResources().getDrawable(R.drawable.trip_travel__ic_arrow_right_gray);
            // setCompoundDrawables draws nothing without bounds, so the arrow is sized to its
            // minimum width and height before it is placed in the right-hand slot.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.moreView.setCompoundDrawables(null, null, drawable, null);
        } else {
            this.titleView.getPaint().setFakeBoldText(false);
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h18));
            this.moreView.setTextColor(ColorUtils.parseColor(""));
            Drawable drawable = getResources().getDrawable(R.drawable.trip_travel__ic_arrow_right_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.moreView.setCompoundDrawables(null, null, drawable, null);
        }
        // The new adapter gets the view's context and the hotPois list as given.
        this.recyclerView.setAdapter(new WeekHotAdapter(getContext(), tripHotRecommend.hotPois));
    }

    /**
     * Has no patch guard. Clicks read clickListener when they happen, so it may be set before or
     * after setData.
     */
    public void setOnWeekHotViewClickListener(OnWeekHotViewClickListener onWeekHotViewClickListener) {
        this.clickListener = onWeekHotViewClickListener;
    }

    @Override
    public void onAttachedToWindow() {
        // When no patch dispatches, IcebergTracker.onAttach runs before the superclass's attach
        // handling.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            IcebergTracker.onAttach();
            super.onAttachedToWindow();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
    }
}
