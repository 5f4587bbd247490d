/*
 * Wraps an OnKeyListener behind a weak reference, so a view can forward key events to it without
 * keeping it alive. Once the wrapped listener has been collected, events are silently dropped.
 */
package com.meituan.android.travel.utils;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class WeakOnKeyListener implements OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only reference to the delegate, and a weak one, so the caller must keep the delegate
     * reachable elsewhere for events to keep arriving.
     */
    private WeakReference<OnKeyListener> listenerRef;

    public WeakOnKeyListener(OnKeyListener onKeyListener) {
        if (PatchProxy.isSupport(new Object[]{onKeyListener}, this, changeQuickRedirect, false, "d92d8c0468bc2f5ea8da604eb37fe21e", 6917529027641081856L, new Class[]{OnKeyListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onKeyListener}, this, changeQuickRedirect, false, "d92d8c0468bc2f5ea8da604eb37fe21e", new Class[]{OnKeyListener.class}, Void.TYPE);
            return;
        }
        this.listenerRef = new WeakReference<>(onKeyListener);
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "3a3ac27b75a2207c17b07e2dba9f146b", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "3a3ac27b75a2207c17b07e2dba9f146b", new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        OnKeyListener onKeyListener;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa9726ebfe8edbff3ed50f53b52d61d9", 4611686018427387904L, new Class[0], OnKeyListener.class)) {
            onKeyListener = (OnKeyListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa9726ebfe8edbff3ed50f53b52d61d9", new Class[0], OnKeyListener.class);
        } else {
            // A null reference and a collected delegate are treated alike, and the event then goes
            // nowhere.
            onKeyListener = this.listenerRef != null ? this.listenerRef.get() : null;
        }
        if (onKeyListener != null) {
            // The delegate's return value is ignored.
            onKeyListener.onKey(view, i, keyEvent);
        }
        // Always reports the event as not handled, so the view's default key processing still runs
        // even when the delegate has consumed the event.
        return false;
    }
}
