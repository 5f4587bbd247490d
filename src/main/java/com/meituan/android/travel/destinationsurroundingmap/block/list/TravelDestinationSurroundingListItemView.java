/*
 * Renders one surrounding item as a fixed-height horizontal row filled from an Item: image, title,
 * labels, distance and description. The constructor builds the row from a layout and routes taps
 * to an OnItemClickListener along with the item last bound by setData. SurroundingListAdapter
 * creates these rows, binds them through setData and decides their background from
 * Item.isHighlighted.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.LabelLayout;
import com.meituan.android.travel.widgets.LabelView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelDestinationSurroundingListItemView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the data the row displays. isHighlighted sets the row's background in the adapter
     * and the scroll target in the list view, and getPoiId is what a tap sends on.
     */
    public interface Item {

        String getImageUrl();

        /**
         * The row passes its own context when asking for label styles.
         */
        List<LabelView.LabelStyle> getLabels(Context context);

        String getTitle();

        String getDistance();

        String getDesc();

        boolean isHighlighted();

        String getPoiId();
    }

    public interface OnItemClickListener {

        void onClick(TravelDestinationSurroundingListItemView view, Item item);
    }

    private ImageView image;
    private TextView title;
    private LabelLayout labelLayout;
    private TextView distance;
    private TextView desc;

    private Item item;

    /**
     * Null until set; a tap with no listener is ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public TravelDestinationSurroundingListItemView(Context context) {
        super(context);
        // Either PatchProxy check can hand the rest of construction to a registered replacement,
        // in which case the setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "34d2b3866bae536624d7437822e96ca9", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "34d2b3866bae536624d7437822e96ca9", new Class[]{Context.class}, void.class);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4102dc06f74a8681eff984358c9dfaec", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4102dc06f74a8681eff984358c9dfaec", new Class[]{Context.class}, void.class);
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.trip_travel__poi_detail_item_selector);

        final int hPad = DisplayUtils.dp2px(context, 15);
        // The 15dp goes on left and right only; top and bottom padding are kept as they were.
        setPadding(hPad, getPaddingTop(), hPad, getPaddingBottom());

        // MATCH_PARENT wide and 98dp tall. The adapter wraps these params for the ListView, and
        // the drawer's half-open height uses the same 98dp.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 98)));

        // The layout is inflated into this row itself, so the findViewById lookups below search
        // its children.
        inflate(context, R.layout.trip_travel__destination_surrounding_list_item_view, this);

        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        labelLayout = (LabelLayout) findViewById(R.id.lab_layout);
        distance = (TextView) findViewById(R.id.distance);
        desc = (TextView) findViewById(R.id.desc);

        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f8d83f583c9cf15d44b2ffa3f98b533b", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f8d83f583c9cf15d44b2ffa3f98b533b", new Class[]{View.class}, void.class);
                    return;
                }
                if (itemClickListener != null) {
                    // Sends the item from the last setData call, which is null if the row is
                    // tapped before any binding.
                    itemClickListener.onClick(TravelDestinationSurroundingListItemView.this, item);
                }
            }
        });
    }

    public void setData(Item item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6978899ea55ce42d65184b081bced69a", 4611686018427387904L, new Class[]{Item.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6978899ea55ce42d65184b081bced69a", new Class[]{Item.class}, void.class);
            return;
        }
        // Binding is skipped when the same Item instance arrives again, as when
        // notifyDataSetChanged redraws unchanged rows, so the image is not reloaded and the labels
        // are not rebuilt. A different instance, even with equal content, is always rebound.
        if (this.item == null || this.item != item) {
            this.item = item;
            CollectionUtils2.loadImage(getContext(), item.getImageUrl(), image);
            title.setText(item.getTitle());
            title.requestLayout();
            labelLayout.setLabels(item.getLabels(getContext()));
            distance.setText(item.getDistance());
            desc.setText(item.getDesc());
        }
    }
}
