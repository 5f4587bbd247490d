/*
 * Binds a list of destination districts into RecyclerView rows. Each row shows a cover image, the
 * district name and up to two price sections, one for free tours and one for group tours.
 * onCreateViewHolder inflates a row and gives it the listener passed to the constructor.
 * onBindViewHolder first tags the row with tracking data for its position and then loads the image
 * through Picasso. It fills each price section with bindTourSection, which hides a whole section
 * when there is no price and hides single text views that have no text. Each method and
 * constructor consults PatchProxy before doing its own work; when PatchProxy reports support,
 * accessDispatch runs and the body is skipped.
 */
package com.meituan.android.travel.homepage.block.destination;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.hotelad.utils.HPlusUIUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.android.travel.utils.CornerTransformation;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DestinationAdapter extends BaseRecyclerViewAdapter<Destination.DistrictListBean, DestinationAdapter.DestinationViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to every holder that onCreateViewHolder makes. It is assigned only when the
     * constructor runs its own body rather than the patched path.
     */
    private OnItemClickListener clickListener;

    /**
     * Looks up each row view once per holder, so binding a row does no findViewById calls. The
     * free-tour fields and the group-tour fields mirror each other, so bindTourSection can fill
     * either section.
     */
    public class DestinationViewHolder extends ClickableViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView image;
        TextView nameView;
        View freeTourContainer;
        TextView freeTourDesc;
        TextView freeTourPrice;
        TextView freeTourPriceSuffix;
        View groupTourContainer;
        TextView groupTourDesc;
        TextView groupTourPrice;
        TextView groupTourPriceSuffix;

        public DestinationViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            if (PatchProxy.isSupport(new Object[]{DestinationAdapter.this, itemView, itemClickListener}, this, changeQuickRedirect, false, "dcf2677df4862f00783209bd2bfd114e", 6917529027641081856L, new Class[]{DestinationAdapter.class, View.class, OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DestinationAdapter.this, itemView, itemClickListener}, this, changeQuickRedirect, false, "dcf2677df4862f00783209bd2bfd114e", new Class[]{DestinationAdapter.class, View.class, OnItemClickListener.class}, Void.TYPE);
                return;
            }
            // Each lookup assumes the row layout defines the id. A missing id leaves the field
            // null, and the later setText or setVisibility call on it throws.
            image = (ImageView) itemView.findViewById(R.id.image);
            nameView = (TextView) itemView.findViewById(R.id.name);
            freeTourContainer = itemView.findViewById(R.id.free_tour);
            freeTourDesc = (TextView) itemView.findViewById(R.id.free_tour_desc);
            freeTourPrice = (TextView) itemView.findViewById(R.id.free_tour_price);
            freeTourPriceSuffix = (TextView) itemView.findViewById(R.id.free_tour_price_postfix);
            groupTourContainer = itemView.findViewById(R.id.group_tour);
            groupTourDesc = (TextView) itemView.findViewById(R.id.group_tour_desc);
            groupTourPrice = (TextView) itemView.findViewById(R.id.group_tour_price);
            groupTourPriceSuffix = (TextView) itemView.findViewById(R.id.group_tour_price_postfix);
        }

        /**
         * The price text alone decides whether the whole section shows. With a null price, the
         * container is set to GONE and the description and suffix are left untouched even if they
         * have text. For example, a district with freeTourStr set but freeTourPriceStr null shows
         * no free-tour section. Otherwise the container is set to VISIBLE explicitly, because a
         * recycled holder may still be GONE from an earlier row.
         */
        void bindTourSection(View container, TextView desc, TextView price, TextView postfix,
                             Destination.DistrictListBean.FormatText descStr, Destination.DistrictListBean.FormatText priceStr, Destination.DistrictListBean.FormatText postfixStr) {

            if (PatchProxy.isSupport(new Object[]{container, desc, price, postfix, descStr, priceStr, postfixStr}, this, changeQuickRedirect, false, "a3352fafcd8b88718b1f53f7625c5a39", 4611686018427387904L, new Class[]{View.class, TextView.class, TextView.class, TextView.class, Destination.DistrictListBean.FormatText.class, Destination.DistrictListBean.FormatText.class, Destination.DistrictListBean.FormatText.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, desc, price, postfix, descStr, priceStr, postfixStr}, this, changeQuickRedirect, false, "a3352fafcd8b88718b1f53f7625c5a39", new Class[]{View.class, TextView.class, TextView.class, TextView.class, Destination.DistrictListBean.FormatText.class, Destination.DistrictListBean.FormatText.class, Destination.DistrictListBean.FormatText.class}, Void.TYPE);
                return;
            }
            if (priceStr == null) {
                container.setVisibility(View.GONE);
                return;
            }

            container.setVisibility(View.VISIBLE);
            bindText(desc, descStr);
            bindText(price, priceStr);
            bindText(postfix, postfixStr);
        }

        /**
         * Null or empty text makes the view INVISIBLE rather than GONE, so it keeps its space and
         * the other views in the section stay where they are. Text, colour and style are set again
         * on every bind, so a recycled view takes the current item's values.
         */
        private void bindText(TextView textView, Destination.DistrictListBean.FormatText formatText) {
            if (PatchProxy.isSupport(new Object[]{textView, formatText}, this, changeQuickRedirect, false, "4ccff9f8de505ffeab1b12bfd956fffb", 4611686018427387904L, new Class[]{TextView.class, Destination.DistrictListBean.FormatText.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textView, formatText}, this, changeQuickRedirect, false, "4ccff9f8de505ffeab1b12bfd956fffb", new Class[]{TextView.class, Destination.DistrictListBean.FormatText.class}, Void.TYPE);
                return;
            }
            if (formatText == null || TextUtils.isEmpty(formatText.text)) {
                textView.setVisibility(View.INVISIBLE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(formatText.text);
            textView.setTextColor(HPlusUIUtils.parseColor(formatText.color, textView.getCurrentTextColor()));
            textView.setTypeface(textView.getTypeface(), formatText.bold ? Typeface.BOLD : Typeface.NORMAL);

        }
    }

    /**
     * In RecyclerView's contract the second argument is the view type, not a position. It goes
     * unused here because every row inflates the same layout. Inflating with attachToRoot false
     * lets RecyclerView attach the row itself while the parent's layout params still apply.
     */
    @Override
    public DestinationViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, "5c8284cc2238b3aff819cf9dc30f0962", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DestinationViewHolder.class)) {
            return (DestinationViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position)}, this, changeQuickRedirect, false, "5c8284cc2238b3aff819cf9dc30f0962", new Class[]{ViewGroup.class, Integer.TYPE}, DestinationViewHolder.class);
        }
        return new DestinationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_travel__homepage_destination_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(DestinationViewHolder holder, int position) {
        DestinationViewHolder vh = holder;
        if (PatchProxy.isSupport(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, "a112af7440ea3b891907ae3a340a89fc", 4611686018427387904L, new Class[]{DestinationViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, "a112af7440ea3b891907ae3a340a89fc", new Class[]{DestinationViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        Destination.DistrictListBean bean = getItem(position);
        //埋点
        IcebergTracker.clickEvent(vh.itemView)
                .cid("channelhomepage_travel_zby")
                .bid("b_h1bdve8g")
                .enableAggregated();
        // Tracking data is attached to the row at bind time, so a recycled row is tagged again
        // with its new position and name. The position is stored as a decimal string; for example,
        // the third card is tagged "2".
        IcebergTracker.extras(vh.itemView)
                .put("module", "gofar_destination")
                .put("position", String.valueOf(position))
                .setTitle(bean.name);
        // A second PatchProxy check, this one against the holder's own redirect field, lets the
        // view binding below be patched apart from the tracking above.
        if (PatchProxy.isSupport(new Object[]{bean}, vh, DestinationViewHolder.changeQuickRedirect, false, "07586d65f3f16d0629610816ec95339f", 4611686018427387904L, new Class[]{Destination.DistrictListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, vh, DestinationViewHolder.changeQuickRedirect, false, "07586d65f3f16d0629610816ec95339f", new Class[]{Destination.DistrictListBean.class}, Void.TYPE);
        } else {
            Context context = vh.itemView.getContext();
            Context appCtx = context.getApplicationContext();
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(bean.image);
            // The image is requested at a width of 109 dp converted to pixels, for example 327 on
            // a screen with density 3.
            imageUrlBuilder.width = CollectionUtils2.dp2px(109);
            String imageUrl = imageUrlBuilder.buildUrl();
            CornerTransformation sticker = new CornerTransformation(appCtx, DisplayUtils.dp2px(context, 2.0f), 0, CornerTransformation.CornerType.BOTTOM_RIGHT);

            // The same drawable serves as both placeholder and error image, so a failed load looks
            // the same as one still loading. Picasso applies the transformations in list order, so
            // the corner transformation works on the output of the first one.
            Picasso.with(appCtx)
                    .load(imageUrl)
                    .placeholder(R.drawable.trip_travel__bg_loading_poi_list)
                    .error(R.drawable.trip_travel__bg_loading_poi_list)
                    .transform(java.util.Arrays.asList(new Transformation[]{new com.squareup.picasso.bitmap.a(appCtx), sticker}))
                    .into(vh.image);

            vh.nameView.setText(bean.name);

            // Both sections use bean.start as their suffix. Each section shows only when its own
            // price text is non-null, so a district can show both sections, one or none.
            vh.bindTourSection(vh.freeTourContainer, vh.freeTourDesc, vh.freeTourPrice, vh.freeTourPriceSuffix,
                    bean.freeTourStr, bean.freeTourPriceStr, bean.start);
            vh.bindTourSection(vh.groupTourContainer, vh.groupTourDesc, vh.groupTourPrice, vh.groupTourPriceSuffix,
                    bean.groupTourStr, bean.groupTourPriceStr, bean.start);
        }
    }

    /**
     * The context and list go to the base adapter. The listener is kept so that onCreateViewHolder
     * can pass it to each holder.
     */
    public DestinationAdapter(Context context, List<Destination.DistrictListBean> dataList,
                              OnItemClickListener itemClickListener) {
        super(context, dataList);
        if (PatchProxy.isSupport(new Object[]{context, dataList, itemClickListener}, this, changeQuickRedirect, false, "f929d71f8a3c7f3bebc127770a98c7b0", 6917529027641081856L, new Class[]{Context.class, List.class, OnItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dataList, itemClickListener}, this, changeQuickRedirect, false, "f929d71f8a3c7f3bebc127770a98c7b0", new Class[]{Context.class, List.class, OnItemClickListener.class}, Void.TYPE);
            return;
        }
        this.clickListener = itemClickListener;
    }

}
