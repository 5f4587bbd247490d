/*
 * Binds a list of time-limited deals to RecyclerView cards. onCreateViewHolder inflates one card
 * layout and gives it a rounded, shadowed white background, and the view holder looks up the
 * card's child views once. onBindViewHolder then fills those views from the TimeDeal at the
 * position: image, title, sold count, price with its labels, a struck-through original price and
 * an optional gradient buy button. Each bind also reports the deal's id and position to an
 * optional OnDealActionListener. Each method and constructor first asks PatchProxy whether a patch
 * replaces it, and if so dispatches to the patch in place of the code after the check.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.transformation.RoundedCornersTransformation;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.bean.NormalTag;
import com.meituan.android.travel.hoteltrip.list.bean.TimeDeal;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.android.travel.widgets.RoundedBackgroundBuilder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TimeDealAdapter extends BaseRecyclerViewAdapter<TimeDeal, TimeDealAdapter.TimeDealViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; when null, binds report nothing. Item clicks reach the listener handed to each
     * holder in onCreateViewHolder, not this field.
     */
    OnDealActionListener clickListener;

    /**
     * The base adapter keeps the context and data; onCreateViewHolder reads the context back as
     * this.context. A patch, when present, runs after the base constructor.
     */
    public TimeDealAdapter(Context context, List<TimeDeal> data) {
        super(context, data);
        if (!PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, "cc0ba5e390851ce61f5f8085089446ee", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, data}, this, changeQuickRedirect, false, "cc0ba5e390851ce61f5f8085089446ee", new Class[]{Context.class, List.class}, Void.TYPE);
    }

    /**
     * The styling below runs once per created holder, not on every bind, so recycled cards keep
     * their background without redoing it.
     */
    @Override
    public final TimeDealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8f8c88b0b960b55bd24405b43401b90d", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, TimeDealViewHolder.class)) {
            return (TimeDealViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8f8c88b0b960b55bd24405b43401b90d", new Class[]{ViewGroup.class, Integer.TYPE}, TimeDealViewHolder.class);
        }
        // attachToRoot is false because RecyclerView attaches the item itself; parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__jj_list_cell, parent, false);
        // All dp sizes are converted to pixels with the adapter's context: 6dp corners and an 8dp
        // shadow radius. The builder is fully configured before apply() sets the result on the
        // inflated cell.
        RoundedBackgroundBuilder builder = new RoundedBackgroundBuilder(view);
        builder.setCornerRadius(DisplayUtils.dp2px(this.context, 6.0f));
        builder.shadowColor = this.context.getResources().getColor(R.color.trip_travel__jj_timelimit_shadow);
        builder.setShadowOffset(0, 2);
        builder.setShadowRadius(DisplayUtils.dp2px(this.context, 8.0f));
        builder.fillColor = this.context.getResources().getColor(R.color.trip_travel__hotel_package_label_white);
        builder.apply();
        return new TimeDealViewHolder(view, this.listener);
    }

    /**
     * Reports the deal as shown, then fills the holder. A second PatchProxy check lets a patch
     * replace only the filling part, and by then the shown callback has already fired.
     */
    @Override
    public final void onBindViewHolder(TimeDealViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "79192389e317d28636b898c620aaa3c3", 4611686018427387904L, new Class[]{TimeDealViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "79192389e317d28636b898c620aaa3c3", new Class[]{TimeDealViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TimeDeal data = getItem(position);
        // Fires on every bind, so a deal scrolled out and back in is reported again with its
        // current position.
        if (this.clickListener != null) {
            this.clickListener.onDealShown(data.id, position);
        }
        if (PatchProxy.isSupport(new Object[]{data}, holder, TimeDealViewHolder.changeQuickRedirect, false, "076cdbfc7d176fb06438b97cbeec641b", 4611686018427387904L, new Class[]{TimeDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, holder, TimeDealViewHolder.changeQuickRedirect, false, "076cdbfc7d176fb06438b97cbeec641b", new Class[]{TimeDeal.class}, Void.TYPE);
            return;
        }
        Context context = holder.itemView.getContext();
        CollectionUtils2.loadImage(context, data.getHeadImg(), 6, holder.image, R.drawable.trip_travel__poi_detail_bee_img_holder);
        holder.title.setText(data.title);
        // The count is appended to a fixed prefix as is, with no number formatting.
        holder.sellCount.setText("已售" + data.solds);
        // A zero or negative price counts as no price. Only the post label then stays visible and
        // shows the no-price text.
        if (data.priceByCent > 0) {
            // All three views are made visible again, because a recycled holder may still have
            // them GONE from a no-price bind.
            holder.pricePre.setVisibility(View.VISIBLE);
            holder.pricePost.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(CollectionUtils2.formatPrice(data.priceByCent));
            // The layout's original label is restored here, because a recycled holder may still
            // show the no-price text from an earlier bind.
            holder.pricePost.setText(holder.pricePostText);
        } else {
            holder.pricePre.setVisibility(View.GONE);
            holder.pricePost.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
            holder.pricePost.setText("暂无价格");
        }
        // The original price appears only when positive; valueByCent of 0 hides it. It is passed
        // as the single argument to a string resource format.
        if (data.valueByCent > 0) {
            holder.buyPrice.setText(context.getResources().getString(R.string.trip_travel__lowest_price_format_no_post, new Object[]{CollectionUtils2.formatPrice(data.valueByCent)}));
            // strike-through for the original price
            holder.buyPrice.getPaint().setFlags(16);
            holder.buyPrice.setVisibility(View.VISIBLE);
        } else {
            holder.buyPrice.setVisibility(View.GONE);
        }
        NormalTag tag = data.buyTag;
        // A missing tag or empty tag text hides the button and ends the bind here, so no
        // background or text is set for it.
        if (tag == null || TextUtils.isEmpty(tag.content)) {
            holder.buyButton.setVisibility(View.GONE);
            return;
        }
        holder.buyButton.setVisibility(View.VISIBLE);
        TextView textView = holder.buyButton;
        String startColor = tag.startColor;
        String endColor = tag.endColor;
        // The 15dp corner radius in pixels; it is handed to the patch as well, so both paths use
        // the same rounding.
        int round = DisplayUtils.dp2px(context, 15.0f);
        Drawable gradientDrawableBuy;
        // Lets a patch replace only the drawable-building step of the holder.
        if (PatchProxy.isSupport(new Object[]{context, startColor, endColor, new Integer(round)}, holder, TimeDealViewHolder.changeQuickRedirect, false, "206f5a62aa5d6a2cdcedb66f3f4cda64", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Drawable.class)) {
            gradientDrawableBuy = (Drawable) PatchProxy.accessDispatch(new Object[]{context, startColor, endColor, new Integer(round)}, holder, TimeDealViewHolder.changeQuickRedirect, false, "206f5a62aa5d6a2cdcedb66f3f4cda64", new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Drawable.class);
        } else {
            // the end color falls back to the start color, which falls back to the default tag color
            int colorStart2 = TravelCompatUtils.parseColor(startColor, context.getResources().getColor(R.color.trip_travel__new_ticket_more_color));
            int colorEnd2 = TravelCompatUtils.parseColor(endColor, colorStart2);
            // Left-to-right gradient from the start color to the end color. When the end color
            // does not parse it equals the start color, and the button is then one flat color.
            gradientDrawableBuy = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colorStart2, colorEnd2});
            GradientDrawable backgroundBuy = (GradientDrawable) gradientDrawableBuy;
            // Shape 0 is GradientDrawable.RECTANGLE, the shape the corner radius applies to.
            backgroundBuy.setShape(0);
            backgroundBuy.setCornerRadius((float) round);
        }
        textView.setBackground(gradientDrawableBuy);
        holder.buyButton.setText(tag.content);
    }

    /**
     * Caches a card's child views, looked up once in the constructor so binds don't search the
     * view tree again.
     */
    public static class TimeDealViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView buyButton;
        private RelativeLayout buyLayout;
        TextView buyPrice;
        ImageView image;
        TextView price;
        TextView pricePost;
        /** The post label's text from the layout, shown again beside a price. */
        CharSequence pricePostText;
        TextView pricePre;
        TextView sellCount;
        TextView title;

        public TimeDealViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            if (!PatchProxy.isSupport(new Object[]{itemView, listener}, this, changeQuickRedirect, false, "b4982e7be13737726f7fa9b6f45fd2a3", 6917529027641081856L, new Class[]{View.class, OnItemClickListener.class}, Void.TYPE)) {
                this.image = (ImageView) itemView.findViewById(R.id.jj_cell_image);
                this.title = (TextView) itemView.findViewById(R.id.jj_cell_title);
                this.buyLayout = (RelativeLayout) itemView.findViewById(R.id.jj_buy);
                this.pricePre = (TextView) itemView.findViewById(R.id.jj_price_pre);
                this.pricePost = (TextView) itemView.findViewById(R.id.jj_price_post);
                // Read right after lookup, before any bind can replace the text with the no-price
                // label.
                this.pricePostText = this.pricePost.getText();
                this.price = (TextView) itemView.findViewById(R.id.jj_price);
                this.buyPrice = (TextView) itemView.findViewById(R.id.jj_buy_price);
                this.buyButton = (TextView) itemView.findViewById(R.id.jj_buy_button);
                this.sellCount = (TextView) itemView.findViewById(R.id.jj_cell_sell);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{itemView, listener}, this, changeQuickRedirect, false, "b4982e7be13737726f7fa9b6f45fd2a3", new Class[]{View.class, OnItemClickListener.class}, Void.TYPE);
        }
    }

    /**
     * Both callbacks take the deal's string id and the adapter position; onBindViewHolder calls
     * onDealShown.
     */
    public interface OnDealActionListener {
        void onClick(String str, int i);

        void onDealShown(String str, int i);
    }
}
