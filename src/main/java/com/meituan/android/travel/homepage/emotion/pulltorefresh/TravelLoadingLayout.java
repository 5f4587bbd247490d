/*
 * Header that, in EMOTION_VIEW, lays a theme image under its other children. setViewType picks the
 * mode and shows or hides the image. The two setters store the fade start and slide period that
 * the overrides of a(float), a() and b() read later: a(float) turns the pull scale into the
 * image's alpha, a() makes it opaque and starts an endless slide, and b() stops the slide and
 * resets the offset.
 */
package com.meituan.android.travel.homepage.emotion.pulltorefresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The homepage's pull-down header. In NORMAL_VIEW it is the default loading layout; in
 * EMOTION_VIEW it also shows the theme's pull image behind the frames, fading it in from
 * mStartFadeInScale of the pull and sliding it for mBgTranslateDuration ms while refreshing.
 */
public class TravelLoadingLayout extends com.handmark.pulltorefresh.library.internal.a {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView pullImage;
    private ViewType viewType;
    /**
     * 0 until set, so the image fades in from the very start of the pull.
     */
    private float mStartFadeInScale;
    /**
     * Period of one slide cycle in ms; 0 or less skips the slide.
     */
    private int mBgTranslateDuration;
    private ObjectAnimator translateAnimator;

    public enum ViewType {
        NORMAL_VIEW,
        EMOTION_VIEW
    }

    public TravelLoadingLayout(Context context, PullToRefreshBase.Mode mode, TypedArray typedArray) {
        super(context, mode, typedArray);
        this.viewType = ViewType.NORMAL_VIEW;
        this.pullImage = new ImageView(context);
        this.pullImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.pullImage.setVisibility(View.GONE);
        // Index 0 puts the image first in drawing order, below every other child.
        addView(this.pullImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
        this.pullImage.setVisibility(viewType == ViewType.EMOTION_VIEW ? View.VISIBLE : View.GONE);
    }

    public void setPullImageDrawable(Drawable drawable) {
        this.pullImage.setImageDrawable(drawable);
    }

    public void setmStartFadeInScale(float startFadeInScale) {
        this.mStartFadeInScale = startFadeInScale;
    }

    public void setmBgTranslateDuration(int bgTranslateDuration) {
        this.mBgTranslateDuration = bgTranslateDuration;
    }

    @Override
    public void a(float scaleOfLayout) {
        super.a(scaleOfLayout);
        if (this.viewType == ViewType.EMOTION_VIEW) {
            // Linear ramp: with a start of 0.5, a scale of 0.75 gives 0.25 / 0.5 = 0.5 and 1.2
            // gives 1.4, clamped to 1; a start of 1 or more keeps alpha 0 and avoids a zero or
            // negative divisor.
            float alpha = scaleOfLayout <= this.mStartFadeInScale || this.mStartFadeInScale >= 1f ? 0f
                    : (scaleOfLayout - this.mStartFadeInScale) / (1f - this.mStartFadeInScale);
            this.pullImage.setAlpha(Math.min(1f, alpha));
        }
    }

    @Override
    public void a() {
        super.a();
        if (this.viewType == ViewType.EMOTION_VIEW && this.mBgTranslateDuration > 0) {
            this.pullImage.setAlpha(1f);
            // Slides left by half the current width and back, e.g. 0 to -540 to 0 px on a 1080 px
            // header, repeating until b() cancels it.
            this.translateAnimator = ObjectAnimator.ofFloat(this.pullImage, "translationX", 0f, -getWidth() / 2f, 0f);
            this.translateAnimator.setDuration(this.mBgTranslateDuration);
            this.translateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            this.translateAnimator.start();
        }
    }

    @Override
    public void b() {
        super.b();
        if (this.translateAnimator != null) {
            this.translateAnimator.cancel();
            this.translateAnimator = null;
        }
        // Reset even without an animator, since cancelling leaves the image at the offset it had
        // reached.
        this.pullImage.setTranslationX(0f);
    }
}
