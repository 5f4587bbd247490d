/*
 * A list-item card that fills an inflated item layout from a
 * NewGuessLikeDataHelper.PoiDealDataBean: title and star rating, current and struck-through market
 * price, coloured tag chips, plain labels and thin dividers. The two shorter constructors delegate
 * to the three-argument one, which inflates the layout into this FrameLayout and caches each child
 * view in a field. Every later setter writes into those cached views, so none may run before
 * construction finishes. Between renderTags calls the card keeps up to three old tag TextViews in
 * recycledViews so they can be reused. Most methods first ask PatchProxy.isSupport; when it
 * returns true the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.travel.homepage.block.newguesslike.itemview;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ColorParser;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class PoiDealView extends FrameLayout {
    /**
     * Static hook passed to each class-level PatchProxy.isSupport check; the two anonymous click
     * listeners each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NewGuessLikeDataHelper.PoiDealDataBean dealBean;
    public boolean expanded;
    private OnPoiDealClickListener onPoiDealClickListener;

    public ImageView imageView;
    public TextView typeView;
    private TextView titleView;
    private TextView priceView;
    private TextView originalPriceView;
    public LabelLinearLayout discountContainer;
    public LinearLayout midContainer;
    private TextView tourPlaceStarView;
    public LinearLayout recommandContainer;
    private TextView upView;
    public ImageView dislikeView;
    private LinearLayout priceLayout;
    /**
     * Return value of inflate with this as root, so it refers to this card; findViewById on it
     * searches the inflated children.
     */
    private View rootView;
    public Context context;

    // Tag views kept from the previous render for reuse
    private LinkedList recycledViews;


    /**
     * Passes a null AttributeSet down the chain; the patch check runs only after the delegated
     * constructors have already built the view.
     */
    public PoiDealView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6611f8be85aac31ca01f16a459d73377", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6611f8be85aac31ca01f16a459d73377", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Forwards null and 0 rather than attrs, so the three-argument constructor and FrameLayout
     * never see the XML attributes given here.
     */
    public PoiDealView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "c817de47824e368702a66b2ce77e60ce", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "c817de47824e368702a66b2ce77e60ce", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Calls super with style 0 whatever defStyleAttr holds; all real setup happens in this
     * constructor.
     */
    public PoiDealView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "9fda771b3bac86ad140a32c21b8f7aee", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "9fda771b3bac86ad140a32c21b8f7aee", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // These two fields are set before the second dispatch check, so recycledViews exists even
        // if that check returns early.
        this.expanded = false;
        this.recycledViews = new LinkedList();

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6493f20205be57d2d27464137c48f4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6493f20205be57d2d27464137c48f4c", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the item layout as a child of the card; the lookups
        // below need that tree to exist.
        this.context = getContext();
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__guesslike_poideal_item, this);
        this.imageView = (ImageView) this.rootView.findViewById(R.id.image);
        this.typeView = (TextView) this.rootView.findViewById(R.id.type);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.priceView = (TextView) this.rootView.findViewById(R.id.price);
        this.originalPriceView = (TextView) this.rootView.findViewById(R.id.original_price);
        this.discountContainer = (LabelLinearLayout) this.rootView.findViewById(R.id.discount_container);
        this.midContainer = (LinearLayout) this.rootView.findViewById(R.id.mid_container);
        this.tourPlaceStarView = (TextView) this.rootView.findViewById(R.id.tourPlaceStar);
        this.recommandContainer = (LinearLayout) this.rootView.findViewById(R.id.recommand);
        this.upView = (TextView) this.rootView.findViewById(R.id.up);
        this.priceLayout = (LinearLayout) this.rootView.findViewById(R.id.price_layout);
        this.dislikeView = (ImageView) this.rootView.findViewById(R.id.dislike);
        // Full width and content height, so the card stretches across its parent and grows with
        // its text.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The card's click handler runs only the dispatch check and has no other body.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dc29ef2bafce032cd1a90bbb6b6c9a4d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dc29ef2bafce032cd1a90bbb6b6c9a4d", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
        // Same shape as the card handler: only the dispatch check runs when the dislike icon is
        // tapped.
        this.dislikeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "86abbedd90f5e65e24749720b025b220", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "86abbedd90f5e65e24749720b025b220", new Class[]{View.class}, Void.TYPE);
                }
            }
        });
    }

    public void setOnPoiDealClickListener(OnPoiDealClickListener onPoiDealClickListener) {
        this.onPoiDealClickListener = onPoiDealClickListener;
    }

    public void setCloseViewVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "532ae63d5c138171291c5b620aace82b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "532ae63d5c138171291c5b620aace82b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE rather than INVISIBLE, so a hidden dislike icon takes up no layout space.
            this.dislikeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rebuilds the chips in linearLayout from list, in list order, reusing TextViews saved from
     * the previous call where it can.
     */
    public void renderTags(LabelLinearLayout linearLayout, List<NewGuessLikeDataHelper.NewPoiTagsBean> list) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, list}, this, changeQuickRedirect, false, "c1fb327cefd88e987560010db3bfd50b", 4611686018427387904L, new Class[]{LabelLinearLayout.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, list}, this, changeQuickRedirect, false, "c1fb327cefd88e987560010db3bfd50b", new Class[]{LabelLinearLayout.class, List.class}, Void.TYPE);
        } else if (ListUtils.isEmpty(list)) {
            linearLayout.removeAllViews();
            this.discountContainer.setVisibility(View.GONE);
        } else {
            // Runs only for a non-empty list; an empty list clears the tags and hides
            // discountContainer. This always shows discountContainer, even when another layout is passed in.
            this.discountContainer.setVisibility(View.VISIBLE);
            // Children must be collected before removeAllViews, and the pool stops at three.
            // Example: four old chips A,B,C,D with an empty pool puts A,B,C in it and drops D.
            for (int i = 0; i < linearLayout.getChildCount() && this.recycledViews.size() < 3; i++) {
                this.recycledViews.add(linearLayout.getChildAt(i));
            }
            // Detaches the collected views from their parent; a view that still had a parent would
            // make the later addView throw.
            linearLayout.removeAllViews();
            // Left margin of 8dp, converted to pixels, is reapplied on every non-empty render.
            linearLayout.setMarginLeft(BaseConfig.dp2px(8));
            if (ListUtils.isEmpty(list)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                NewGuessLikeDataHelper.NewPoiTagsBean newPoiTagsBean = list.get(i);
                TextView textView = null;
                // Takes pooled views from the front, so the old chip order lines up with the new
                // list. Example: pool A,B,C and new titles [A, X] give A unchanged, B restyled as
                // X, and C left in the pool for the next call.
                if (this.recycledViews.size() > 0) {
                    textView = (TextView) this.recycledViews.getFirst();
                    this.recycledViews.removeFirst();
                }
                // The tag holds the title the view last showed; a match means its text and colours
                // are already right, so it is added back without restyling.
                if (textView != null && textView.getTag() != null && textView.getTag().equals(newPoiTagsBean.title)) {
                    linearLayout.addView(textView);
                } else {
                    // Only a fresh view gets the 10sp size and 4dp side padding; a pooled view
                    // keeps the ones it was given when created.
                    if (textView == null) {
                        textView = new TextView(this.context.getApplicationContext());
                        textView.setTextSize(10.0f);
                        textView.setPadding(DisplayUtils.dpToPx(this.context, 4.0f), 0, DisplayUtils.dpToPx(this.context, 4.0f), 0);
                    }
                    // A null text colour becomes an empty string and is trimmed before parsing;
                    // the second argument is the fallback when parsing fails.
                    textView.setTextColor(ColorParser.parseColor(newPoiTagsBean.textColor == null ? "" : newPoiTagsBean.textColor.trim(), -16777216));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(this.context, 1.0f));
                    // A new GradientDrawable is built each time, so a restyled chip never shares a
                    // background with another chip. A missing or unparseable background falls back
                    // to the transparent colour resource.
                    gradientDrawable.setColor(ColorParser.parseColor(newPoiTagsBean.backGroundColor == null ? "" : newPoiTagsBean.backGroundColor, getResources().getColor(R.color.trip_travel__transparent)));
                    // When borderColor is empty the background colour is used for the 1px stroke,
                    // so the border blends into the fill.
                    gradientDrawable.setStroke(1, ColorParser.parseColor(TextUtils.isEmpty(newPoiTagsBean.borderColor) ? newPoiTagsBean.backGroundColor : newPoiTagsBean.borderColor, getResources().getColor(R.color.trip_travel__transparent)));
                    textView.setBackground(gradientDrawable);
                    textView.setText(newPoiTagsBean.title);
                    textView.setTag(newPoiTagsBean.title);
                    linearLayout.addView(textView);
                }
            }
        }
    }

    public void setPrice(NewGuessLikeDataHelper.PoiDealDataBean poiDealDataBean) {
        if (PatchProxy.isSupport(new Object[]{poiDealDataBean}, this, changeQuickRedirect, false, "51b3ef5a763ac0f6e73ca3d467f06129", 4611686018427387904L, new Class[]{NewGuessLikeDataHelper.PoiDealDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiDealDataBean}, this, changeQuickRedirect, false, "51b3ef5a763ac0f6e73ca3d467f06129", new Class[]{NewGuessLikeDataHelper.PoiDealDataBean.class}, Void.TYPE);
            return;
        }
        // lowestPrice and marketPrice are handled separately; either may be null while the other
        // is shown.
        String lowestPrice = poiDealDataBean.lowestPrice;
        String marketPrice = poiDealDataBean.marketPrice;
        // Margins are reset to zero on every call, so a top margin set by an earlier render of a
        // reused card does not linger.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        this.priceLayout.setLayoutParams(layoutParams);
        // Only null selects the title branch; an empty lowestPrice string is still formatted as a
        // price.
        if (lowestPrice != null) {
            SpannableStringBuilder obtainPriceStringBuilder = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, String.valueOf(lowestPrice), true));
            int length = obtainPriceStringBuilder.length();
            obtainPriceStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.trip_travel__red4)), 0, length, 33);
            // The whole text is coloured red, but the 18dp size span starts at index 1, so the
            // first character stays at the default size.
            obtainPriceStringBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.context, 18.0f)), 1, length, 33);
            this.priceView.setText(obtainPriceStringBuilder);
            this.upView.setVisibility(View.VISIBLE);
        } else {
            // The 11dp top margin appears only when a price title is shown, so an empty title adds
            // no space.
            if (!TextUtils.isEmpty(poiDealDataBean.poiPriceTitle)) {
                layoutParams.setMargins(0, DisplayUtils.dpToPx(this.context, 11.0f), 0, 0);
                this.priceLayout.setLayoutParams(layoutParams);
            }
            // A null or empty poiPriceTitle leaves priceView blank, and upView is hidden in this
            // branch.
            this.priceView.setText(poiDealDataBean.poiPriceTitle);
            this.upView.setVisibility(View.GONE);
        }
        // A non-null marketPrice is struck through across its whole length and shown; otherwise
        // the original price view is hidden.
        if (marketPrice != null) {
            SpannableStringBuilder obtainPriceStringBuilder2 = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, String.valueOf(marketPrice), true));
            obtainPriceStringBuilder2.setSpan(new StrikethroughSpan(), 0, obtainPriceStringBuilder2.length(), 33);
            this.originalPriceView.setText(obtainPriceStringBuilder2);
            this.originalPriceView.setVisibility(View.VISIBLE);
            return;
        }
        this.originalPriceView.setVisibility(View.GONE);
    }

    /**
     * Appends one single-line label to linearLayout; nothing is removed, so each call adds another
     * view.
     */
    public void addLabelText(String text, int size, boolean keepDefaultColor, int textColor, LinearLayout linearLayout) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(12), new Byte(keepDefaultColor ? (byte) 1 : (byte) 0), new Integer(textColor), linearLayout}, this, changeQuickRedirect, false, "9a99dc4ccf771b9009d4d6b3bad6e63e", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(12), new Byte(keepDefaultColor ? (byte) 1 : (byte) 0), new Integer(textColor), linearLayout}, this, changeQuickRedirect, false, "9a99dc4ccf771b9009d4d6b3bad6e63e", new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, LinearLayout.class}, Void.TYPE);
            return;
        }
        TextView textView = new TextView(this.context);
        textView.setTextSize(12.0f);
        textView.setText(text);
        // With keepDefaultColor true, textColor is ignored and the label keeps the default text
        // colour.
        if (!keepDefaultColor) {
            textView.setTextColor(textColor);
        }
        // One line with an end ellipsis, so a long label shortens instead of wrapping and pushing
        // other labels out.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(textView);
    }

    /**
     * Appends a 1dp by 12dp divider View with 4dp side margins, 3dp above and 2dp below; each call
     * adds one more.
     */
    public void setDivider(LinearLayout linearLayout) {
        if (PatchProxy.isSupport(new Object[]{linearLayout}, this, changeQuickRedirect, false, "62323349a1b42ffc5a99f83737fe2c43", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout}, this, changeQuickRedirect, false, "62323349a1b42ffc5a99f83737fe2c43", new Class[]{LinearLayout.class}, Void.TYPE);
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this.context, 1.0f), DisplayUtils.dpToPx(this.context, 12.0f));
        layoutParams.setMargins(DisplayUtils.dpToPx(this.context, 4.0f), DisplayUtils.dpToPx(this.context, 3.0f), DisplayUtils.dpToPx(this.context, 4.0f), DisplayUtils.dpToPx(this.context, 2.0f));
        View view = new View(this.context);
        view.setLayoutParams(layoutParams);
        view.setBackground(getResources().getDrawable(R.drawable.trip_travel__poi_cell_divider));
        linearLayout.addView(view);
    }

    public interface OnPoiDealClickListener {
    }

    /**
     * POI items show a one-line title and may add a star suffix; other items get up to two title
     * lines and no star.
     */
    public void setTitle(NewGuessLikeDataHelper.PoiDealDataBean poiDealDataBean) {
        if (PatchProxy.isSupport(new Object[]{poiDealDataBean}, this, changeQuickRedirect, false, "987147cfcffffdeee7c2b671ba9bdf20", 4611686018427387904L, new Class[]{NewGuessLikeDataHelper.PoiDealDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiDealDataBean}, this, changeQuickRedirect, false, "987147cfcffffdeee7c2b671ba9bdf20", new Class[]{NewGuessLikeDataHelper.PoiDealDataBean.class}, Void.TYPE);
            return;
        }
        if (poiDealDataBean.isPoi()) {
            this.titleView.setMaxLines(1);
            if (!TextUtils.isEmpty(poiDealDataBean.tourPlaceStar)) {
                this.tourPlaceStarView.setVisibility(View.VISIBLE);
                // The star text goes in parentheses; for example tourPlaceStar "5A" is shown as
                // "(5A)".
                this.tourPlaceStarView.setText("(" + poiDealDataBean.tourPlaceStar + ")");
            } else {
                this.tourPlaceStarView.setVisibility(View.GONE);
            }
        } else {
            // The star view is hidden here as well, so a reused card that last showed a POI loses
            // its old star text.
            this.titleView.setMaxLines(2);
            this.tourPlaceStarView.setVisibility(View.GONE);
        }
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setText(poiDealDataBean.title);
    }
}
