/*
 * Purchase notes section of a travel deal page. It is a vertical LinearLayout holding a fixed
 * header, a FormatTextGroup that shows the deal's terms, and a NavigateHolder row for the graphic
 * details. onDealUpdate serialises the deal's terms to JSON and gives them to the FormatTextGroup,
 * which reuses a cached result for the same text or posts the formatting to run 1200 ms later. It
 * then picks the navigate row's title from the deal's howuse. A VisibilityCallback, which holds
 * only a weak reference to this block, goes along with the text and makes the block visible when
 * its onRendered runs. When the deal or its terms are missing, the block hides itself.
 */
package com.meituan.android.travel.dealdetail.block;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.DealTextUtils;
import com.meituan.android.travel.block.common.FormatTextGroup;
import com.meituan.android.travel.block.common.FormatRunnable;
import com.meituan.android.travel.block.common.NavigateHolder;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.deal.DealUpdateListener;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DisplayUtils;
import com.sankuai.android.spawn.utils.CollectionUtils2;

import java.lang.ref.WeakReference;

public class TravelDealTermsBlock extends LinearLayout implements DealUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor. The two setters below check for null because a constructor taken
     * over by PatchProxy never creates it.
     */
    private NavigateHolder graphicDetailHolder;
    private TextView purchaseNotesView;
    /**
     * Text style built once in the constructor and reused for every terms render.
     */
    private FormatTextGroup.TextStyle formatParams;
    /**
     * Holds the formatted terms. Its text field is also the last-rendered value that onDealUpdate
     * compares against.
     */
    private FormatTextGroup formatTextGroup;

    /**
     * A static nested class with a weak reference, so a callback stored in a posted format task
     * does not by itself keep the block from being collected.
     */
    private static final class VisibilityCallback implements FormatTextGroup.RenderCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelDealTermsBlock> blockRef;

        public VisibilityCallback(WeakReference<TravelDealTermsBlock> weakReference) {
            Object[] params = {weakReference};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f0273f52e58bc40c4d22c55bd9203bc6", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weakReference}, this, changeQuickRedirect, false, "f0273f52e58bc40c4d22c55bd9203bc6", new Class[]{WeakReference.class}, Void.TYPE);
            } else {
                this.blockRef = weakReference;
            }
        }

        @Override // com.meituan.android.travel.block.common.FormatTextGroup.RenderCallback
        public final void onRendered() {
            TravelDealTermsBlock travelDealTermsBlock;
            Object[] params = new Object[0];
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "58faa643cd06e209066233fe15bb9c9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58faa643cd06e209066233fe15bb9c9a", new Class[0], Void.TYPE);
            } else if (this.blockRef != null && (travelDealTermsBlock = this.blockRef.get()) != null) {
                travelDealTermsBlock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * i is a View visibility constant, passed straight to the holder.
     */
    public void setGraphicDetailVisibility(int i) {
        Object[] params = {Integer.valueOf(i)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "eb4c69679ee76d644aa49d3fbd2a4479", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "eb4c69679ee76d644aa49d3fbd2a4479", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.graphicDetailHolder != null) {
            this.graphicDetailHolder.setVisibility(i);
        }
    }

    public void setGraphicDetailClickListener(View.OnClickListener onClickListener) {
        Object[] params = {onClickListener};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "dd9878e2f1cbdf78bd836ecf7082b329", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "dd9878e2f1cbdf78bd836ecf7082b329", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else if (this.graphicDetailHolder != null) {
            // The listener goes on the holder's whole root view, so taps anywhere on the row
            // count.
            this.graphicDetailHolder.rootView.setOnClickListener(onClickListener);
        }
    }

    /**
     * The only constructor takes an AttributeSet, which is the form LayoutInflater uses for XML.
     */
    public TravelDealTermsBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] params = {context, attributeSet};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e794d0f229052034337256e536d19dd9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e794d0f229052034337256e536d19dd9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        Object[] initParams = new Object[0];
        if (PatchProxy.isSupport(initParams, this, changeQuickRedirect, false, "35154014be36776c65f231b3123e884a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35154014be36776c65f231b3123e884a", new Class[0], Void.TYPE);
            // If this check takes over, no child view is created and every view field stays null.
            return;
        }
        Resources resources = getResources();
        setOrientation(VERTICAL);
        setDividerDrawable(resources.getDrawable(R.drawable.gray_horizontal_separator));
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE: separators appear only between children, not
        // above the first or below the last.
        setShowDividers(2);
        setBackgroundColor(resources.getColor(R.color.white));
        Context context2 = getContext();
        this.purchaseNotesView = new TextView(context2);
        this.purchaseNotesView.setText(resources.getString(R.string.purchase_notes));
        this.purchaseNotesView.setTextSize(14.0f);
        this.purchaseNotesView.setTextColor(resources.getColor(R.color.black3));
        this.purchaseNotesView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // 15dp of horizontal padding and none vertically; the fixed header height below centres
        // the text instead.
        this.purchaseNotesView.setPadding(DisplayUtils.dp2px(context2, 15.0f), 0, DisplayUtils.dp2px(context2, 15.0f), 0);
        // The header has a fixed height of 45dp.
        addView(this.purchaseNotesView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context2, 45.0f)));
        this.formatParams = new FormatTextGroup.TextStyle();
        this.formatParams.textSize = 14.0f;
        // Line spacing is converted to pixels, while textSize stays the plain value 14.
        this.formatParams.lineSpacing = DisplayUtils.dp2px(context2, 8.0f);
        this.formatParams.textColor = resources.getColor(R.color.black2);
        // Text selection needs API 11 (HONEYCOMB) or later, so older devices keep the style's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.formatParams.textSelectable = true;
        }
        // 14dp of padding on all four sides of the terms group.
        int padding = DisplayUtils.dp2px(context2, 14.0f);
        this.formatTextGroup = new FormatTextGroup(context2);
        this.formatTextGroup.setPadding(padding, padding, padding, padding);
        // The section's height follows the formatted text.
        addView(this.formatTextGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder is created last; onDealUpdate may replace its starting title,
        // check_detail_info.
        this.graphicDetailHolder = new NavigateHolder(context2);
        this.graphicDetailHolder.attachTo(this);
        this.graphicDetailHolder.titleView.setTextColor(resources.getColor(R.color.green));
        this.graphicDetailHolder.titleView.setTextSize(14.0f);
        this.graphicDetailHolder.titleView.setText(resources.getString(R.string.check_detail_info));
    }

    @Override // com.meituan.android.travel.deal.DealUpdateListener
    public final void onDealUpdate(TravelDeal travelDeal, FragmentManager host) {
        Object[] params = {travelDeal, host};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "54368219c61c9cf0e496d7268fb4b972", 4611686018427387904L, new Class[]{TravelDeal.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDeal, host}, this, changeQuickRedirect, false, "54368219c61c9cf0e496d7268fb4b972", new Class[]{TravelDeal.class, FragmentManager.class}, Void.TYPE);
        } else if (travelDeal == null || travelDeal.deal == null || CollectionUtils2.isEmpty(travelDeal.deal.terms)) {
            setVisibility(View.GONE);
        } else {
            // isAvailableToday is the only format argument given to the formatter, and it may be
            // null.
            Boolean bool = travelDeal.deal.isAvailableToday;
            FormatTextGroup textGroup = this.formatTextGroup;
            // The terms are serialised to a JSON string. That string is what gets compared, cached
            // and formatted.
            CharSequence terms = GsonProvider2.JsonUtils.toJson(travelDeal.deal.terms);
            FormatTextGroup.TextStyle style = this.formatParams;
            // A new callback is made on each update, and each holds only a weak reference to this
            // block.
            VisibilityCallback callback = new VisibilityCallback(new WeakReference<>(this));
            Object[] formatArgs = {bool};
            // The FormatTextGroup's own patch check, run inline against that class's
            // changeQuickRedirect. If it reports a replacement, the text, cache and posting steps
            // below are skipped.
            if (PatchProxy.isSupport(new Object[]{terms, style, callback, formatArgs}, textGroup, FormatTextGroup.changeQuickRedirect, false, "72e592d48b3a33ccaece6b0e0685ad90", 4611686018427387904L, new Class[]{CharSequence.class, FormatTextGroup.TextStyle.class, FormatTextGroup.RenderCallback.class, Object[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{terms, style, callback, formatArgs}, textGroup, FormatTextGroup.changeQuickRedirect, false, "72e592d48b3a33ccaece6b0e0685ad90", new Class[]{CharSequence.class, FormatTextGroup.TextStyle.class, FormatTextGroup.RenderCallback.class, Object[].class}, Void.TYPE);
            } else if (!TextUtils.isEmpty(terms) && style != null
                    && !terms.toString().trim().equals(TextUtils.isEmpty(textGroup.text) ? "" : textGroup.text.toString().trim())) {
                // only reformat when the terms text has changed
                textGroup.text = terms;
                // text is updated before any formatting starts. A repeat update with the
                // same terms is therefore skipped even while the delayed format below is still
                // pending.
                if (PatchProxy.isSupport(new Object[]{terms, style, callback, formatArgs}, textGroup, FormatTextGroup.changeQuickRedirect, false, "a51e2c90fbcdb3d0fff0cee78f421553", 4611686018427387904L, new Class[]{CharSequence.class, FormatTextGroup.TextStyle.class, FormatTextGroup.RenderCallback.class, Object[].class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{terms, style, callback, formatArgs}, textGroup, FormatTextGroup.changeQuickRedirect, false, "a51e2c90fbcdb3d0fff0cee78f421553", new Class[]{CharSequence.class, FormatTextGroup.TextStyle.class, FormatTextGroup.RenderCallback.class, Object[].class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(terms)) {
                    // Bundles everything a format pass needs: width from BaseConfig.width, the
                    // shared style, the JSON text, the callback, the group's Resources and the
                    // format arguments.
                    FormatTextGroup.TextItem formatParams = new FormatTextGroup.TextItem();
                    formatParams.width = BaseConfig.width;
                    formatParams.height = BaseConfig.density;
                    formatParams.style = style;
                    formatParams.text = terms;
                    formatParams.callback = callback;
                    Resources groupResources = textGroup.getResources();
                    Transformer.collectResources("com.meituan.android.travel.block.common.FormatTextGroup$TextItem", groupResources);
                    formatParams.resources = groupResources;
                    formatParams.flags = formatArgs;
                    // The cache key is the trimmed JSON, the same string the change check above
                    // compares.
                    String key = terms.toString().trim();
                    // reuse an already formatted result for the same text, otherwise format later
                    FormatTextGroup.TextItem cached = (FormatTextGroup.TextItem) FormatTextGroup.getCache().get(key);
                    if (cached != null) {
                        // Only the formatted lines are reused. The new item replaces the cached
                        // one, so later cache hits carry this update's callback and style.
                        formatParams.lines = cached.lines;
                        FormatTextGroup.getCache().put(key, formatParams);
                        // A cache hit renders right away, with no delay.
                        textGroup.render(formatParams);
                    } else {
                        // On a cache miss, formatting is posted to the group's UI thread to run
                        // after 1200 ms. Until then the shown text stays as it was, while
                        // textGroup.text already holds the new terms.
                        textGroup.postDelayed(new FormatRunnable(textGroup, formatParams), 1200L);
                    }
                }
            }
            // Runs in every case where the block is not hidden, including when formatting was
            // skipped because the terms did not change.
            Resources resources = getResources();
            // Deals that DealTextUtils.isYdDeal accepts by their howuse get the
            // exchange_form_detail title. All others get check_detail_info again, which overwrites
            // any title set by an earlier update.
            if (DealTextUtils.isYdDeal(travelDeal.deal.howuse)) {
                this.graphicDetailHolder.titleView.setText(resources.getString(R.string.exchange_form_detail));
            } else {
                this.graphicDetailHolder.titleView.setText(resources.getString(R.string.check_detail_info));
            }
        }
    }
}
