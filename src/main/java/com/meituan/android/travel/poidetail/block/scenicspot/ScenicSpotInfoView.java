/*
 * Builds a vertical white panel for scenic spot info that reports footer taps with a link. The
 * constructor sets layout, horizontal padding and pixel sizes converted from dp, and leaves the
 * panel GONE. addDivider appends thin rows. The footer listener classes call handleFooterClick or
 * handleFooterTap, which forward footerLink to the registered OnFooterViewClickListener.
 * TitleIconTarget takes a bitmap loaded by Picasso and rewrites a TextView so the image appears as
 * an inline icon before a title.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.widgets.WeakDrawableSpan;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ScenicSpotInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The link reported on footer taps. While it is null or empty, taps are ignored.
     */
    String footerLink;
    int minHeight;
    /**
     * Receives footer taps. It is null until setOnFooterViewClickListener is called, and taps are
     * dropped while it is null.
     */
    private OnFooterViewClickListener footerClickListener;
    /**
     * imageSize, topSpacing and bottomSpacing are pixel sizes computed once in the constructor
     * from 79, 13 and 15 dp.
     */
    int imageSize;
    int topSpacing;
    int bottomSpacing;
    /**
     * A raw pixel count, not converted from dp, so dividers stay one pixel thick at every density.
     */
    int dividerHeight;
    Picasso picasso;

    public ScenicSpotInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5e9f9f6859c1f57a46b9f8f2fee40915", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5e9f9f6859c1f57a46b9f8f2fee40915", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "627eebc4b31ca87ef88c485af894a7fe", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "627eebc4b31ca87ef88c485af894a7fe", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The view is full width and its
            // height follows the children.
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setOrientation(VERTICAL);
            setBackgroundColor(Color.WHITE);
            // The same 15dp inset is used on the left and right, while top and bottom padding stay
            // zero.
            int padding = DisplayUtils.dp2px(context, 15.0f);
            setPadding(padding, 0, padding, 0);
            this.imageSize = DisplayUtils.dp2px(context, 79.0f);
            this.topSpacing = DisplayUtils.dp2px(context, 13.0f);
            this.bottomSpacing = DisplayUtils.dp2px(context, 15.0f);
            this.dividerHeight = 1;
            this.minHeight = DisplayUtils.dp2px(context, 44.0f);
            // The view takes no space until something makes it visible.
            setVisibility(View.GONE);
        }
    }

    /**
     * Appends a full-width line dividerHeight pixels tall after the current children, so the order
     * of calls decides where each divider appears.
     */
    public final void addDivider(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c34e0df068295d9be300f205d1c5398c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c34e0df068295d9be300f205d1c5398c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.dividerHeight));
        view.setBackgroundColor(-2104603);
        addView(view);
    }

    /**
     * Replaces any earlier listener. Passing null turns footer taps off.
     */
    public void setOnFooterViewClickListener(OnFooterViewClickListener onFooterViewClickListener) {
        this.footerClickListener = onFooterViewClickListener;
    }

    /**
     * Reports a footer tap only when a listener is set and footerLink is non-empty, and otherwise
     * does nothing. The listener receives the clicked view, not the info view.
     */
    public static void handleFooterClick(ScenicSpotInfoView scenicSpotInfoView, View view) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoView, view}, null, changeQuickRedirect, true, "ea32c6d6215dd96fe3163325a983cb26", 4611686018427387904L, new Class[]{ScenicSpotInfoView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicSpotInfoView, view}, null, changeQuickRedirect, true, "ea32c6d6215dd96fe3163325a983cb26", new Class[]{ScenicSpotInfoView.class, View.class}, Void.TYPE);
        } else if (scenicSpotInfoView.footerClickListener != null && !TextUtils.isEmpty(scenicSpotInfoView.footerLink)) {
            scenicSpotInfoView.footerClickListener.onFooterClick(view, scenicSpotInfoView.footerLink);
        }
    }

    /**
     * Makes the same checks and callback as handleFooterClick, but is reached through
     * ScenicSpotFooterTapListener.
     */
    public static void handleFooterTap(ScenicSpotInfoView scenicSpotInfoView, View view) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoView, view}, null, changeQuickRedirect, true, "5a1d1a444ae06d32710374b8512dd244", 4611686018427387904L, new Class[]{ScenicSpotInfoView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicSpotInfoView, view}, null, changeQuickRedirect, true, "5a1d1a444ae06d32710374b8512dd244", new Class[]{ScenicSpotInfoView.class, View.class}, Void.TYPE);
        } else if (scenicSpotInfoView.footerClickListener != null && !TextUtils.isEmpty(scenicSpotInfoView.footerLink)) {
            scenicSpotInfoView.footerClickListener.onFooterClick(view, scenicSpotInfoView.footerLink);
        }
    }

    public interface OnFooterViewClickListener {
        void onFooterClick(View view, String str);
    }

    /**
     * Picasso target that turns a loaded bitmap into an inline icon before title and writes the
     * result into textView. infoView is used only for its resources.
     */
    public static final class TitleIconTarget implements Target {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ScenicSpotInfoView infoView;
        public final String title;
        public final TextView textView;

        public TitleIconTarget(ScenicSpotInfoView scenicSpotInfoView, String title, TextView textView) {
            this.infoView = scenicSpotInfoView;
            this.title = title;
            this.textView = textView;
        }

        public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "1a69081f7a62c90a07e124bcbc3c39de", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "1a69081f7a62c90a07e124bcbc3c39de", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                return;
            }
            // A new drawable has empty bounds, so setBounds gives it the bitmap's intrinsic size.
            // Without it, the icon would be drawn at zero size.
            Drawable bitmapDrawable = new BitmapDrawable(this.infoView.getResources(), bitmap);
            bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
            WeakDrawableSpan weakDrawableSpan = new WeakDrawableSpan(bitmapDrawable);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The placeholder characters are covered by the span set below. Their count fixes the
            // span range, which is 0 to 5 here.
            spannableStringBuilder.append("[img]");
            if (!TextUtils.isEmpty(this.title)) {
                // Two spaces separate the icon from the title. With a null or empty title, only
                // the icon is shown.
                spannableStringBuilder.append("  ");
                spannableStringBuilder.append(this.title);
            }
            // The span covers only the placeholder, so the title stays plain text.
            spannableStringBuilder.setSpan(weakDrawableSpan, 0, "[img]".length(), 17);
            // The whole text of textView is replaced, so any text set before the load finished is
            // lost.
            this.textView.setText(spannableStringBuilder);
        }

        /**
         * Failure and preparation are ignored, so textView keeps its current text when the image
         * does not load.
         */
        public final void onBitmapFailed(Drawable drawable) {
        }

        public final void onPrepareLoad(Drawable drawable) {
        }
    }
}
