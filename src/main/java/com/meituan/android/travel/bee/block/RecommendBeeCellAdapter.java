/*
 * Feeds a grid of recommendable items, where each cell shows an image, a title and a praise icon
 * on a rounded, shadowed card. A click on a cell logs an event, flips the cell's own isSelect flag
 * and swaps the icon in place. It then reports the cell through the DataStatusListener. The owning
 * view supplies the cells through setCells and writes poiId and listener directly. A new selection
 * is refused once selectedCount reaches 20.
 */
package com.meituan.android.travel.bee.block;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.transformation.RoundedCornerTransformation;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.RoundedBackgroundBuilder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RecommendBeeCellAdapter extends RecyclerView.Adapter<RecommendBeeCellAdapter.CellViewHolder> {
    /**
     * Each method below first asks PatchProxy whether it supports this call; if it does, the call
     * goes through accessDispatch and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list is held by reference, not copied, so the setSelect calls in the click handler
     * change the caller's cell objects.
     */
    private List<TravelRecommendBeeData.RecommendBeeCell> cells;
    private Context context;
    /**
     * Set by TravelRecommendBeeView.setData. When it is null, clicks still toggle cells but
     * nothing is reported.
     */
    TravelRecommendBeeView.DataStatusListener listener;
    /**
     * Also copied in by setData, and used only as the poi_id label of the click event.
     */
    String poiId;
    /**
     * Compared against the limit of 20 before a cell may be selected; this class reads it but
     * never changes it.
     */
    int selectedCount;

    /**
     * Holds the views of one cell; the layout's root must be a LinearLayout, or the cast in the
     * constructor fails.
     */
    public class CellViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public TextView title;
        public ImageView image;
        public ImageView praise;

        public CellViewHolder(View view) {
            super(view);
            this.root = (LinearLayout) view;
            this.image = (ImageView) view.findViewById(R.id.recommend_bee_cell_image);
            this.title = (TextView) view.findViewById(R.id.recommend_bee_cell_title);
            this.praise = (ImageView) view.findViewById(R.id.recommend_bee_cell_praise);
        }
    }

    /**
     * Keeps only the context used for inflating, resources and image loading; if the call is
     * dispatched, context stays null.
     */
    public RecommendBeeCellAdapter(Context context2) {
        if (PatchProxy.isSupport(new Object[]{context2}, this, changeQuickRedirect, false, "a5a3ddd02895fd234d09b6aa6bc9f703", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2}, this, changeQuickRedirect, false, "a5a3ddd02895fd234d09b6aa6bc9f703", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context2;
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3f25513999fbf7b0fcee5751568a2dd", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3f25513999fbf7b0fcee5751568a2dd", new Class[0], Integer.TYPE)).intValue();
        }
        // A null cells field means nothing has been set yet, which shows an empty grid instead of
        // throwing.
        if (this.cells != null) {
            return this.cells.size();
        }
        return 0;
    }

    public final void setCells(List<TravelRecommendBeeData.RecommendBeeCell> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "3a513463bd1351b94f52c7f44decf682", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "3a513463bd1351b94f52c7f44decf682", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Replaces the whole list and redraws every cell; a null list empties the grid.
        this.cells = list;
        notifyDataSetChanged();
    }

    /**
     * Static accessors that the anonymous click listener in onBindViewHolder uses to read the
     * adapter's package fields.
     */
    public static TravelRecommendBeeView.DataStatusListener getListener(RecommendBeeCellAdapter recommendBeeCellAdapter) {
        return recommendBeeCellAdapter.listener;
    }

    public static String getPoiId(RecommendBeeCellAdapter recommendBeeCellAdapter) {
        return recommendBeeCellAdapter.poiId;
    }

    public static int getSelectedCount(RecommendBeeCellAdapter recommendBeeCellAdapter) {
        return recommendBeeCellAdapter.selectedCount;
    }

    @Override
    public final CellViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CellViewHolder cellViewHolder;
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5f9424a9cff273f2b621de39ae34a6a9", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, CellViewHolder.class)) {
            return (CellViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "5f9424a9cff273f2b621de39ae34a6a9", new Class[]{ViewGroup.class, Integer.TYPE}, CellViewHolder.class);
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__recommend_bee_cell, viewGroup, false);
        // Styles the inflated card with 6dp corners, a 3dp shadow in the shadow color offset by
        // (0, 2), and a white fill, all set on the builder before apply() runs.
        RoundedBackgroundBuilder roundedBackgroundBuilder = new RoundedBackgroundBuilder(inflate);
        roundedBackgroundBuilder.setCornerRadius(DisplayUtils.dp2px(this.context, 6.0f));
        roundedBackgroundBuilder.shadowColor = this.context.getResources().getColor(R.color.trip_travel__recommend_bee_shadow);
        roundedBackgroundBuilder.setShadowOffset(0, 2);
        roundedBackgroundBuilder.setShadowRadius(DisplayUtils.dp2px(this.context, 3.0f));
        roundedBackgroundBuilder.fillColor = this.context.getResources().getColor(R.color.trip_travel__hotel_package_label_white);
        roundedBackgroundBuilder.apply();
        cellViewHolder = new CellViewHolder(inflate);
        return cellViewHolder;
    }

    @Override
    public final void onBindViewHolder(final CellViewHolder cellViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{cellViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "dc6788fcda769242e610cf41b2185d07", 4611686018427387904L, new Class[]{CellViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cellViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "dc6788fcda769242e610cf41b2185d07", new Class[]{CellViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // cells is non-null here, because getItemCount returns 0 when it is null and no position
        // is bound then. A null entry skips all binding, so a recycled holder keeps the image,
        // title and click listener of the cell it showed before.
        final TravelRecommendBeeData.RecommendBeeCell recommendBeeCell = this.cells.get(i);
        if (recommendBeeCell != null) {
            CollectionUtils2.loadImage(this.context, recommendBeeCell.getImageUrl(), 6, cellViewHolder.image, R.drawable.trip_travel__poi_detail_bee_img_holder, RoundedCornerTransformation.CornerType.ALL);
            cellViewHolder.title.setText(recommendBeeCell.getTitle());
            // The icon mirrors the cell's isSelect flag, so a rebind after notifyDataSetChanged
            // shows the stored choice.
            if (recommendBeeCell.isSelect()) {
                cellViewHolder.praise.setImageResource(R.drawable.trip_travel__recommend_bee_select);
            } else {
                cellViewHolder.praise.setImageResource(R.drawable.trip_travel__recommend_bee_no_select);
            }
            // The listener captures this cell and this holder. Each non-null bind sets a new one,
            // so a recycled holder acts on the cell it shows now.
            cellViewHolder.root.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7318110d8d806225afbf63668b99267", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7318110d8d806225afbf63668b99267", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is logged before any state check, so the event is sent even when
                    // the selection is refused at the limit.
                    MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
                    mgeEventBuilder.valBid = "b_v9fgtjoq";
                    mgeEventBuilder.valCid = "c_1piijzic";
                    mgeEventBuilder.eventName = EventName.CLICK;
                    mgeEventBuilder.addLabel("poi_id", RecommendBeeCellAdapter.getPoiId(RecommendBeeCellAdapter.this)).addLabel("item_id", Integer.valueOf(recommendBeeCell.getProjId())).send();
                    // Unselecting is always allowed, but selecting needs selectedCount below 20.
                    // With 19 it goes ahead; with 20 a toast appears and the method returns before
                    // the listener is called, leaving the cell unchanged.
                    if (recommendBeeCell.isSelect()) {
                        recommendBeeCell.setSelect(false);
                        // The icon is swapped on the holder directly rather than through a notify
                        // call, so only this cell is redrawn.
                        cellViewHolder.praise.setImageResource(R.drawable.trip_travel__recommend_bee_no_select);
                    } else if (RecommendBeeCellAdapter.getSelectedCount(RecommendBeeCellAdapter.this) >= 20) {
                        TravelCompatUtils.showViewToast(cellViewHolder.root, "最多只能推荐20个", false);
                        return;
                    } else {
                        recommendBeeCell.setSelect(true);
                        cellViewHolder.praise.setImageResource(R.drawable.trip_travel__recommend_bee_select);
                    }
                    // The listener hears every accepted toggle along with the changed cell, and it
                    // can read the new state from isSelect.
                    if (RecommendBeeCellAdapter.getListener(RecommendBeeCellAdapter.this) != null) {
                        RecommendBeeCellAdapter.getListener(RecommendBeeCellAdapter.this).onCellChanged(recommendBeeCell);
                    }
                }
            });
        }
    }
}
