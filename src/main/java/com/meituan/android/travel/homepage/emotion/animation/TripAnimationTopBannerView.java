/*
 * Validates and then shows a JSON-described banner with a background, a looping frame animation
 * and a moving image, in place of another banner view. applyContent only checks the content: the
 * background image must load, and the optional "animation" and "foreground" sections must be well
 * formed, with their images loadable through the ImageProvider. skipContent reads the same keys
 * without checking them again, fetches the bitmaps with getBitmap and builds the child views,
 * using createAnimatorSet for the moving image. The banner set through setOriginTopBannerView is
 * hidden when skipContent succeeds and shown again by release. Each method except the setter and
 * the constructor first asks PatchProxy whether to dispatch the call elsewhere.
 */
package com.meituan.android.travel.homepage.emotion.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.homepage.emotion.bean.EmotionType;
import com.meituan.android.travel.homepage.emotion.iabstract.EmotionHandler;
import com.meituan.android.travel.homepage.emotion.iabstract.ImageProvider;
import com.meituan.android.travel.utils.DisplayUtils;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TripAnimationTopBannerView extends FrameLayout implements EmotionHandler {
    /**
     * Passed to every PatchProxy check in this class; the anonymous listener below declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Banner that this view replaces: skipContent hides it and release shows it again. When it is
     * null, both steps skip it.
     */
    private View originTopBannerView;

    public void setOriginTopBannerView(View topBannerView) {
        originTopBannerView = topBannerView;
    }

    @Override
    public final boolean applyContent(ImageProvider bannerResourceLoader, EmotionType emotionType,
            JsonElement content) {
        boolean result;
        // When PatchProxy reports support, the result comes from accessDispatch and none of the
        // checks below run.
        if (PatchProxy.isSupport(new Object[]{bannerResourceLoader, emotionType, content}, this, changeQuickRedirect, false, "040b358aa296dcf93ba72f510a4a09a2", 4611686018427387904L, new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE)) {
            result = ((Boolean) PatchProxy.accessDispatch(new Object[]{bannerResourceLoader, emotionType, content}, this, changeQuickRedirect, false, "040b358aa296dcf93ba72f510a4a09a2", new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE)).booleanValue();
        } else if (content != null && content.isJsonObject()) {
            JsonObject objectContent = content.getAsJsonObject();
            // The && chain short-circuits, so loadBitmap is called only when the key exists and
            // its string is non-empty.
            boolean bgValid = objectContent.has("background") &&
                    !TextUtils.isEmpty(objectContent.get("background").getAsString()) &&
                    bannerResourceLoader.loadBitmap(objectContent.get("background").getAsString());
            // An absent "animation" section counts as valid; one that is present but not a JSON
            // object leaves this false.
            boolean animValid = true;
            if (objectContent.has("animation")) {
                animValid = false;
                if (objectContent.get("animation").isJsonObject()) {
                    JsonObject animationObj = objectContent.get("animation").getAsJsonObject();
                    boolean imageValid = animationObj.has("image") &&
                            !TextUtils.isEmpty(animationObj.get("image").getAsString()) &&
                            bannerResourceLoader.loadBitmap(animationObj.get("image").getAsString());
                    // Only checks that start and end exist and are non-empty; their "x,y" form is
                    // parsed later in createAnimatorSet.
                    boolean postionValid =
                            animationObj.has("start") && !TextUtils.isEmpty(animationObj.get("start").getAsString()) &&
                                    animationObj.has("end") && !TextUtils.isEmpty(animationObj.get("end").getAsString());
                    animValid = imageValid && postionValid;
                }
            }
            // Same rule as the animation section: a missing "foreground" is valid, and a present
            // one must pass every check below.
            boolean frameValid = true;
            if (objectContent.has("foreground")) {
                frameValid = false;
                if (objectContent.get("foreground").isJsonObject() &&
                        objectContent.get("foreground").getAsJsonObject().has("images")) {
                    JsonObject foregroundObj = (JsonObject) objectContent.get("foreground");
                    JsonArray images = foregroundObj.get("images").getAsJsonArray();
                    int count = 0;
                    // loadBitmap is called for every entry, even after one fails, and every load
                    // must succeed. With 4 images of which 3 load, count is 3, not 4, so the
                    // frames are invalid. An empty array gives 0 == 0.
                    for (int i = 0; i < images.size(); ++i) {
                        if (bannerResourceLoader.loadBitmap(images.get(i).getAsString())) {
                            ++count;
                        }
                    }
                    boolean imagesValid = (count == images.size());
                    // Every frame is shown for this one duration, so it must be present and
                    // greater than zero.
                    boolean durationValid = foregroundObj.has("frameDuration") &&
                            foregroundObj.get("frameDuration").getAsInt() > 0;
                    frameValid = imagesValid && durationValid;
                }
            }
            // All three sections must pass. A valid background with one foreground frame that
            // fails to load still yields false.
            result = bgValid && animValid && frameValid;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean skipContent(ImageProvider bannerResourceLoader, EmotionType emotionType,
            JsonElement content) {
        boolean result;
        if (PatchProxy.isSupport(new Object[]{bannerResourceLoader, emotionType, content}, this, changeQuickRedirect, false, "3880f4be65c362634e1443d959ba9c40", 4611686018427387904L, new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE)) {
            result = ((Boolean) PatchProxy.accessDispatch(new Object[]{bannerResourceLoader, emotionType, content}, this, changeQuickRedirect, false, "3880f4be65c362634e1443d959ba9c40", new Class[]{ImageProvider.class, EmotionType.class, JsonElement.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Starts false so that any exception thrown inside the try leaves the result false.
            result = false;
            try {
                JsonObject objectContent = content.getAsJsonObject();
                setVisibility(VISIBLE);
                Bitmap bg = bannerResourceLoader.getBitmap(objectContent.get("background").getAsString());
                this.setBackground(new BitmapDrawable(getResources(), bg));
                // Width fills the parent, and height is the background bitmap's height in pixels.
                this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bg.getHeight()));
                if (objectContent.has("foreground")) {
                    FrameLayout frameLayOut = new FrameLayout(this.getContext());

                    // Frames are added in array order, each shown for the same frameDuration.
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    JsonObject foregroundObj = objectContent.get("foreground").getAsJsonObject();
                    JsonArray images = foregroundObj.get("images").getAsJsonArray();
                    int duration = foregroundObj.get("frameDuration").getAsInt();
                    Bitmap bit = null;
                    for (int i = 0; i < images.size(); ++i) {
                        bit = bannerResourceLoader.getBitmap(images.get(i).getAsString());
                        animationDrawable.addFrame(new BitmapDrawable(getResources(), bit), duration);
                    }
                    // Not one-shot, so the frames loop until the drawable is stopped.
                    animationDrawable.setOneShot(false);
                    // The frame size comes from bit, the last frame's bitmap. With an empty images
                    // array bit stays null, getWidth throws, and the catch returns false.
                    int frameWidth = bit.getWidth();
                    int frameHeight = bit.getHeight();
                    frameLayOut.setBackground(animationDrawable);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameWidth, frameHeight);
                    params.gravity = Gravity.BOTTOM;
                    // Added before the animated image view, so the moving image is drawn above the
                    // frame layer.
                    this.addView(frameLayOut, params);
                    animationDrawable.start();
                }
                if (objectContent.has("animation")) {
                    JsonObject animationObj = objectContent.get("animation").getAsJsonObject();
                    String image = animationObj.get("image").getAsString();
                    ImageView imageView = new ImageView(this.getContext());
                    Bitmap imageBitmap = bannerResourceLoader.getBitmap(image);
                    int imageWidth = imageBitmap.getWidth();
                    int imageHeight = imageBitmap.getHeight();
                    imageView.setBackground(new BitmapDrawable(getResources(), imageBitmap));
                    // Sized to its bitmap at the top-left corner; its on-screen position comes
                    // from the translations that createAnimatorSet sets.
                    this.addView(imageView, new FrameLayout.LayoutParams(imageWidth, imageHeight));
                    final AnimatorSet animatorSet = createAnimatorSet(imageView, bannerResourceLoader, animationObj);
                    animatorSet.start();
                }
                // Reached only after both optional layers are built, so a failure above leaves the
                // original banner visible.
                if (originTopBannerView != null) {
                    originTopBannerView.setVisibility(GONE);
                }

                result = true;
            } catch (Exception e) {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final void release(ImageProvider bannerResourceLoader) {
        if (PatchProxy.isSupport(new Object[]{bannerResourceLoader}, this, changeQuickRedirect, false, "49d528b0b86d20e5619aa0a5db718306", 4611686018427387904L, new Class[]{ImageProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bannerResourceLoader}, this, changeQuickRedirect, false, "49d528b0b86d20e5619aa0a5db718306", new Class[]{ImageProvider.class}, Void.TYPE);
            return;
        }
        // Reverses the visibility swap made by skipContent.
        setVisibility(GONE);
        if (originTopBannerView != null) {
            originTopBannerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Converts a dp value to pixels. The long is narrowed to int before conversion.
     */
    private int toPixel(long value) {
        return PatchProxy.isSupport(new Object[]{new Long(value)}, this, changeQuickRedirect, false, "a890d4517c5cfe00a1417478d250f0b2", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(value)}, this, changeQuickRedirect, false, "a890d4517c5cfe00a1417478d250f0b2", new Class[]{Long.TYPE}, Integer.TYPE)).intValue() : DisplayUtils.dp2px(getContext(), (int) value);
    }

    @SuppressLint("NewApi")
    private AnimatorSet createAnimatorSet(final View view, ImageProvider bannerResourceLoader, JsonObject animationObj) {
        if (PatchProxy.isSupport(new Object[]{view, bannerResourceLoader, animationObj}, this, changeQuickRedirect, false, "1156a2fb9996dd0202e7413fd113ba9f", 4611686018427387904L, new Class[]{View.class, ImageProvider.class, JsonObject.class}, AnimatorSet.class)) {
            return (AnimatorSet) PatchProxy.accessDispatch(new Object[]{view, bannerResourceLoader, animationObj}, this, changeQuickRedirect, false, "1156a2fb9996dd0202e7413fd113ba9f", new Class[]{View.class, ImageProvider.class, JsonObject.class}, AnimatorSet.class);
        }
        // Used as the movement length in the same millisecond units as the animator durations, and
        // also to time the fade-out.
        int duration = animationObj.get("duration").getAsInt();
        String start = animationObj.get("start").getAsString();
        String end = animationObj.get("end").getAsString();
        ObjectAnimator fadeIn = null;
        // The optional fade-in lasts 160 ms, from alpha 0.1 to 1, and runs at the start together
        // with the movement.
        if (animationObj.has("fadeIn") && animationObj.get("fadeIn").getAsBoolean()) {
            fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1f);
            fadeIn.setDuration(160);
        }
        ObjectAnimator fadeOut = null;
        if (animationObj.has("fadeOut") && animationObj.get("fadeOut").getAsBoolean()) {
            fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            fadeOut.setDuration(160);
            // Delayed so the fade ends together with the movement. For example, a duration of 2000
            // starts the fade at 1840 and ends it at 2000.
            fadeOut.setStartDelay(duration - 160);
        }

        Bitmap imageBitmap = bannerResourceLoader.getBitmap(animationObj.get("image").getAsString());
        int imageWidth = imageBitmap.getWidth();
        int imageHeight = imageBitmap.getHeight();

        // Each point is an "x,y" string. If there is no comma, index 1 is out of range, and
        // skipContent's catch turns that into false. NumberParser falls back to 0 for unparsable
        // parts.
        String[] startSplit = start.split(",");
        String[] endSplit = end.split(",");

        // Start and end points are converted to pixels, then shifted back by half the image size
        // so the travelling image is centred on each point. For example, if toPixel gives 30 and
        // 60 for start "10,20" and the image is 40x30, the view begins at translation (10, 45).
        long startX = toPixel(NumberParser.parseLong(startSplit[0], 0L)) - imageWidth / 2;
        long startY = toPixel(NumberParser.parseLong(startSplit[1], 0L)) - imageHeight / 2;
        long endX = toPixel(NumberParser.parseLong(endSplit[0], 0L)) - imageWidth / 2;
        long endY = toPixel(NumberParser.parseLong(endSplit[1], 0L)) - imageHeight / 2;
        // Set before the animator starts, so the view is already at the start point before the
        // first frame.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        xAnimator.setDuration(duration);
        yAnimator.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        // Every animator in the set starts at the same time: both translations, plus whichever
        // fades are present.
        AnimatorSet.Builder builder = animatorSet.play(xAnimator).with(yAnimator);
        if (fadeIn != null) {
            builder.with(fadeIn);
        }
        if (fadeOut != null) {
            builder.with(fadeOut);
        }
        // The listener makes the image view visible when the set begins to run.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationStart(Animator animation) {
                // When PatchProxy reports support, the dispatched call replaces the visibility
                // change below.
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "14a8c77fb89cb5a63abdaba6484ba2d2", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "14a8c77fb89cb5a63abdaba6484ba2d2", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
            }
        });
        return animatorSet;
    }

    protected TripAnimationTopBannerView() {
        super(null);
    }
}
