/*
 * Renders a PlayMethod's checklist entries as a horizontal row of cards, with an optional trailing
 * footer card that shows a count and opens a "more" link. The constructor inflates the layout,
 * finds the title, "all" and list views, and gives the RecyclerView a horizontal
 * LinearLayoutManager. A PlayMethodAdapter built for the entry list creates and binds the cards,
 * attaches tracking data and wires their clicks. Every click path first notifies the optional
 * PlayMethodClickListener and then opens a URL through the host context, reading both through the
 * static accessors. JumpClickListener applies the same notify-then-open pattern to the
 * PlayMethod's own jumpStr.
 */
package com.meituan.android.travel.homepage.block.playmethod;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.hotelad.view.internal.BaseRecyclerAdapter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PlayMethodView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView titleView;
    TextView allView;
    RecyclerView recyclerView;
    private Context context;
    /**
     * This may be null. Each click handler in this class checks for null before calling it.
     */
    private PlayMethodClickListener clickListener;

    public PlayMethodView(@NonNull Context context) {
        super(context);
        // This is the first of two redirect checks. If either check dispatches, the constructor
        // returns before inflation, and context, titleView, allView and recyclerView stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b29152c6de090ac3ac10f922e085dff9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b29152c6de090ac3ac10f922e085dff9", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a3815562da5c47c0f9e64abc4a32b880", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a3815562da5c47c0f9e64abc4a32b880", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // The layout is inflated directly into this FrameLayout, so the findViewById lookups below
        // search the inflated children.
        inflate(context, R.layout.trip_travel__play_method_view, this);
        this.titleView = (TextView) findViewById(R.id.play_method_title);
        this.allView = (TextView) findViewById(R.id.play_method_all);
        this.recyclerView = (RecyclerView) findViewById(R.id.play_method_recycler_view);
        // Cards are laid out horizontally, so the list scrolls sideways rather than down.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        setDescendantFocusability(393216);
    }

    /**
     * Static accessors let the adapter's click listeners and JumpClickListener read the private
     * listener and context.
     */
    public static PlayMethodClickListener getClickListener(PlayMethodView playMethodView) {
        return playMethodView.clickListener;
    }

    public static Context getHostContext(PlayMethodView playMethodView) {
        return playMethodView.context;
    }

    /**
     * Passing null is allowed and simply turns off the callbacks. URLs are still opened by the
     * click handlers.
     */
    public void setOnPlayMethodClickListener(PlayMethodClickListener playMethodClickListener) {
        this.clickListener = playMethodClickListener;
    }

    /**
     * onJumpClick is called from JumpClickListener with the PlayMethod's jumpStr, and onMoreClick
     * from the footer card with the adapter's jumpStr. onPoiClick is called from a regular card
     * with its entry and adapter position. Each one is called before the matching URL is opened.
     */
    public interface PlayMethodClickListener {
        void onJumpClick(View view, String str);

        void onMoreClick(View view, String str);

        void onPoiClick(View view, PlayMethod.PoiCheckListModel poiCheckListModel, int i);
    }

    /**
     * This non-static inner adapter reaches the enclosing view's listener and context through
     * PlayMethodView.this. View type 1 is a regular card and view type 2 is the footer card.
     */
    public final class PlayMethodAdapter extends BaseRecyclerAdapter<PlayMethod.PoiCheckListModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String cityId;
        private int count;
        private boolean hasFooter;
        private String jumpStr;
        /**
         * When a footer is shown, the row count is fixed at 7 rather than taken from the list. It
         * stays at 0 if the constructor is dispatched, which leaves the list showing nothing.
         */
        private int itemCount;

        /**
         * The parameters map as follows: str becomes jumpStr for the footer, i the count shown on
         * the footer, str2 the cityId used in tracking, and z whether a footer is shown.
         */
        public PlayMethodAdapter(Context context, List<PlayMethod.PoiCheckListModel> list, String str, int i, String str2, boolean z) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{PlayMethodView.this, context, list, str, new Integer(i), str2, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "faf6c8baef927875f6d7612d7e377285", 6917529027641081856L, new Class[]{PlayMethodView.class, Context.class, List.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PlayMethodView.this, context, list, str, new Integer(i), str2, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "faf6c8baef927875f6d7612d7e377285", new Class[]{PlayMethodView.class, Context.class, List.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.hasFooter = false;
            this.jumpStr = str;
            this.count = i;
            this.hasFooter = z;
            // For example, with z true there are 7 rows: positions 0 to 5 are bound from the list
            // and position 6 is the footer. With z false, a 4-entry list gives 4 rows and no
            // footer.
            if (z) {
                this.itemCount = 7;
            } else {
                this.itemCount = list.size();
            }
            this.cityId = str2;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "e8090a83c73954f59ca1f771feea313b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "e8090a83c73954f59ca1f771feea313b", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Rows are inflated with the adapter's own context. They are not attached to the
            // parent, because RecyclerView adds them itself.
            LayoutInflater from = LayoutInflater.from(this.context);
            if (i == 2) {
                return new ItemViewHolder(from.inflate(R.layout.trip_travel__play_method_item_footer, viewGroup, false), 2);
            }
            // Any view type other than 1 or 2 yields null, but getItemViewType only ever returns
            // those two.
            if (i != 1) {
                return null;
            }
            return new ItemViewHolder(from.inflate(R.layout.trip_travel__play_method_item, viewGroup, false), 1);
        }

        @Override
        public final int getItemCount() {
            return this.itemCount;
        }

        @Override
        public final int getItemViewType(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "24e3c5663a6a80c537006108e1c5bf83", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "24e3c5663a6a80c537006108e1c5bf83", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // Only the last row becomes the footer, and only when hasFooter is true. With
            // itemCount 7, position 6 is type 2 and positions 0 to 5 are type 1.
            if (this.hasFooter && i == this.itemCount - 1) {
                return 2;
            }
            return 1;
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public View mask;
            public ImageView image;
            public TextView number;
            public TextView name;
            public TextView recommend;
            public View rootView;

            /**
             * Which views are looked up depends on the type. A type-1 holder leaves number null,
             * and a type-2 holder leaves mask, image, name and recommend null, so binding must
             * touch only the views for the holder's own type.
             */
            public ItemViewHolder(View view, int i) {
                super(view);
                this.rootView = view;
                if (i == 1) {
                    this.mask = view.findViewById(R.id.play_method_item_mask);
                    this.image = (ImageView) view.findViewById(R.id.play_method_item_image);
                    this.name = (TextView) view.findViewById(R.id.play_method_item_poiname);
                    this.recommend = (TextView) view.findViewById(R.id.play_method_item_recommend);
                } else if (i == 2) {
                    this.number = (TextView) view.findViewById(R.id.play_method_scenic_number);
                }
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder uVar, int i) {
            if (!PatchProxy.isSupport(new Object[]{uVar, new Integer(i)}, this, changeQuickRedirect, false, "977b3ececd8f6a82ca5b938c0f96bcf4", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                // The type and position come from the holder itself rather than from the parameter
                // i. The position is captured in this bind's click listener.
                int itemViewType = uVar.getItemViewType();
                int adapterPosition = uVar.getAdapterPosition();
                if (itemViewType == 2) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) uVar;
                    // For example, count 25 shows "25个" on the footer.
                    itemViewHolder.number.setText(this.count + "个");
                    itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9ad7d91859a2fc032aed38a17930adbe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9ad7d91859a2fc032aed38a17930adbe", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // The listener is told first. The footer then opens jumpStr as given
                            // whenever the host context is non-null.
                            if (PlayMethodView.getClickListener(PlayMethodView.this) != null) {
                                PlayMethodView.getClickListener(PlayMethodView.this).onMoreClick(view, PlayMethodAdapter.this.jumpStr);
                            }
                            if (PlayMethodView.getHostContext(PlayMethodView.this) != null) {
                                CollectionUtils2.openUrl(PlayMethodView.getHostContext(PlayMethodView.this), PlayMethodAdapter.this.jumpStr);
                            }
                        }
                    });
                } else if (itemViewType == 1) {
                    // item lookup at the adapter position
                    PlayMethod.PoiCheckListModel poiCheckListModel = (PlayMethod.PoiCheckListModel) (PatchProxy.isSupport(new Object[]{new Integer(adapterPosition)}, this, BaseRecyclerAdapter.changeQuickRedirect, false, "e30dc0b2721d3a17941a83f0f2e58979", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(adapterPosition)}, this, BaseRecyclerAdapter.changeQuickRedirect, false, "e30dc0b2721d3a17941a83f0f2e58979", new Class[]{Integer.TYPE}, Object.class) : super.dataList.get(adapterPosition));
                    // A null entry, or a holder of another class, leaves the recycled view showing
                    // whatever it held before.
                    if (poiCheckListModel != null && (uVar instanceof ItemViewHolder)) {
                        ItemViewHolder itemViewHolder2 = (ItemViewHolder) uVar;
                        // The mask background is reapplied on every bind, so a recycled holder
                        // always ends up with it.
                        itemViewHolder2.mask.setBackgroundResource(R.drawable.trip_travel__destination_collection_mask_background);
                        itemViewHolder2.name.setText(poiCheckListModel.listName);
                        // The count and info are joined into one line. For example, poiCount 12
                        // and poiInfo "A" yield "12个景点：A".
                        itemViewHolder2.recommend.setText(poiCheckListModel.poiCount + "个景点：" + poiCheckListModel.poiInfo);
                        // It is set on every bind, whatever state the recycled
                        // holder had.
                        itemViewHolder2.image.setVisibility(View.VISIBLE);
                        itemViewHolder2.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // A request URL is built for the card's image at 230 by 140 dp, converted
                        // to pixels for the current screen, and loaded through the host context.
                        ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(poiCheckListModel.frontImg);
                        imageUrlBuilder.width = TravelCompatUtils.convertDpToPx(230);
                        imageUrlBuilder.height = TravelCompatUtils.convertDpToPx(140);
                        CollectionUtils2.loadImage(PlayMethodView.getHostContext(PlayMethodView.this), imageUrlBuilder.buildUrl(), 2, itemViewHolder2.image);
                        // The click and view tracking IDs are attached to the card's root view.
                        // The view event is marked for aggregation.
                        IcebergTracker.clickEvent(itemViewHolder2.rootView).cid("channelhomepage_travel_zby").bid("b_enaodtxg");
                        IcebergTracker.viewEvent(itemViewHolder2.rootView).cid("channelhomepage_travel_zby").bid("b_sl4l0s7t").enableAggregated();
                        // The tracking extras record the city, the adapter position as a string,
                        // the list name and the list ID. For example, position 3 is stored as "3".
                        IcebergTracker.extras(itemViewHolder2.rootView).put("city_id", this.cityId).put("position_id", String.valueOf(adapterPosition)).put("qd_title", poiCheckListModel.listName).put("list_id", String.valueOf(poiCheckListModel.listId));
                        // The listener captures this bind's entry and position. Rebinding the
                        // holder replaces the listener, so a click always reports the entry most
                        // recently bound to it.
                        itemViewHolder2.rootView.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e29dd1694c0560134e82ee36e1e34a4f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e29dd1694c0560134e82ee36e1e34a4f", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                if (PlayMethodView.getClickListener(PlayMethodView.this) != null) {
                                    PlayMethodView.getClickListener(PlayMethodView.this).onPoiClick(view, poiCheckListModel, adapterPosition);
                                }
                                // A URL is opened only when the host context exists and jumpUrl is
                                // non-empty. In that case the list tag is reported just before
                                // navigating, while the listener callback above runs either way.
                                if (PlayMethodView.getHostContext(PlayMethodView.this) != null && !TextUtils.isEmpty(poiCheckListModel.jumpUrl)) {
                                    HomepageEventTracker.reportListTag(String.valueOf(poiCheckListModel.listId), poiCheckListModel.listName);
                                    CollectionUtils2.openUrl(PlayMethodView.getHostContext(PlayMethodView.this), poiCheckListModel.jumpUrl);
                                }
                            }
                        });
                    }
                }
            } else {
                // When a redirect is installed, the whole bind is handed to the dispatched call
                // and none of the steps above run.
                PatchProxy.accessDispatch(new Object[]{uVar, new Integer(i)}, this, changeQuickRedirect, false, "977b3ececd8f6a82ca5b938c0f96bcf4", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            }
        }
    }

    /**
     * This is static, so it carries the view and the PlayMethod explicitly instead of an outer
     * reference. Both are fixed at construction.
     */
    public static final class JumpClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PlayMethod playMethod;
        public final PlayMethodView playMethodView;

        public JumpClickListener(PlayMethodView playMethodView, PlayMethod playMethod) {
            this.playMethodView = playMethodView;
            this.playMethod = playMethod;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5bf83182027f7443a190c2fc931aed33", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                // The listener is notified only when one is set. The URL below is opened either
                // way.
                if (PlayMethodView.getClickListener(this.playMethodView) != null) {
                    PlayMethodView.getClickListener(this.playMethodView).onJumpClick(view, this.playMethod.jumpStr);
                }
                // This opens the PlayMethod's jumpStr through the view's stored context, with no
                // check on the context or the string.
                CollectionUtils2.openUrl(PlayMethodView.getHostContext(this.playMethodView), this.playMethod.jumpStr);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5bf83182027f7443a190c2fc931aed33", new Class[]{View.class}, Void.TYPE);
        }
    }
}
