/*
 * Shows a horizontal row of price cards, one for each card detail of a POI card bean, with a 6dp
 * divider between cards. bindPoiCard clears the row and fills it in list order. It reuses up to
 * three earlier card layouts by position and builds new ones past that. bindTitle and bindPrice
 * style each card's two text views, and bindClickListener gives the card a handler that passes
 * taps to the CardDetailClickListener it reads at click time. Most methods first ask PatchProxy
 * whether a replacement is registered and, if so, dispatch to it and skip their own body.
 */
package com.meituan.android.travel.homepage.block.newguesslike.itemview;

import com.meituan.android.travel.utils.TravelUtils;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.drawable.DividerDrawable;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class CompositeCardView extends LinearLayout {
    /**
     * Static hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives card taps. It may stay null; onClick then drops the tap.
     */
    private CardDetailClickListener clickListener;
    /**
     * Card layouts kept for reuse across binds, in the order they were first built, so entry i is
     * always reused for the card at position i.
     */
    private List<LinearLayout> cachedLayouts;
    /**
     * Set from getContext() in the constructor and used for every dp conversion and child view
     * creation.
     */
    private Context context;

    /**
     * Reads the listener field at call time, so a listener set after binding still receives taps
     * on cards bound earlier.
     */
    public static CardDetailClickListener getClickListener(CompositeCardView compositeCardView) {
        return compositeCardView.clickListener;
    }

    public CompositeCardView(Context context) {
        // Chains to the two-argument constructor with a null attribute set. The patch check below
        // runs only after the whole chain has finished.
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5af93467446095b40f3731073dbb8e42", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5af93467446095b40f3731073dbb8e42", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CompositeCardView(Context context, @Nullable AttributeSet attributeSet) {
        // The given attribute set is not forwarded: the chain continues with null and style 0, so
        // all setup happens in the three-argument constructor.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "28f4e02b2e265f37cbcb95384a5165b7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "28f4e02b2e265f37cbcb95384a5165b7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CompositeCardView(Context context, @Nullable AttributeSet attributeSet, int i) {
        // The style argument i is ignored and 0 is passed to LinearLayout.
        super(context, attributeSet, 0);
        // Two patch checks guard setup, one for the constructor and one for the setup body. If
        // either dispatches, the setup below does not run and cachedLayouts stays null.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "d354c44a13972833a0df849b3290b1f6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "d354c44a13972833a0df849b3290b1f6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c28fb349974fe4dc8f087b7646a8b1bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c28fb349974fe4dc8f087b7646a8b1bb", new Class[0], Void.TYPE);
        } else {
            this.context = getContext();
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setOrientation(HORIZONTAL);
            // Padding in dp converted to pixels: 12 left and right, 13 top, 10 bottom.
            setPadding(DimenUtils.dp(this.context, 12.0f), DimenUtils.dp(this.context, 13.0f), DimenUtils.dp(this.context, 12.0f), DimenUtils.dp(this.context, 10.0f));
            // 2 is SHOW_DIVIDER_MIDDLE: dividers go only between cards, never before the first or
            // after the last.
            setShowDividers(2);
            DividerDrawable dividerDrawable = new DividerDrawable();
            // -1 is opaque white as an ARGB int.
            dividerDrawable.color = -1;
            dividerDrawable.width = DimenUtils.dp(this.context, 6.0f);
            dividerDrawable.leftPadding = 0;
            setDividerDrawable(dividerDrawable);
            // Created empty here. bindPoiCard relies on it being non-null.
            this.cachedLayouts = new LinkedList<>();
        }
    }

    /**
     * Only stores the listener. Cards bound earlier pick it up on their next tap, because the
     * handler reads it at click time.
     */
    public void setCardDetailClickListener(CardDetailClickListener cardDetailClickListener) {
        this.clickListener = cardDetailClickListener;
    }

    /**
     * Example of reuse: a first bind with two details builds A and B and caches both. A later bind
     * with four reuses A and B, builds C (cached, so the cache is full) and D (not cached). The
     * next four-card bind reuses A, B and C and builds a fresh D.
     */
    public final void bindPoiCard(NewGuessLikeDataHelper.PoiCardDataBean poiCardDataBean) {
        if (PatchProxy.isSupport(new Object[]{poiCardDataBean}, this, changeQuickRedirect, false, "cf1a35f68e481dbd45698f1d4d5fcafb", 4611686018427387904L, new Class[]{NewGuessLikeDataHelper.PoiCardDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiCardDataBean}, this, changeQuickRedirect, false, "cf1a35f68e481dbd45698f1d4d5fcafb", new Class[]{NewGuessLikeDataHelper.PoiCardDataBean.class}, Void.TYPE);
            return;
        }
        List<NewGuessLikeDataHelper.CardDetailsBean> list = poiCardDataBean.cardDetails;
        // If the list is empty, the method returns before removeAllViews. The cards from the
        // previous bind stay on screen with their old click handlers.
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // Detaches every card first, so a cached layout has no parent when it is added again
        // below.
        removeAllViews();
        int size = list.size();
        // Cache size is read before the loop, so layouts cached during this loop are first reused
        // on the next bind.
        int size2 = this.cachedLayouts.size();
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout;
            // A position below the cache size reuses the layout built for that position earlier.
            // Only the text is rebound, with the existing TextViews found by id.
            if (i < size2) {
                linearLayout = this.cachedLayouts.get(i);
                TextView textView = (TextView) linearLayout.findViewById(R.id.titleId);
                TextView textView2 = (TextView) linearLayout.findViewById(R.id.priceId);
                bindTitle(list.get(i).name, textView);
                bindPrice(list.get(i).price, textView2);
                addView(linearLayout);
            } else {
                linearLayout = new LinearLayout(this.context);
                linearLayout.setOrientation(VERTICAL);
                // Each card gets weight 1 across the horizontal row.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                TextView textView = new TextView(this.context);
                // These ids let the reuse branch find the views again with findViewById.
                textView.setId(R.id.titleId);
                TextView textView2 = new TextView(this.context);
                textView2.setId(R.id.priceId);
                bindTitle(list.get(i).name, textView);
                bindPrice(list.get(i).price, textView2);
                linearLayout.addView(textView);
                linearLayout.addView(textView2);
                // The rounded card background is set only on creation; reused cards keep it.
                linearLayout.setBackgroundResource(R.drawable.trip_travel__guesslike_item_corner);
                addView(linearLayout);
                // keep at most three card layouts for reuse
                if (this.cachedLayouts.size() < 3) {
                    this.cachedLayouts.add(linearLayout);
                }
            }
            // Runs for reused and new cards alike and replaces any earlier handler. A reused
            // layout therefore reports the detail of the current bind, not the one it first
            // showed.
            bindClickListener(linearLayout, list.get(i), poiCardDataBean);
        }
    }

    /**
     * Gives one card a handler that passes the tapped view, that card's detail and the whole bean
     * (as a ContentDataBean) to the current listener.
     */
    private void bindClickListener(LinearLayout linearLayout, NewGuessLikeDataHelper.CardDetailsBean cardDetailsBean, NewGuessLikeDataHelper.ContentDataBean contentDataBean) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, cardDetailsBean, contentDataBean}, this, changeQuickRedirect, false, "70b4165416182887f4d9c90dffd8157d", 4611686018427387904L, new Class[]{LinearLayout.class, NewGuessLikeDataHelper.CardDetailsBean.class, NewGuessLikeDataHelper.ContentDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, cardDetailsBean, contentDataBean}, this, changeQuickRedirect, false, "70b4165416182887f4d9c90dffd8157d", new Class[]{LinearLayout.class, NewGuessLikeDataHelper.CardDetailsBean.class, NewGuessLikeDataHelper.ContentDataBean.class}, Void.TYPE);
        } else {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3d9c25bf9bc18a87e56687fcb16dba81", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3d9c25bf9bc18a87e56687fcb16dba81", new Class[]{View.class}, Void.TYPE);
                    } else if (CompositeCardView.getClickListener(CompositeCardView.this) != null) {
                        // Reached only when a listener is set; with none, the tap is dropped.
                        CompositeCardView.getClickListener(CompositeCardView.this).onCardDetailClick(view, cardDetailsBean, contentDataBean);
                    }
                }
            });
        }
    }

    /**
     * Sets the name and fixed styling on a title view: 12sp text in a fixed color constant,
     * centered, with a 5dp top margin. Layout params are replaced on each call, so reused views
     * are restyled too.
     */
    private void bindTitle(String str, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{str, textView}, this, changeQuickRedirect, false, "fc36cdafb7cab8698f59be4445a38094", 4611686018427387904L, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, textView}, this, changeQuickRedirect, false, "fc36cdafb7cab8698f59be4445a38094", new Class[]{String.class, TextView.class}, Void.TYPE);
            return;
        }
        textView.setText(str);
        textView.setTextColor(-12040120);
        textView.setTextSize(12.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DimenUtils.dp(this.context, 5.0f), 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
    }

    /**
     * An empty or null price is shown as "0". The text built by TravelUtils.getPriceText then gets
     * the red color and a 13dp size over all but its last character. The view is centered with a
     * 4dp bottom margin.
     */
    private void bindPrice(String str, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{str, textView}, this, changeQuickRedirect, false, "9d005154cdd13b3ae4d91338c9e484bf", 4611686018427387904L, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, textView}, this, changeQuickRedirect, false, "9d005154cdd13b3ae4d91338c9e484bf", new Class[]{String.class, TextView.class}, Void.TYPE);
            return;
        }
        String str2 = TextUtils.isEmpty(str) ? "0" : str;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TravelUtils.getPriceText(this.context, str2, false));
        int length = spannableStringBuilder.length();
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The end index length - 1 leaves the last character
        // outside the span: for a five-character text, characters 0 to 3 are styled and character
        // 4 is not.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.trip_travel__red4)), 0, length - 1, 33);
        // AbsoluteSizeSpan with an int takes pixels, so 13dp is converted first.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DimenUtils.dp(this.context, 13.0f)), 0, length - 1, 33);
        // Base size that the unspanned last character keeps.
        textView.setTextSize(11.0f);
        textView.setText(spannableStringBuilder);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DimenUtils.dp(this.context, 4.0f));
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Implemented by the host to handle a tap on a single card. It receives the tapped card view,
     * that card's detail and the bean the card belongs to.
     */
    public interface CardDetailClickListener {
        void onCardDetailClick(View view, NewGuessLikeDataHelper.CardDetailsBean cardDetailsBean, NewGuessLikeDataHelper.ContentDataBean contentDataBean);
    }
}
