/*
 * Slides the first child up and down by its Y translation to show only a header, part of the body,
 * or all of it. Each Status maps through translationFor to a translation computed from the current
 * heights. applyStatus sets that translation, and onLayout reapplies it so height changes keep the
 * drawer in its state. A touch is taken from the children once it moves past the touch slop, and
 * the content then follows the finger within the range from 0 to the FOLD translation. On release,
 * setStatus snaps to the nearest state, notifies the listener and posts SnapToRowRunnable to align
 * the body's list rows.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A drawer at the bottom of the screen. Its content (the first child) has a header on top of a
 * body: FOLD shows the header only, SEMI_UNFOLDED the header and bodySemiHeight of the body,
 * UNFOLDED the whole content. When dragging is enabled the user drags it between these states.
 */
public class TravelDrawerLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum Status {
        FOLD,
        SEMI_UNFOLDED,
        UNFOLDED
    }

    public interface OnStatusChangeListener {
        void onStatusChanged(Status oldStatus, Status newStatus);
    }

    private Status status = Status.FOLD;
    private OnStatusChangeListener listener;
    private int bodySemiHeight;
    private boolean draggingEnable = true;
    /**
     * Set on ACTION_DOWN by whichever of onInterceptTouchEvent and onTouchEvent sees it. Every
     * drag offset is measured from this point and from downTranslation.
     */
    private float downY;
    private float downTranslation;
    /**
     * True while the finger moves the content; it keeps onLayout from snapping the content back in
     * the middle of a drag.
     */
    private boolean dragging;
    private final int touchSlop;

    public TravelDrawerLayout(Context context) {
        this(context, null);
    }

    public TravelDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The list or scroll view of the body, snapped to its rows by SnapToRowRunnable.
     */
    public static View getScrollView(TravelDrawerLayout layout) {
        // May return null when no such view is in the layout; SnapToRowRunnable's instanceof test
        // then fails and nothing is snapped.
        return layout.findViewById(R.id.trip_travel__drawer_body);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The translation is applied even when the state is unchanged, so a release that keeps the
     * same state still snaps back. The row snap and the listener run only on an actual change.
     */
    public void setStatus(Status newStatus) {
        if (newStatus == null) {
            return;
        }
        Status old = status;
        status = newStatus;
        applyStatus();
        if (old != newStatus) {
            // Posted rather than run now, so the row snap runs later on the main thread, after
            // this call returns.
            post(new SnapToRowRunnable(this, newStatus));
            if (listener != null) {
                listener.onStatusChanged(old, newStatus);
            }
        }
    }

    public void setBodySemiHeight(int height) {
        this.bodySemiHeight = height;
        applyStatus();
    }

    public void setDraggingEnable(boolean enable) {
        this.draggingEnable = enable;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * The header is the content's first child. Content that is not a ViewGroup, or has no
     * children, counts as having no header, so FOLD moves the whole content down by its height.
     */
    private int headerHeight() {
        View content = content();
        if (content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0) {
            return ((android.view.ViewGroup) content).getChildAt(0).getHeight();
        }
        return 0;
    }

    /**
     * Example: content 1000 px high, a 120 px header and a bodySemiHeight of 400 give FOLD 880,
     * SEMI_UNFOLDED 480 and UNFOLDED 0. The max with 0 keeps the content from rising above its
     * laid-out top when header plus body part exceed the height.
     */
    private float translationFor(Status s) {
        View content = content();
        if (content == null) {
            return 0;
        }
        int height = content.getHeight();
        switch (s) {
            case FOLD:
                return Math.max(0, height - headerHeight());
            case SEMI_UNFOLDED:
                return Math.max(0, height - headerHeight() - bodySemiHeight);
            default:
                return 0;
        }
    }

    private void applyStatus() {
        View content = content();
        if (content != null) {
            content.setTranslationY(translationFor(status));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipped during a drag, so a layout pass does not jump the content away from the finger.
        if (!dragging) {
            applyStatus();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!draggingEnable || content() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downTranslation = content().getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only past the slop, and only when the drag would not push the
                // translation below 0. So with the drawer at UNFOLDED, an upward move stays with
                // the children, for example to scroll the body.
                if (Math.abs(event.getY() - downY) > touchSlop && event.getY() - downY + downTranslation >= 0) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (!draggingEnable || content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downTranslation = content.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // The finger's offset from the down point is added to the translation at down. The
                // result is clamped between 0 (UNFOLDED) and the FOLD translation.
                float translation = Math.max(0, Math.min(translationFor(Status.FOLD), downTranslation + event.getY() - downY));
                content.setTranslationY(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example with the numbers from translationFor: released at 700, the distances are
                // 180 to FOLD, 220 to SEMI_UNFOLDED and 700 to UNFOLDED, so FOLD is chosen.
                setStatus(nearest(content.getTranslationY()));
                applyStatus();
                return true;
            default:
                return true;
        }
    }

    private Status nearest(float translation) {
        // Ties keep the earlier state in enum order, since only a strictly smaller distance
        // replaces the best.
        Status best = status;
        float distance = Float.MAX_VALUE;
        for (Status s : Status.values()) {
            float d = Math.abs(translationFor(s) - translation);
            if (d < distance) {
                distance = d;
                best = s;
            }
        }
        return best;
    }

    public static final class SnapToRowRunnable
            implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDrawerLayout.Status drawerState;
        public final TravelDrawerLayout layout;

        public SnapToRowRunnable(TravelDrawerLayout travelDrawerLayout, TravelDrawerLayout.Status state) {
            this.layout = travelDrawerLayout;
            this.drawerState = state;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "824b299ef182a370fd48720eff778192", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "824b299ef182a370fd48720eff778192", new Class[0], Void.TYPE);
                return;
            }
            if ((this.drawerState == TravelDrawerLayout.Status.SEMI_UNFOLDED) && ((TravelDrawerLayout.getScrollView(this.layout) instanceof ListView))) {
                ListView listView = (ListView) TravelDrawerLayout.getScrollView(this.layout);
                // Needs at least two rows on screen, and the first row must be partly scrolled
                // above the list's top.
                if (listView.getChildCount() > 1) {
                    View childView = listView.getChildAt(0);
                    if (childView.getTop() < 0) {
                        int delta = childView.getMeasuredHeight();
                        // Example: a first row 100 px high at top -60 is more than half hidden, so
                        // the next row is selected. At top -30 the same row is selected, bringing
                        // it fully into view.
                        listView.setSelection(-childView.getTop() > delta / 2 ? listView.getFirstVisiblePosition() + 1 : listView.getFirstVisiblePosition());
                    }
                }
            }
        }
    }
}
