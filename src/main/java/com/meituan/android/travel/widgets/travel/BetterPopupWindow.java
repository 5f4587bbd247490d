/*
 * Builds and shows a full-screen, focusable popup in which the caller's view sits inside an
 * inflated container over an optional background image. A caller sets the Builder's public fields
 * (contentView, blurBitmap, showExitButton), calls build with a Context, then calls show on the
 * returned window with any attached view. build inflates the container and adds the content,
 * starts a fade-in load of the bitmap into the background image view, and configures the window.
 * It can also wire an exit button that dismisses the window and recycles the bitmap. Each method
 * first asks PatchProxy.isSupport and, when that returns true, passes the call to
 * PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.android.travel.widgets.travel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.BitmapLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 带背景图的全屏popView，继承自PopupWindow。
 */
public final class BetterPopupWindow extends PopupWindow {
    /**
     * Shared by every instance and read by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BetterPopupWindow(View contentView) {
        // Width and height of -1 are MATCH_PARENT, so the window fills the screen, and true makes
        // it focusable so it can receive key events such as back.
        super(contentView, -1, -1, true);
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, "8ab294e6b595aca40e7a3a104e9e6cf8", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, "8ab294e6b595aca40e7a3a104e9e6cf8", new Class[]{View.class}, Void.TYPE);
        }
    }

    public final void show(View container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "82931fdb144e6ace04ede05562c53356", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "82931fdb144e6ace04ede05562c53356", new Class[]{View.class}, Void.TYPE);
        } else {
            // showAtLocation takes its window token from this view, so with no anchor the call
            // does nothing rather than trying to show.
            if (container == null) {
                return;
            }
            // Gravity 17 is Gravity.CENTER, and since the window is full screen with offsets 0,0
            // the anchor's position does not matter, only its window.
            showAtLocation(container, 17, 0, 0);
        }
    }

    /**
     * 建造器
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Optional caller view placed in the container; when null the popup shows only the
         * background image and the exit button, if enabled.
         */
        public View contentView;
        /**
         * Background bitmap; build loads it only when it is non-null, and the exit button recycles
         * it and clears this field.
         */
        public Bitmap blurBitmap;
        /**
         * Must be set before build, because the same flag decides both whether the exit view is
         * made visible and whether its click listener is attached.
         */
        public boolean showExitButton;
        private ImageView blurImageView;
        private RelativeLayout containerLayout;
        private TextView exitButton;
        /**
         * Chooses the content's layout params in build: 0 makes the content fill the container and
         * any other value wraps it. Only the constructor assigns it.
         */
        private int layoutMode;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a767480ddfd61419d842a51da822e47", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a767480ddfd61419d842a51da822e47", new Class[0], Void.TYPE);
            } else {
                this.layoutMode = 0;
            }
        }

        /**
         * Each call inflates a fresh container and creates a new window. A reused contentView must
         * not still be attached to an earlier container, since addView rejects a view that already
         * has a parent.
         */
        public final BetterPopupWindow build(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ff9f7473e8aa60f5e4a5f7155679ca65", 4611686018427387904L, new Class[]{Context.class}, BetterPopupWindow.class)) {
                return (BetterPopupWindow) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ff9f7473e8aa60f5e4a5f7155679ca65", new Class[]{Context.class}, BetterPopupWindow.class);
            }
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bf2864483256516a1ace501f33210fbf", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bf2864483256516a1ace501f33210fbf", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Inflated with no parent, so the container gets its layout params only when it
                // becomes the window's content below.
                this.containerLayout = (RelativeLayout) View.inflate(context, R.layout.trip_travel__view_better_popview, null);
                this.blurImageView = (ImageView) this.containerLayout.findViewById(R.id.blur_img);
                if (this.contentView != null) {
                    LinearLayout.LayoutParams layoutParams = this.layoutMode == 0 ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.contentView.setLayoutParams(layoutParams);
                    this.containerLayout.addView(this.contentView);
                }
                if (this.showExitButton) {
                    // exitButton is looked up only here and stays null when the flag is false,
                    // which is why the listener step below checks the same flag before touching
                    // it.
                    this.exitButton = (TextView) this.containerLayout.findViewById(R.id.exit_pop_window);
                    this.exitButton.setVisibility(View.VISIBLE);
                }
            }
            // 背景图
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bed69100c9ade1c8ed2d3a668b0b3f1f", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bed69100c9ade1c8ed2d3a668b0b3f1f", new Class[]{Context.class}, Void.TYPE);
            } else if (this.blurBitmap != null) {
                // The loader fades the bitmap into blurImageView, which exists only because the
                // container step above ran first.
                BitmapLoader bitmapLoader = new BitmapLoader(context, 0);
                bitmapLoader.targetView = this.blurImageView;
                bitmapLoader.animation = AnimationUtils.loadAnimation(context, R.anim.trip_travel__fade_in);
                bitmapLoader.loadBitmap(this.blurBitmap);
            }
            BetterPopupWindow popupWindow;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2521952e29dd6b0207587f5b9c3b5c9", 4611686018427387904L, new Class[0], BetterPopupWindow.class)) {
                popupWindow = (BetterPopupWindow) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2521952e29dd6b0207587f5b9c3b5c9", new Class[0], BetterPopupWindow.class);
            } else {
                // The container, not contentView, becomes the window's content, so the background
                // image and exit button share the window with the caller's view.
                popupWindow = new BetterPopupWindow(this.containerLayout);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // An empty ColorDrawable gives the window a non-null background, which PopupWindow
                // needs on older platform versions before outside touches and back presses dismiss
                // it.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setAnimationStyle(R.style.trip_travel__anim_popup_windows);
            }
            // 关闭按钮：关闭弹窗并回收背景图
            if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "d74ec2eadb018e01554f94a06e902855", 4611686018427387904L, new Class[]{BetterPopupWindow.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "d74ec2eadb018e01554f94a06e902855", new Class[]{BetterPopupWindow.class}, Void.TYPE);
            } else if (this.showExitButton) {
                this.exitButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d10e854ef7606b1edea06debcde6522f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            // The isShowing check makes repeated taps harmless: only a tap on a
                            // showing window dismisses it and recycles the bitmap.
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                // Recycling frees the bitmap's pixels, and nulling the field makes
                                // a later build on this Builder skip the background load.
                                // Dismissals that do not come through this button leave the bitmap
                                // unrecycled.
                                if (Builder.this.blurBitmap != null) {
                                    Builder.this.blurBitmap.recycle();
                                    Builder.this.blurBitmap = null;
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d10e854ef7606b1edea06debcde6522f", new Class[]{View.class}, Void.TYPE);
                    }
                });
            }
            return popupWindow;
        }
    }
}
