package com.meituan.android.travel.poidetail;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The lineup popup of the king detail page: a picture with a title and one button that opens the
 * lineup page. With polling on, the button counts the seconds to the next lineup check; with auto
 * close on, the popup goes away by itself after the given seconds.
 */
public class ThemeGuideDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showPolling;
    private int pollingSecond;
    private String bgImageUrl;
    private long poiId;
    private String titleText;
    private String buttonText;
    private String buttonUrl;
    private boolean autoClose;
    private int autoCloseSecond;
    private Button button;

    public void setShowPolling(boolean showPolling) {
        this.showPolling = showPolling;
    }

    public void setShowPollingSecond(int pollingSecond) {
        this.pollingSecond = pollingSecond;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setAuotCloseSecond(int autoCloseSecond) {
        this.autoCloseSecond = autoCloseSecond;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        FrameLayout root = new FrameLayout(getActivity());
        ImageView background = new ImageView(getActivity());
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(background, new FrameLayout.LayoutParams(-1, -1));
        if (!TextUtils.isEmpty(this.bgImageUrl)) {
            CollectionUtils2.loadImage(getActivity(), this.bgImageUrl, background);
        }
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(getActivity());
        title.setText(this.titleText);
        content.addView(title);
        this.button = new Button(getActivity());
        this.button.setText(this.buttonText);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(buttonUrl)) {
                    CollectionUtils2.openUri(getActivity(), buttonUrl);
                }
                dismissAllowingStateLoss();
            }
        });
        content.addView(this.button);
        root.addView(content, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        dialog.setContentView(root);
        if (this.showPolling && this.pollingSecond > 0) {
            countDown(this.pollingSecond);
        }
        if (this.autoClose && this.autoCloseSecond > 0) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                }
            }, this.autoCloseSecond * 1000L);
        }
        return dialog;
    }

    private void countDown(final int seconds) {
        this.button.setText(this.buttonText + " (" + seconds + "s)");
        if (seconds > 0) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        countDown(seconds - 1);
                    }
                }
            }, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
