/*
 * Scroll view that forwards each scroll-position change to one optional ScrollChangedListener,
 * passing the new and previous horizontal and vertical offsets. setOnScrollVewiChangedListener
 * stores the listener, and onScrollChanged calls it after ScrollView's own handling.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObservableScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single slot: setting a new listener replaces the old one, and null stops the forwarding.
     */
    private ScrollChangedListener scrollListener;

    public interface ScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "50ec8a960042e6872e1dc462d42e0762", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "50ec8a960042e6872e1dc462d42e0762", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setOnScrollVewiChangedListener(ScrollChangedListener scrollListeners) {
        this.scrollListener = scrollListeners;
    }

    @Override // android.widget.ScrollView, android.view.View
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "8fa1dced915ff7c2e2f132906bf5b622", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "8fa1dced915ff7c2e2f132906bf5b622", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base class handles the change before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
