/*
 * A ScrollView that reports scroll start, each scroll step and scroll end to one optional
 * listener. onScrollChanged stamps the time of every scroll step in lastScrollTime. The first step
 * after idle fires onScrollStart and posts scrollEndRunnable, which reposts itself every 50ms
 * until no step has arrived for more than 50ms; it then fires onScrollEnd and resets to idle.
 * lastScrollTime is the state the two share, and -1 means idle.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.android.time.ServerTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通过回调通知滚动开始、滚动中与滚动结束
 */
public class FpsMonitorScrollView extends ScrollView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time of the latest scroll step from ServerTime.currentTimeMillis, or -1 while idle; the
     * start and end checks both rely on that sentinel.
     */
    private long lastScrollTime;
    private ScrollStateListener scrollStateListener;
    /**
     * A single instance is created in the constructor. It is posted only on the change from idle
     * to scrolling and then reposts itself, so this class keeps at most one end check pending.
     */
    private Runnable scrollEndRunnable;
    public interface ScrollStateListener {
        void onScrollStart();

        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollEnd();
    }

    public FpsMonitorScrollView(Context context) {
        this(context, null);
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c1b573bfd5bb2ab0cbb45c766f97c249", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c1b573bfd5bb2ab0cbb45c766f97c249", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public FpsMonitorScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if(PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "bc33a7002e54fafb99dbd69e24b80306", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "bc33a7002e54fafb99dbd69e24b80306", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    public FpsMonitorScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if(PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "238e38f1a6f017a123a5f1ba2d181e9a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "238e38f1a6f017a123a5f1ba2d181e9a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Starts idle so that the first onScrollChanged counts as a scroll start.
        this.lastScrollTime = -1;
        this.scrollEndRunnable = new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34409c046a2d8abe29026592aa794fbc", 4611686018427387904L, new Class[0], Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34409c046a2d8abe29026592aa794fbc", new Class[0], Void.TYPE);
                    return;
                }
                // 超过50ms没有新的滚动则视为滚动结束，否则继续等待
                if (ServerTime.currentTimeMillis() - lastScrollTime > 50) {
                    if (scrollStateListener != null) {
                        scrollStateListener.onScrollEnd();
                    }
                    // Back to idle, so the next step fires onScrollStart and posts a new check.
                    lastScrollTime = -1;

                } else {
                    postDelayed(this, 50);
                }
            }
        };
    }

    public void setSrcollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        if(PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "671b6c89a48d0f539b4b701acb8caf67", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "671b6c89a48d0f539b4b701acb8caf67", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollChanged(i, i2, i3, i4);
        // Start is detected from the idle sentinel, not from scroll offsets, so onScrollStart
        // fires once per burst of steps.
        if (this.lastScrollTime == -1) {

            if (this.scrollStateListener != null) {
                this.scrollStateListener.onScrollStart();
            }

            postDelayed(this.scrollEndRunnable, 50);

        }
        // Stamped after the start check so that the pending end check measures the gap from this
        // step.
        this.lastScrollTime = ServerTime.currentTimeMillis();
        if (this.scrollStateListener != null) {
            this.scrollStateListener.onScrolled(i, i2, i3, i4);
        }
    }
}
