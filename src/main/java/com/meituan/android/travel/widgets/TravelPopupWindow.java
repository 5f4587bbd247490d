package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.widget.popupwindow.DropDownPopupWindow;

/**
 * A panel on a dim backdrop: shown above the page from the bottom, or dropped down under an
 * anchor. A tap on the backdrop closes it.
 */
public class TravelPopupWindow extends DropDownPopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final FrameLayout frame;

    public TravelPopupWindow(Context context) {
        super(context);
        frame = new FrameLayout(context);
        frame.setBackgroundColor(0x99000000);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(frame);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Puts the view in the panel, laid out by the parameters.
     */
    public void setContentView(View view, FrameLayout.LayoutParams layoutParams) {
        frame.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setClickable(true);
            frame.addView(view, layoutParams);
        }
    }

    public void addToContainer(View view, FrameLayout.LayoutParams layoutParams) {
        setContentView(view, layoutParams);
    }

    /**
     * Shows the panel over the page of the anchor.
     */
    public void show(View anchor) {
        if (anchor != null && anchor.getWindowToken() != null && !isShowing()) {
            showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Drops the panel down under the anchor.
     */
    public void anchorTo(View anchor) {
        if (anchor != null && anchor.getWindowToken() != null && !isShowing()) {
            showAsDropDown(anchor);
        }
    }
}
