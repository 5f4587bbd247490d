// Stand-in for the hplus "mongolia" popup window: a full-screen popup with a dimmed mask and a
// content view; it opens under an anchor view, a tap on the mask closes it (or goes to the
// dismiss callback when one is set).
package com.meituan.android.hplus.mongoliapopupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class MongoliaPopupWindow {

    protected final Context context;
    protected final PopupWindow popupWindow;
    protected final FrameLayout rootView;
    protected View maskView;
    protected View contentView;
    protected Animation maskAnimation;
    protected Animation exitAnimation;
    private View.OnClickListener dismissCallback;
    private boolean cancelable = true;

    public MongoliaPopupWindow(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        maskView = new View(context);
        maskView.setBackgroundColor(0x99000000);
        maskView.setOnClickListener(v -> {
            if (dismissCallback != null) {
                dismissCallback.onClick(v);
            } else if (cancelable) {
                dismiss();
            }
        });
        rootView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskAnimation = new AlphaAnimation(0f, 1f);
        maskAnimation.setDuration(200);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        popupWindow.setOutsideTouchable(cancelable);
    }

    /** Inflates the layout as the popup's content and returns it. */
    public View inflateContent(int layoutRes) {
        View view = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
        setContentView(view);
        return view;
    }

    public void setContentView(View view) {
        if (contentView != null) {
            rootView.removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            rootView.addView(view, params);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /** Called instead of closing when the mask is tapped. */
    public void setDismissCallback(View.OnClickListener callback) {
        this.dismissCallback = callback;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (!popupWindow.isShowing()) {
            return;
        }
        if (exitAnimation != null && contentView != null) {
            contentView.startAnimation(exitAnimation);
        }
        popupWindow.dismiss();
    }

    public void show(View anchor) {
        showAnchored(anchor, null, null);
    }

    /** Opens the popup under the anchor, filling the width. */
    public void showAnchored(View anchor, Animation animation, Animation exitAnimation) {
        if (isShowing()) {
            dismiss();
        }
        this.exitAnimation = exitAnimation;
        if (contentView != null && animation != null) {
            contentView.startAnimation(animation);
        }
        if (maskView != null && maskAnimation != null) {
            maskView.startAnimation(maskAnimation);
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(Math.max(0, getScreenHeight(anchor) - getLocationY(anchor) - anchor.getHeight()));
        popupWindow.showAsDropDown(anchor);
    }

    protected int getScreenHeight(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    protected int getLocationY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
