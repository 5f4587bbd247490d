package com.meituan.android.travel.poidetail.block.scenicspot;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.travel.widgets.WeakDrawableSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target that puts a loaded bitmap in front of the title in a TextView. Picasso holds
 * targets only weakly, so an instance needs a strong reference elsewhere or its callback may never
 * run.
 */
public final class ScenicSpotInfoView$1 implements Target {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicSpotInfoView infoView;
    public final String title;
    public final TextView textView;

    public ScenicSpotInfoView$1(ScenicSpotInfoView scenicSpotInfoView, String str, TextView textView) {
        this.infoView = scenicSpotInfoView;
        this.title = str;
        this.textView = textView;
    }

    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "1a69081f7a62c90a07e124bcbc3c39de", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "1a69081f7a62c90a07e124bcbc3c39de", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
            return;
        }
        Drawable bitmapDrawable = new BitmapDrawable(this.infoView.getResources(), bitmap);
        // A new BitmapDrawable has empty bounds, so they are set to the intrinsic size to give the
        // span an area to draw.
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
        WeakDrawableSpan weakDrawableSpan = new WeakDrawableSpan(bitmapDrawable);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // These are placeholder characters under the span. E.g. title "Gate" gives "[img]  Gate"
        // with the image over characters 0 to 5, and a null or empty title leaves only the image.
        spannableStringBuilder.append("[img]");
        if (!TextUtils.isEmpty(this.title)) {
            spannableStringBuilder.append("  ");
            spannableStringBuilder.append(this.title);
        }
        // 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(weakDrawableSpan, 0, "[img]".length(), 17);
        this.textView.setText(spannableStringBuilder);
    }

    /**
     * On failure the TextView keeps whatever text it already had.
     */
    public final void onBitmapFailed(Drawable drawable) {
    }

    public final void onPrepareLoad(Drawable drawable) {
    }
}
