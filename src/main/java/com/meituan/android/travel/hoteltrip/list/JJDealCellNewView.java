/*
 * Renders one deal row: a square image with an optional corner tag, title, description, a row of
 * bordered text tags, current and struck-through prices, rating and sales text, and a sold-out
 * image. bind copies a JJDealNewCellData into these views and stores it in cellData. The click
 * handler set up in the constructor reads cellData to build the target uri, reports it through
 * OnDealCellClickListener and records the stid as a statistics channel tag. Tag TextViews taken
 * out of the container on each bind go into a small pool that later binds draw from.
 * setSoldOutStyle controls visibility and colours on its own, and bind never resets them.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.bean.DealTag;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2.ImageUrlBuilder;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.JJPriceLinearLayout;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.ObliqueTagView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 表示单个团单的视图
 */

public class JJDealCellNewView extends LinearLayout {
    /**
     * Every PatchProxy.isSupport call in this class checks this field; when a redirect is
     * reported, the call goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * This is the cell itself, because inflate with this as root returns the root.
     */
    private View contentView;
    private ImageView image;
    private ObliqueTagView obliqueTag;
    private TextView brandText;
    private TextView distanceText;
    private LabelLinearLayout tagsContainer;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView scoreText;
    private View ratingDivider;
    private TextView soldsText;
    private ImageView soldOutImage;
    private TextView purchaseDataText;
    /**
     * FIFO pool of tag TextViews taken out of tagsContainer on each bind. It persists across
     * binds, and its size is bounded only while it is being filled.
     */
    private LinkedList recycledTags;
    /**
     * A single instance, wrap_content wide and 14 dp high, is shared by every tag view added in
     * every cell.
     */
    private static LayoutParams tagLayoutParams;
    /**
     * Holds the last bound data, which may be null; the click handler reads it at click time.
     */
    private JJDealNewCellData cellData;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "689d6989217e3e7aa2da6a13a156a2b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "689d6989217e3e7aa2da6a13a156a2b6", new Class[0], Void.TYPE);
        } else {
            // Built once for the class rather than once per cell.
            tagLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14));
        }
    }

    public JJDealCellNewView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, where all setup
        // happens.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b3f7b4c15d71825f7ecc36bd16df5f5e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b3f7b4c15d71825f7ecc36bd16df5f5e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public JJDealCellNewView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "a68f9a78c98235c2d4cdc5ed7e6b4066", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "a68f9a78c98235c2d4cdc5ed7e6b4066", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public JJDealCellNewView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "b4804c76f74455e7b5f54a86cc554f65", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "b4804c76f74455e7b5f54a86cc554f65", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The pool must exist before the first bind, which reads it unconditionally.
        this.recycledTags = new LinkedList();
        init(context);
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d41c3c8e3b2c7f79405af491ecd56e24", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d41c3c8e3b2c7f79405af491ecd56e24", new Class[]{View.class}, Void.TYPE);
                } else if (JJDealCellNewView.this.clickListener != null && JJDealCellNewView.this.cellData != null && !TextUtils.isEmpty(JJDealCellNewView.this.cellData.uri)) {
                    StringBuffer stringBuffer = new StringBuffer(JJDealCellNewView.this.cellData.uri);
                    if (!TextUtils.isEmpty(JJDealCellNewView.this.cellData.stid)) {
                        // The stid is joined with '&', so the uri is expected to already carry a
                        // query. For example, uri "a?id=1" with stid "s1" gives "a?id=1&stid=s1".
                        // Without a stid the uri is passed on unchanged.
                        stringBuffer.append("&");
                        stringBuffer.append("stid");
                        stringBuffer.append("=");
                        stringBuffer.append(JJDealCellNewView.this.cellData.stid);
                    }
                    JJDealCellNewView.this.clickListener.onDealClick(stringBuffer.toString());
                    // Runs only after the listener has been called and only when the click guard
                    // passed.
                    JJDealCellNewView.updateChannelTag(JJDealCellNewView.this, JJDealCellNewView.this.cellData.stid);
                }
            }
        });
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5172c018e61c87ae05b029acb5c5b22e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5172c018e61c87ae05b029acb5c5b22e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Sets padding of left 8, top 8, right 10 and bottom 7 dp.
        setPadding(BaseConfig.dp2px(8), BaseConfig.dp2px(8), BaseConfig.dp2px(10), BaseConfig.dp2px(7));
        setBackgroundColor(getResources().getColor(R.color.white));
        this.context = context;
        // With this as root, inflate attaches the layout and returns this. That is why the rating
        // divider lookup directly on the cell finds the same views as lookups on contentView.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.trip_travel__jj_deal_cell_item_new, this);
        this.image = (ImageView) this.contentView.findViewById(R.id.image);
        this.obliqueTag = (ObliqueTagView) this.contentView.findViewById(R.id.left_tag);
        this.brandText = (TextView) this.contentView.findViewById(R.id.brand);
        this.distanceText = (TextView) this.contentView.findViewById(R.id.distance_container);
        this.tagsContainer = (LabelLinearLayout) this.contentView.findViewById(R.id.tags_container);
        this.priceText = (TextView) this.contentView.findViewById(R.id.price);
        this.originalPriceText = (TextView) this.contentView.findViewById(R.id.original_price);
        this.scoreText = (TextView) this.contentView.findViewById(R.id.score);
        this.ratingDivider = findViewById(R.id.rating_divider);
        this.soldsText = (TextView) this.contentView.findViewById(R.id.solds);
        this.soldOutImage = (ImageView) this.contentView.findViewById(R.id.img_sold);
        this.purchaseDataText = (TextView) this.contentView.findViewById(R.id.purch_data);
    }

    public void setOnDealCellClickListener(OnDealCellClickListener onDealCellClickListener) {
        this.clickListener = onDealCellClickListener;
    }

    /**
     * cellData is assigned before the null check. Binding null therefore disables clicks but
     * leaves every view showing the previous deal.
     */
    public final void bind(Picasso picasso, JJDealNewCellData data) {
        if (PatchProxy.isSupport(new Object[]{picasso, data}, this, changeQuickRedirect, false, "a9b0e6bebde3b6f1b1c608c7d4c49fb1", 4611686018427387904L, new Class[]{Picasso.class, JJDealNewCellData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, data}, this, changeQuickRedirect, false, "a9b0e6bebde3b6f1b1c608c7d4c49fb1", new Class[]{Picasso.class, JJDealNewCellData.class}, Void.TYPE);
            return;
        }
        this.cellData = data;
        ((JJPriceLinearLayout) this.contentView.findViewById(R.id.bottom_container)).setMarginLeft(BaseConfig.dp2px(5));
        if (data != null) {
            ImageView imageView = this.image;
            if (PatchProxy.isSupport(new Object[]{data, imageView, picasso}, this, changeQuickRedirect, false, "22b5092fd9feba97ded58f80bdd8ed01", 4611686018427387904L, new Class[]{JJDealNewCellData.class, ImageView.class, Picasso.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, imageView, picasso}, this, changeQuickRedirect, false, "22b5092fd9feba97ded58f80bdd8ed01", new Class[]{JJDealNewCellData.class, ImageView.class, Picasso.class}, Void.TYPE);
            } else {
                // Requests a 110 by 110 dp image at quality 50. Without a squareimgurl nothing is
                // loaded, and the view keeps whatever it showed before.
                int width = BaseConfig.dp2px(110);
                int height = BaseConfig.dp2px(110);
                if (!TextUtils.isEmpty(data.squareimgurl)) {
                    ImageUrlBuilder imageUrlBuilder = new ImageUrlBuilder(data.squareimgurl);
                    imageUrlBuilder.width = width;
                    imageUrlBuilder.height = height;
                    imageUrlBuilder.quality = 50;
                    String buildUrl = imageUrlBuilder.buildUrl();
                    ImageUrlUtils.loadImage(getContext(), picasso, buildUrl, R.drawable.bg_loading_poi_list, imageView);
                }
            }
            // The tag is shown whenever imgTag exists, but text and
            // colour are set only when its content is non-empty.
            this.obliqueTag.setVisibility(data.imgTag == null ? View.GONE : View.VISIBLE);
            if (!(data.imgTag == null || TextUtils.isEmpty(data.imgTag.content))) {
                this.obliqueTag.setText(data.imgTag.content);
                // A null bgColor is turned into an empty string first so trim cannot fail. A
                // missing or unparsable colour falls back to the default passed to parseColor.
                this.obliqueTag.backgroundColor = ColorStringUtils.parseColor(data.imgTag.bgColor == null ? "" : data.imgTag.bgColor.trim(), -16777216);
            }
            this.brandText.setText(data.title);
            this.distanceText.setText(data.desc);
            // This text is set on every bind, but it is only visible while setSoldOutStyle(true)
            // is in effect.
            this.purchaseDataText.setText(data.soldOutText);
            LabelLinearLayout labelLinearLayout = this.tagsContainer;
            List<DealTag> list = data.tags;
            if (PatchProxy.isSupport(new Object[]{labelLinearLayout, list}, this, changeQuickRedirect, false, "21cee62c48eb319554d5269650609b94", 4611686018427387904L, new Class[]{LabelLinearLayout.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{labelLinearLayout, list}, this, changeQuickRedirect, false, "21cee62c48eb319554d5269650609b94", new Class[]{LabelLinearLayout.class, List.class}, Void.TYPE);
            } else {
                // keep the current tag views for reuse before rebuilding the tags
                for (int i = 0; i < labelLinearLayout.getChildCount() && this.recycledTags.size() <= 10; i++) {
                    this.recycledTags.offer(labelLinearLayout.getChildAt(i));
                }
                labelLinearLayout.removeAllViews();
                labelLinearLayout.setMarginLeft(BaseConfig.dp2px(4));
                if (!CollectionUtils.isEmpty(list)) {
                    for (DealTag dealTag : list) {
                        // poll returns the oldest pooled view, or null when the pool is empty. In
                        // that case a new TextView is made with 10sp text and 3 dp side padding.
                        // Pooled views keep the padding and size they already had.
                        TextView textView = (TextView) this.recycledTags.poll();
                        // The keyed content and bgColor tags stored below are compared against the
                        // new DealTag. If any check fails, the view is restyled in full before
                        // being added.
                        if (textView == null || textView.getTag() == null || !textView.getTag(R.id.jjDealItemContentTag).equals(dealTag.content) || !textView.getTag(R.id.jjDealItemBgColotTag).equals(dealTag.bgColor)) {
                            if (textView == null) {
                                TextView newTextView = new TextView(this.context);
                                newTextView.setTextSize(10.0f);
                                newTextView.setPadding(BaseConfig.dp2px(3), 0, BaseConfig.dp2px(3), 0);
                                textView = newTextView;
                            }
                            // The text colour and the 1 px border both come from bgColor, drawn
                            // over a transparent fill with 1 dp corners.
                            textView.setTextColor(ColorStringUtils.parseColor(dealTag.bgColor == null ? "" : dealTag.bgColor.trim(), -16777216));
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(BaseConfig.dp2px(1));
                            gradientDrawable.setStroke(1, ColorStringUtils.parseColor(dealTag.bgColor == null ? "" : dealTag.bgColor.trim(), -16777216));
                            gradientDrawable.setColor(getContext().getResources().getColor(R.color.trip_travel__transparent));
                            textView.setBackground(gradientDrawable);
                            textView.setText(dealTag.content);
                            // These keyed tags record what the view now shows, so a later bind can
                            // compare against them.
                            textView.setTag(R.id.jjDealItemContentTag, dealTag.content);
                            textView.setTag(R.id.jjDealItemBgColotTag, dealTag.bgColor);
                            labelLinearLayout.addView(textView, tagLayoutParams);
                        } else {
                            labelLinearLayout.addView(textView, tagLayoutParams);
                        }
                    }
                }
            }
            // Both prices are formatted to display strings. An empty result skips the update and
            // leaves the previous text in place.
            String price = CollectionUtils2.formatPrice(data.price);
            String originalPrice = CollectionUtils2.formatPrice(data.value);
            if (!TextUtils.isEmpty(price)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, price, false));
                int length = spannableStringBuilder.length();
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The size span leaves the first and
                // last characters at normal size, and the colour span leaves out only the last
                // one. For a 5-character text, size covers indices 1 to 3 and colour covers 0 to
                // 3.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(BaseConfig.dp2px(21)), 1, length - 1, 33);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.trip_travel__red4)), 0, length - 1, 33);
                this.priceText.setText(spannableStringBuilder);
            }
            if (!TextUtils.isEmpty(originalPrice)) {
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, originalPrice, true));
                // The whole original price text is struck through.
                spannableStringBuilder2.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder2.length(), 33);
                this.originalPriceText.setText(spannableStringBuilder2);
            }
            // The divider sits between the rating and sales texts, so it is visible only when both
            // are non-empty.
            if (TextUtils.isEmpty(data.ratingText) || TextUtils.isEmpty(data.newSoldsString)) {
                this.ratingDivider.setVisibility(View.GONE);
            } else {
                this.ratingDivider.setVisibility(View.VISIBLE);
            }
            this.scoreText.setText(data.ratingText);
            this.soldsText.setText(data.newSoldsString);
            // The sold-out image is loaded on every bind; setSoldOutStyle decides whether it is
            // visible.
            CollectionUtils2.loadImage(getContext(), data.soldOutImg, this.soldOutImage);
        }
    }

    /**
     * Changes only visibility and text colour, none of which bind touches. A reused cell therefore
     * keeps the last style until this is called again.
     */
    public void setSoldOutStyle(boolean soldOut) {
        if (PatchProxy.isSupport(new Object[]{new Byte(soldOut ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d3d998132e2399b95fb1044e364e8401", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(soldOut ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d3d998132e2399b95fb1044e364e8401", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (soldOut) {
            this.soldOutImage.setVisibility(View.VISIBLE);
            this.priceText.setVisibility(View.GONE);
            this.originalPriceText.setVisibility(View.GONE);
            // In the sold-out state, all four texts take the same fixed colour int.
            this.brandText.setTextColor(-4407875);
            this.distanceText.setTextColor(-4407875);
            this.scoreText.setTextColor(-4407875);
            this.soldsText.setTextColor(-4407875);
            this.purchaseDataText.setVisibility(View.VISIBLE);
        } else {
            this.soldOutImage.setVisibility(View.GONE);
            this.priceText.setVisibility(View.VISIBLE);
            this.originalPriceText.setVisibility(View.VISIBLE);
            this.brandText.setTextColor(getContext().getResources().getColor(R.color.trip_travel__guesslike_normal_title));
            // The description uses a fixed colour int here, while the other texts use colour
            // resources.
            this.distanceText.setTextColor(-7039337);
            this.scoreText.setTextColor(getContext().getResources().getColor(R.color.trip_travel__grey18));
            this.soldsText.setTextColor(getContext().getResources().getColor(R.color.trip_travel__grey18));
            this.purchaseDataText.setVisibility(View.GONE);
        }
    }

    /**
     * Static, taking the view only as the PatchProxy target. It stores the stid, possibly null,
     * under "deal_list" and passes that map to updateTag on the travel channel.
     */
    public static void updateChannelTag(JJDealCellNewView view, String stid) {
        if (PatchProxy.isSupport(new Object[]{stid}, view, changeQuickRedirect, false, "968b85b55308de4ef59aeb712da0b472", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stid}, view, changeQuickRedirect, false, "968b85b55308de4ef59aeb712da0b472", new Class[]{String.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("deal_list", stid);
        Statistics.getChannel("travel").updateTag("travel", hashMap);
    }

    /**
     * Set by setOnDealCellClickListener and read on each click.
     */
    private OnDealCellClickListener clickListener;

    public interface OnDealCellClickListener {
        /**
         * Receives the deal uri, with the stid parameter already appended when one exists.
         */
        void onDealClick(String uri);
    }
}
