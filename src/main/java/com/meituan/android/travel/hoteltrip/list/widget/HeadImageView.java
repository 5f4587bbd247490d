/*
 * Shows a header picture filling the whole frame, with a white, centred caption laid over its top
 * edge. The constructor builds both children in code, adding the image first so the caption draws
 * above it. bind then sets the caption, falling back to a fixed default when the text is empty. It
 * either shows a bundled default drawable or loads a sized remote image through Picasso with the
 * FitBottomTransform applied.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.FitBottomTransform;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class HeadImageView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imageView;
    private TextView captionView;
    private FitBottomTransform imageTransformation;
    /**
     * Image height in px from the constructor; bind passes it as the requested height when it
     * builds the image URL.
     */
    private int sizeHint;

    public HeadImageView(@NonNull Context context, int image_height, int caption_top_margin) { // 间距单位是px
        super(context);
        // If PatchProxy dispatches, the constructor returns before any child view or the
        // transformation is created.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(image_height), new Integer(caption_top_margin)}, this, changeQuickRedirect, false, "821d71fc546c7a523b5d093598b29881", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(image_height), new Integer(caption_top_margin)}, this, changeQuickRedirect, false, "821d71fc546c7a523b5d093598b29881", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // A single transformation instance, built from the application context, is reused for
        // every load in bind.
        imageTransformation = new FitBottomTransform(context.getApplicationContext());
        sizeHint = image_height;

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added first, so in this FrameLayout it sits beneath the caption added next.
        addView(imageView);

        captionView = new TextView(context);
        captionView.setTextSize(12);
        captionView.setTextColor(Color.WHITE);
        captionView.setGravity(Gravity.CENTER);
        captionView.setIncludeFontPadding(false);
        // Full width with TOP gravity and a topMargin of caption_top_margin px; for example, 20
        // puts the caption's top 20 px below the frame's top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.topMargin = caption_top_margin;
        captionView.setLayoutParams(params);
        addView(captionView);

    }

    public final void bind(String s, String s1) {
        if (PatchProxy.isSupport(new Object[]{s, s1}, this, changeQuickRedirect, false, "359f3e935cccc7ada56022c2bb78a287", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, s1}, this, changeQuickRedirect, false, "359f3e935cccc7ada56022c2bb78a287", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        // Null or empty s gives the fixed default caption instead of a blank label.
        captionView.setText(TextUtils.isEmpty(s) ? "两天一夜·玩转当地" : s);
        Context context = this.getContext().getApplicationContext();
        // Without an image URL, the default drawable is set directly and no network request is
        // made.
        if (TextUtils.isEmpty(s1)) {
            imageView.setImageResource(R.drawable.trip_travel__poi_detail_topimg_default);
        } else {
            // Requests an image as wide as the screen and sizeHint px tall; a 1080 px screen and
            // an image_height of 300 yield a 1080x300 request.
            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(s1);
            urlBuilder.width = CollectionUtils2.getScreenWidth();
            urlBuilder.height = sizeHint;
            String url = urlBuilder.buildUrl();
            // The same default drawable acts as placeholder while loading, and the transformation
            // runs before the bitmap is set into imageView.
            Picasso.with(context).load(url).transform(imageTransformation).placeholder(R.drawable.trip_travel__poi_detail_topimg_default).into(imageView);
        }
    }
}
