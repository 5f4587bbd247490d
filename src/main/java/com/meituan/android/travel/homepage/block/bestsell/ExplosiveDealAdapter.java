/*
 * Builds the cards of the horizontal deal list from a list of DealInfoBean. onCreateViewHolder
 * inflates one card per holder, sized from the screen width and wired to the adapter's click
 * listener. onBindViewHolder reports an impression for the item at that position and then has the
 * holder fill the card. The holder loads the poster through Picasso with rounded left corners,
 * shows the category tag only when one is present, and styles the price, market price and buy
 * button from FormatText values, hiding any whose text is missing.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.hotelad.utils.ColorUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal.DealInfoBean;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal.DealInfoBean.FormatText;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.CornerTransformation;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.ClickableViewHolder;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class ExplosiveDealAdapter extends BaseRecyclerViewAdapter<ExplosiveDeal.DealInfoBean, ExplosiveDealAdapter.DealViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nothing follows the redirect check, so a redirect here does not skip any setup; the list
     * goes straight to the base adapter.
     */
    public ExplosiveDealAdapter(Context context, List<ExplosiveDeal.DealInfoBean> list) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "c05bd6adddec971248b460a55660f732", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "c05bd6adddec971248b460a55660f732", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public DealViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "61e7c5c5c6b262d85c4c08d277f3529e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DealViewHolder.class)) {
            return (DealViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "61e7c5c5c6b262d85c4c08d277f3529e", new Class[]{ViewGroup.class, Integer.TYPE}, DealViewHolder.class);
        }
        // this.listener is read when each holder is created, so setOnItemClickListener must be
        // called before the list creates holders; ExplosiveDealBlock sets it before setAdapter.
        // The inflated card is not attached here, because the RecyclerView attaches it itself.
        return new DealViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__homepage_explosive_deal_item, viewGroup, false), this.listener);
    }

    @Override
    public void onBindViewHolder(DealViewHolder holder, int i) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "601714726c958ecf0701530e682bb0f7", 4611686018427387904L, new Class[]{DealViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "601714726c958ecf0701530e682bb0f7", new Class[]{DealViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DealInfoBean item = getItem(i);
        // Reported on every bind, so a card that scrolls back into view and is rebound is reported
        // again with the same position.
        HomepageEventTracker.reportSpecialSaleView(item, i);
        holder.bindData(item);
    }

    /**
     * Holds the views of one card. They are found once in the constructor and rewritten by
     * bindData each time the holder is reused for another deal.
     */
    public static class DealViewHolder extends ClickableViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        Button buyButton;
        TextView marketPriceView;
        ImageView posterImage;
        TextView priceSuffixView;
        TextView priceView;
        TextView soldsView;
        TextView tagView;
        TextView titleView;

        public DealViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            if (PatchProxy.isSupport(new Object[]{view, onItemClickListener}, this, changeQuickRedirect, false, "ec699907193ae1967af77f625e516562", 6917529027641081856L, new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, onItemClickListener}, this, changeQuickRedirect, false, "ec699907193ae1967af77f625e516562", new Class[]{View.class, BaseRecyclerViewAdapter.OnItemClickListener.class}, Void.TYPE);
                return;
            }
            View findViewById = view.findViewById(R.id.item);
            // Each card is 21dp narrower than the screen; for example, if dp2px(21) gives 63px on
            // a 1080px-wide screen, the card is 1080 - 63 = 1017px wide.
            findViewById.getLayoutParams().width = CollectionUtils2.screenWidth() - CollectionUtils2.dp2px(21);
            this.posterImage = (ImageView) view.findViewById(R.id.image);
            this.tagView = (TextView) view.findViewById(R.id.tag);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.soldsView = (TextView) view.findViewById(R.id.solds);
            this.priceView = (TextView) view.findViewById(R.id.price);
            this.priceSuffixView = (TextView) view.findViewById(R.id.price_postfix);
            this.marketPriceView = (TextView) view.findViewById(R.id.market_price);
            this.buyButton = (Button) view.findViewById(R.id.buy);
        }

        /**
         * Every view is set on every call, including the tag's visibility, because holders are
         * reused and would otherwise keep the previous deal's state.
         */
        public void bindData(DealInfoBean dealInfoBean) {
            if (PatchProxy.isSupport(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "039d0a27ea8254367192f6b20c68446e", 4611686018427387904L, new Class[]{DealInfoBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "039d0a27ea8254367192f6b20c68446e", new Class[]{DealInfoBean.class}, Void.TYPE);
                return;
            }
            Context context = this.itemView.getContext();
            Context applicationContext = context.getApplicationContext();
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(dealInfoBean.image);
            // The width is 108dp converted to pixels and is set on the builder before buildUrl
            // reads it.
            imageUrlBuilder.width = CollectionUtils2.dp2px(108);
            String buildUrl = imageUrlBuilder.buildUrl();
            // Left-corner rounding sized 2dp. The application context is used here and for Picasso
            // rather than the item's context.
            CornerTransformation cornerTransformation = new CornerTransformation(applicationContext, DisplayUtils.dp2px(context, 2.0f), 0, CornerTransformation.CornerType.LEFT);
            Picasso picasso = Picasso.with(applicationContext);
            // The same drawable is used as the placeholder while loading and as the error image.
            // Picasso applies the two transformations in list order, so the corner rounding runs
            // last.
            picasso.load(buildUrl).placeholder(R.drawable.trip_travel__bg_loading_poi_list).error(R.drawable.trip_travel__bg_loading_poi_list).transform(java.util.Arrays.asList(new Transformation[]{(Transformation) new com.squareup.picasso.bitmap.a(applicationContext), cornerTransformation})).into(this.posterImage);
            // A null or empty category hides the tag with GONE, so it takes no space in the card.
            if (TextUtils.isEmpty(dealInfoBean.cateType)) {
                this.tagView.setVisibility(View.GONE);
            } else {
                this.tagView.setVisibility(View.VISIBLE);
                this.tagView.setText(dealInfoBean.cateType);
            }
            this.titleView.setText(dealInfoBean.name);
            this.soldsView.setText(dealInfoBean.soldNumStr);
            // The start text is set as plain text, without the FormatText colour or weight applied
            // to the fields below.
            this.priceSuffixView.setText(dealInfoBean.start);
            bindText(this.priceView, dealInfoBean.priceStr);
            bindText(this.marketPriceView, dealInfoBean.marketPriceStr);
            bindText(this.buyButton, dealInfoBean.buy);
        }

        /**
         * A missing FormatText or empty text makes the view INVISIBLE rather than GONE, so it
         * keeps its space and the card layout does not shift. Otherwise the text is set, the
         * colour is parsed from formatText.color with the view's current colour passed as the
         * fallback, and the weight follows the bold flag.
         */
        void bindText(TextView textView, FormatText formatText) {
            if (PatchProxy.isSupport(new Object[]{textView, formatText}, this, changeQuickRedirect, false, "3095ea141871c28c715c758806beaa8d", 4611686018427387904L, new Class[]{TextView.class, FormatText.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textView, formatText}, this, changeQuickRedirect, false, "3095ea141871c28c715c758806beaa8d", new Class[]{TextView.class, FormatText.class}, Void.TYPE);
            } else if (formatText == null || TextUtils.isEmpty(formatText.text)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(formatText.text);
                textView.setTextColor(ColorUtils.parseColor(formatText.color, textView.getCurrentTextColor()));
                // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, applied on top of the view's
                // current typeface; for example, bold = false leaves style at 0.
                int style = 1;
                boolean bold = formatText.bold;
                Typeface typeface = textView.getTypeface();
                if (!bold) {
                    style = 0;
                }
                textView.setTypeface(typeface, style);
            }
        }
    }
}
