package com.meituan.android.travel.widgets.travelmediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Status layer over the video: shows a message (such as the mobile-network tip) and hides it.
 */
public class StatusView extends FrameLayout {
    private final TextView messageView;

    /**
     * Told when playback waits because the network is mobile, so the host can ask the user.
     */
    public interface StatusListener {
        void onMobileNetwork();
    }

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void show(CharSequence message) {
        messageView.setText(message);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }
}
