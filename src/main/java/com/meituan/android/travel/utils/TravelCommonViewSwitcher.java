/*
 * Rotates a list of data objects through the two child views of a ViewSwitcher, sliding a new page
 * in from the bottom every duration milliseconds. The caller sets the model list and then calls
 * start. A main-thread Handler reposts scrollRunnable after each page until stop removes it, and
 * resume restarts the timer without going back to the first page. Each page change fills the
 * hidden child through DataView.setData before showNext animates it in, so both children must
 * implement DataView.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ViewSwitcher;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * ViewSwitcher的封装,切换行为会发观察者消息
 */
public class TravelCommonViewSwitcher extends ViewSwitcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both child views are cast to this type, so any other child type fails at the first page
     * shown.
     */
    public interface DataView {
        void setData(Object data);
    }

    /**
     * Receives the 1-based position of the page just shown.
     */
    public interface OnViewScrollListener {
        void onScroll(int index);
    }

    /**
     * 0-based index into modelList of the page on screen. start resets it to 0, and the runnable
     * advances it.
     */
    private int currentIndex;

    private List<Object> modelList;

    /**
     * Delay in milliseconds between pages: 3000 unless setDuration changes it. A new value applies
     * from the next post onward.
     */
    private int duration;

    /**
     * Set to true when start or resume schedules scrolling for more than one item, and to false by
     * stop.
     */
    public boolean autoScrolling;

    private Handler handler;

    /**
     * Created lazily by createRunnable and set to null by stop, so a stop followed by resume
     * builds a fresh instance.
     */
    private Runnable scrollRunnable;

    private OnViewScrollListener scrollListener;

    public TravelCommonViewSwitcher(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9cf7ff253cd30352e2d4a1335ea4e5f1", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9cf7ff253cd30352e2d4a1335ea4e5f1", new Class[]{Context.class}, void.class);
        }
    }

    public TravelCommonViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "950d7a98e0ec700644f133425fc8fc9e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "950d7a98e0ec700644f133425fc8fc9e", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
        modelList = null;
        duration = 3000;
        autoScrolling = false;
        // Bound to the main looper, so page changes run on the UI thread whichever thread posts
        // them.
        handler = new Handler(context.getMainLooper());
        setInAnimation(context, R.anim.trip_travel__travelblock_slide_in_from_bottom);
        setOutAnimation(context, R.anim.trip_travel__travelblock_slid_out_to_top);
    }

    public void setModelList(List<Object> modelList) {
        this.modelList = modelList;
    }

    private void createRunnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19aeade991695ad490722bd152a3fad3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19aeade991695ad490722bd152a3fad3", new Class[0], void.class);
            return;
        }
        // Creates the runnable only once until stop clears it, so repeated start or resume calls
        // post the same instance and removeCallbacks can find it.
        if (scrollRunnable == null) {
            scrollRunnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e17ce0ecca7f18586ff48046cded47e", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e17ce0ecca7f18586ff48046cded47e", new Class[0], void.class);
                        return;
                    }
                    // If the list was replaced by one with 0 or 1 items, the loop ends here
                    // without posting again.
                    if (modelList == null || modelList.size() <= 1) {
                        return;
                    }
                    currentIndex++;
                    // Wraps to the first page: with 3 items, index 2 becomes 3 % 3 = 0.
                    currentIndex = currentIndex % modelList.size();
                    showPage(currentIndex);
                    // Reposting itself keeps the loop going until stop removes it or the list
                    // check above ends it.
                    handler.postDelayed(this, duration);
                }
            };
        }
    }

    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3627b86180aa526e4c4d31b435046e5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3627b86180aa526e4c4d31b435046e5", new Class[0], void.class);
            return;
        }
        if (modelList == null || modelList.size() == 0) {
            return;
        }
        // Clears any pending tick first, so calling start again does not leave a second posting
        // chain running.
        handler.removeCallbacks(scrollRunnable);
        currentIndex = 0;

        if (modelList.size() > 1) {
            // reset hides both children and clears the switcher's current child. showPage then
            // brings page 0 in through the next view, with its animation and a listener call of 1.
            reset();
            showPage(currentIndex);
            createRunnable();
            handler.postDelayed(scrollRunnable, duration);
            autoScrolling = true;
        } else {
            ((DataView) getCurrentView()).setData(modelList.get(0));
        }
    }

    /**
     * Binds modelList[index] into the hidden child before showNext swaps it in, then reports index
     * + 1 to the listener.
     */
    private void showPage(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "db08f84b10fe39dfbbe10b510b98c8df", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "db08f84b10fe39dfbbe10b510b98c8df", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        ((DataView) getNextView()).setData(modelList.get(index));
        showNext();
        if (scrollListener != null) {
            scrollListener.onScroll(index + 1);
        }
    }

    public int getIndex() {
        // 1-based, matching what onScroll receives: page 0 reports 1.
        return currentIndex + 1;
    }

    /**
     * Unlike start, keeps currentIndex and does not redraw, so the first tick after resume shows
     * the page after the one left on screen.
     */
    public final void resume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b889ee167b9988bf5565590943e7c9b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b889ee167b9988bf5565590943e7c9b", new Class[0], void.class);
            return;
        }
        if (modelList == null || modelList.size() == 0) {
            return;
        }
        handler.removeCallbacks(scrollRunnable);

        if (modelList.size() > 1) {
            createRunnable();
            handler.postDelayed(scrollRunnable, duration);
            autoScrolling = true;
        } else {
            ((DataView) getCurrentView()).setData(modelList.get(0));
        }
    }

    public final void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "411a9e685b2626e561f08f082b0b384b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "411a9e685b2626e561f08f082b0b384b", new Class[0], void.class);
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
            autoScrolling = false;
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnViewScrollListener(OnViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
