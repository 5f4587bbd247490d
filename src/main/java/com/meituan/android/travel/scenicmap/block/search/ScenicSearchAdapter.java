/*
 * Shows scenic-map search results in a RecyclerView. The constructor takes the response and fixes
 * the row count from its result list. onCreateViewHolder inflates a row and refreshes the shared
 * row width. onBindViewHolder hands each result to ItemViewHolder.bind and wires a click that
 * reports the id, position and uri to itemClickListener. bind loads the icon and distance icon
 * through Picasso, colours the name from title segments, then sizes the name and tag column from
 * the row width minus the icon and distance widths, adding tags only while they fit. Every method
 * except getItemCount first asks PatchProxy whether a redirect is registered under its
 * changeQuickRedirect, and if so dispatches there and skips its own body.
 */
package com.meituan.android.travel.scenicmap.block.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

@SuppressLint({"ParseColorDetector"})
public class ScenicSearchAdapter extends RecyclerView.Adapter<ScenicSearchAdapter.ItemViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Grey text colour for tags, parsed once in the static block and shared by every tag view of
    // every holder.
    private static int textColor;
    public Context context;
    private ItemViewHolder boundHolder;
    private String currentUri;
    // Receives row clicks. It starts null and is package-visible, and onClick calls it without a
    // check, so it must be assigned before any bound row is clicked.
    ItemClickListener itemClickListener;
    // Row count, fixed in the constructor. It stays 0 when the response, its data or its result
    // list is null, and later changes to that list are not reflected here.
    private int itemCount;
    // Row width in dp. Each onCreateViewHolder rewrites it, and every holder's bind reads it to
    // size the name column.
    private int itemWidth;
    private LayoutInflater mInflater;
    private TravelScenicSearchResponse response;

    static {
        // textColor is assigned only on the non-redirected path.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a30ba5498e6beb06693a587456a1e676", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a30ba5498e6beb06693a587456a1e676", new Class[0], Void.TYPE);
        } else {
            textColor = Color.parseColor("#797B7C");
        }
    }

    public interface ItemClickListener {
        void onItemClick(int id, int position, String uri);
    }

    public ScenicSearchAdapter(Context context, TravelScenicSearchResponse response) {
        if (PatchProxy.isSupport(new Object[]{context, response}, this, changeQuickRedirect, false, "ed5e5ab5648b31d4fb55fd372f89aa63", 6917529027641081856L, new Class[]{Context.class, TravelScenicSearchResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, response}, this, changeQuickRedirect, false, "ed5e5ab5648b31d4fb55fd372f89aa63", new Class[]{Context.class, TravelScenicSearchResponse.class}, Void.TYPE);
            return;
        }
        this.itemClickListener = null;
        this.response = response;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.travel.scenicmap.block.search.TravelScenicSearchRecycleAdapter", this.mInflater);
        // Checking each level for null keeps itemCount at 0 instead of throwing on a partial
        // response.
        if (response != null && response.data != null && response.data.resultItems != null) {
            this.itemCount = response.data.resultItems.size();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, "df4e68d7eca1e8fd33099f5d4655e902", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class)) {
            return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, "df4e68d7eca1e8fd33099f5d4655e902", new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class);
        }
        View inflate = this.mInflater.inflate(R.layout.trip_travel__scenic_map_search_recycle_item, parent, false);
        // Screen width converted to dp, minus 24. For example, a 1080 px screen at density 3 gives
        // about 360 - 24 = 336 dp.
        this.itemWidth = DisplayUtils.px2dp(this.context, DisplayUtils.getScreenWidth(this.context)) - 24;
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        ItemViewHolder itemViewHolder2 = itemViewHolder;
        if (PatchProxy.isSupport(new Object[]{itemViewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "9519a6a21302880af33c63cd6e266f7a", 4611686018427387904L, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemViewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "9519a6a21302880af33c63cd6e266f7a", new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (this.context != null && this.response.data != null && itemViewHolder2 != null && this.response.data.resultItems != null) {
            // The result is looked up by getAdapterPosition rather than by the bind argument i,
            // and that same position is captured for the click callback.
            int adapterPosition = itemViewHolder2.getAdapterPosition();
            final TravelScenicSearchResponse.DataBean.ResultItemsBean resultItemsBean = this.response.data.resultItems.get(adapterPosition);
            if (resultItemsBean != null) {
                this.boundHolder = itemViewHolder2;
                itemViewHolder2.bind(resultItemsBean, this.context);
                // The listener is replaced on every bind, so a recycled row reports the item it
                // was most recently bound to.
                itemViewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b4f76bb6dabf45d6821d58e467f363a0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b4f76bb6dabf45d6821d58e467f363a0", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Passes the result's id and uri together with the position captured
                            // at bind time.
                            ScenicSearchAdapter.this.itemClickListener.onItemClick(resultItemsBean.id, adapterPosition, resultItemsBean.uri);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int distanceIconHeight;
        private int distanceIconWidth;
        public ImageView distanceIconView;
        public TextView distanceView;
        public View iconCoverView;
        public ImageView iconView;
        private int iconWidth;
        private int iconHeight;
        private int nameMaxWidth;
        public TextView nameView;
        private Picasso picasso;
        private View rootView;
        public LinearLayout tagsLayout;
        public LinearLayout wrapLayout;

        public ItemViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{ScenicSearchAdapter.this, view}, this, changeQuickRedirect, false, "8ed2d4f1f0670d22abb2aa8accc965d3", 6917529027641081856L, new Class[]{ScenicSearchAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ScenicSearchAdapter.this, view}, this, changeQuickRedirect, false, "8ed2d4f1f0670d22abb2aa8accc965d3", new Class[]{ScenicSearchAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // Sizes are in dp: a 48x48 icon and a 12x12 distance icon. The same widths are
            // subtracted when nameMaxWidth is computed.
            this.iconWidth = 48;
            this.iconHeight = 48;
            this.distanceIconWidth = 12;
            this.distanceIconHeight = 12;
            this.nameMaxWidth = 0;
            // Each holder keeps its own Picasso handle, taken from the adapter's context.
            this.picasso = Picasso.with(ScenicSearchAdapter.this.context);
            this.rootView = view;
            this.iconView = (ImageView) view.findViewById(R.id.iv_item_icon);
            this.iconCoverView = view.findViewById(R.id.iv_item_icon_cover);
            this.nameView = (TextView) view.findViewById(R.id.tv_item_name);
            this.distanceView = (TextView) view.findViewById(R.id.tv_distance_text);
            this.distanceIconView = (ImageView) view.findViewById(R.id.iv_distance_icon);
            this.tagsLayout = (LinearLayout) view.findViewById(R.id.layout_tags);
            this.wrapLayout = (LinearLayout) view.findViewById(R.id.layout_wrap);
        }

        public final void bind(TravelScenicSearchResponse.DataBean.ResultItemsBean resultItemsBean, Context context) {
            if (PatchProxy.isSupport(new Object[]{resultItemsBean, context}, this, changeQuickRedirect, false, "1c433c64f303a112b06a3ce544ea8b88", 4611686018427387904L, new Class[]{TravelScenicSearchResponse.DataBean.ResultItemsBean.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{resultItemsBean, context}, this, changeQuickRedirect, false, "1c433c64f303a112b06a3ce544ea8b88", new Class[]{TravelScenicSearchResponse.DataBean.ResultItemsBean.class, Context.class}, Void.TYPE);
            } else {
                // The icon is requested at its pixel size and quality 50, then stretched with
                // FIT_XY. The cover drawable is set only when there is an image URL.
                if (!TextUtils.isEmpty(resultItemsBean.imageUrl)) {
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(resultItemsBean.imageUrl);
                    imageUrlBuilder.width = DisplayUtils.dp2px(context, this.iconWidth);
                    imageUrlBuilder.height = DisplayUtils.dp2px(context, this.iconHeight);
                    imageUrlBuilder.quality = 50;
                    String buildUrl = imageUrlBuilder.buildUrl();
                    this.picasso.load(buildUrl).into(this.iconView);
                    this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    this.iconCoverView.setBackgroundResource(R.drawable.trip_travel__scenic_map_search_item_cover);
                }
                if (!TextUtils.isEmpty(resultItemsBean.distance)) {
                    this.distanceView.setText(resultItemsBean.distance);
                }
                // The distance icon is requested the same way, at 12x12 dp converted to pixels.
                if (!TextUtils.isEmpty(resultItemsBean.distanceIcon)) {
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder2 = new ImageUrlUtils2.ImageUrlBuilder(resultItemsBean.distanceIcon);
                    imageUrlBuilder2.width = DisplayUtils.dp2px(context, this.distanceIconWidth);
                    imageUrlBuilder2.height = DisplayUtils.dp2px(context, this.distanceIconHeight);
                    imageUrlBuilder2.quality = 50;
                    String buildUrl2 = imageUrlBuilder2.buildUrl();
                    this.picasso.load(buildUrl2).into(this.distanceIconView);
                }
                // nameView is cleared and then given one spannable in which each title segment
                // gets its own colour span over [start, start + length). Flag 17 is
                // Spanned.SPAN_INCLUSIVE_EXCLUSIVE. For example, titles "West" and " Lake" give
                // spans [0,4) and [4,9). Each segment's color must be a string Color.parseColor
                // accepts; otherwise it throws IllegalArgumentException.
                if (resultItemsBean.titles != null) {
                    this.nameView.setText("");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    int i2 = 0;
                    for (TravelScenicSearchResponse.DataBean.ResultItemsBean.TitlesBean titlesBean : resultItemsBean.titles) {
                        int length = titlesBean.text.length() + i2;
                        spannableStringBuilder.append(titlesBean.text);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(titlesBean.color)), i2, length, 17);
                        i2 = length;
                    }
                    this.nameView.append(spannableStringBuilder);
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c391f9c6f9aad45e552db158a6ec0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c391f9c6f9aad45e552db158a6ec0e", new Class[0], Void.TYPE);
                } else {
                    // Reads back whatever text the distance view now holds and measures it with a
                    // TextPaint of size 12. An empty string counts as width 0.
                    String distanceText = this.distanceView.getText().toString();
                    float textWidth;
                    if (PatchProxy.isSupport(new Object[]{distanceText, new Float(12.0f)}, this, changeQuickRedirect, false, "c480e2ad274e4224658ab6baa61b35ec", 4611686018427387904L, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
                        textWidth = (Float) PatchProxy.accessDispatch(new Object[]{distanceText, new Float(12.0f)}, this, changeQuickRedirect, false, "c480e2ad274e4224658ab6baa61b35ec", new Class[]{String.class, Float.TYPE}, Float.TYPE);
                    } else if (TextUtils.isEmpty(distanceText)) {
                        textWidth = 0.0f;
                    } else {
                        TextPaint textPaint = new TextPaint();
                        textPaint.setTextSize(12.0f);
                        textWidth = textPaint.measureText(distanceText);
                    }
                    // width left for the name and tags between the icon and the distance
                    this.nameMaxWidth = ScenicSearchAdapter.this.itemWidth - 8 - this.iconWidth - 8 - ((int) textWidth) - 8 - this.distanceIconWidth;
                }
                if (resultItemsBean.tags != null) {
                    // The tag row is shown whenever a tag list exists, even an empty one, and
                    // hidden with GONE only when the list is null.
                    this.tagsLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, DisplayUtils.dp2px(context, 2.0f), 0);
                    int i3 = 0;
                    // Old tag views are removed before refilling, because the holder is reused
                    // across rows.
                    this.tagsLayout.removeAllViews();
                    for (String str : resultItemsBean.tags) {
                        TextView textView2 = new TextView(context);
                        textView2.setText(str);
                        textView2.setSingleLine(true);
                        textView2.setTextSize(10.0f);
                        textView2.setPadding(DisplayUtils.dp2px(context, 3.0f), DisplayUtils.dp2px(context, 0.0f), DisplayUtils.dp2px(context, 3.0f), DisplayUtils.dp2px(context, 0.0f));
                        textView2.setTextColor(textColor);
                        textView2.setLayoutParams(layoutParams);
                        textView2.setBackgroundResource(R.drawable.trip_travel__rectangel_solid_stroke);
                        // UNSPECIFIED specs let getMeasuredWidth return the tag's natural width
                        // before any parent constrains it.
                        textView2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // The running total grows by each tag's dp width plus the 2 dp margin even
                        // when a tag is skipped. So once one tag does not fit, every later tag is
                        // dropped too. For example, with nameMaxWidth 222 and tags of 60, 70 and
                        // 100 dp, the totals are 62, 134 and 236, so only the first two are shown.
                        i3 += DisplayUtils.px2dp(context, textView2.getMeasuredWidth()) + 2;
                        if (i3 < this.nameMaxWidth) {
                            this.tagsLayout.addView(textView2);
                        }
                    }
                } else {
                    this.tagsLayout.setVisibility(View.GONE);
                }
                // The wrap column is placed right of the icon (rule 1 is RIGHT_OF) and centred
                // vertically (rule 15 is CENTER_VERTICAL). Its width is nameMaxWidth converted
                // from dp to px, with 8 dp side margins.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(context, this.nameMaxWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(1, R.id.iv_item_icon);
                layoutParams2.addRule(15);
                layoutParams2.setMargins(DisplayUtils.dp2px(context, 8.0f), 0, DisplayUtils.dp2px(context, 8.0f), 0);
                this.wrapLayout.setOrientation(LinearLayout.VERTICAL);
                this.wrapLayout.setLayoutParams(layoutParams2);
                if (resultItemsBean.uri != null) {
                    ScenicSearchAdapter.this.currentUri = resultItemsBean.uri;
                }
                // Raised last so the cover is drawn above the icon within their parent.
                this.iconCoverView.bringToFront();
            }
        }
    }
}
