/*
 * Renders the POI detail lineup block. createView builds a single PoiDetailLineupView and wires
 * its button so that an enabled tap posts a LineupEvent, logs a click and opens the given URL. It
 * also attaches a VisibilityTracker whose listener logs an exposure on show. onViewReady runs only
 * after LineupPresenter flags new data in LineupModel. It hides the view for a null value;
 * otherwise it binds the value and may post a LineupDelayEvent carrying the polling interval in
 * milliseconds. LineupPresenter releases visibilityController on destroy.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LineupView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last value taken from the model in onViewReady. It may be null, and then
     * onVisibilityChanged logs nothing.
     */
    private PoiDetailLineupData lineupData;
    /**
     * Created on the first createView call and reused afterwards.
     */
    private PoiDetailLineupView lineupView;
    /**
     * True from construction until the first polling request is posted; nothing sets it back to
     * true.
     */
    private boolean pollPending;
    /**
     * Package-private so LineupPresenter can release it. It is null until createView runs.
     */
    VisibilityTracker visibilityController;

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90174f0d71d8efbe543563f38b4659f1", 4611686018427387904L, new Class[0], LineupModel.class)) {
            return (LineupModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90174f0d71d8efbe543563f38b4659f1", new Class[0], LineupModel.class);
        }
        // The presenter and onViewReady both cast getModel() to this type.
        return new LineupModel();
    }

    public LineupView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bfbd85fa758a489b63c0d135a9cef9db", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bfbd85fa758a489b63c0d135a9cef9db", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.pollPending = true;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "eaddfdf2553583be813c8811c1400c53", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "eaddfdf2553583be813c8811c1400c53", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Only the first call builds the widget, so the listener and tracker are attached once;
        // later calls return the same instance.
        if (this.lineupView == null) {
            this.lineupView = new PoiDetailLineupView(getContext2());
            this.lineupView.setOnButtonClickListener(new PoiDetailLineupView.ButtonClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onButtonClick(String url, boolean enabled, int status) {
                    // A patch takes over the whole tap. Otherwise a disabled tap does nothing, and
                    // an enabled tap posts a LineupEvent built with true, logs the click and then
                    // opens the URL.
                    if (PatchProxy.isSupport(new Object[]{url, new Byte(enabled ? (byte) 1 : 0), new Integer(status)}, this, changeQuickRedirect, false, "78d59e1af52c1781d306db9c606e26b5", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{url, new Byte(enabled ? (byte) 1 : 0), new Integer(status)}, this, changeQuickRedirect, false, "78d59e1af52c1781d306db9c606e26b5", new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (enabled) {
                        ((LineupPresenter) LineupView.this.getPresenter()).postKeyedEvent(Event.getKey(LineupEvent.class), new LineupEvent(true));
                        // Status 0 and status 1 log different click ids. Any other status logs
                        // nothing but still opens the URL.
                        if (status == 0) {
                            PoiDetailTracker.trackClick("b_s0chntzc");
                        } else if (status == 1) {
                            PoiDetailTracker.trackClick("b_uq1hf3qd");
                        }
                        CollectionUtils2.openUri(LineupView.this.getContext2(), url);
                    }
                }
            });
            // Starts as View.GONE; this class never makes it visible.
            this.lineupView.setVisibility(View.GONE);
            // The tracker reports show and hide changes of lineupView to the static
            // onVisibilityChanged through LineupVisibilityListener.
            this.visibilityController = new VisibilityTracker(this.lineupView, LineupVisibilityListener.create(this));
        }
        return this.lineupView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8e497e643aa16b4f309b04f5ed023fb6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8e497e643aa16b4f309b04f5ed023fb6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Acts only when the presenter has flagged a new value; a later call with no new data
        // leaves the view unchanged.
        if (((LineupModel) getModel()).dataChanged) {
            // The value is stored before the null check, so a null value also clears lineupData.
            this.lineupData = ((LineupModel) getModel()).getValue();
            ((LineupModel) getModel()).dataChanged = false;
            // A null value hides the block and skips both binding and polling. pollPending stays
            // true, so a later non-null value can still start polling.
            if (((LineupModel) getModel()).getValue() == null) {
                view.setVisibility(View.GONE);
                return;
            }
            this.lineupView.setData(((LineupModel) getModel()).getValue());
            // Polling is started only once per view
            if (this.lineupData.getPollingSeconds() > 0 && this.pollPending) {
                // The flag is cleared before the post. For example, getPollingSeconds() of 30
                // posts a LineupDelayEvent of 30 * 1000 = 30000; zero or a negative value posts
                // nothing.
                this.pollPending = false;
                ((LineupPresenter) getPresenter()).postKeyedEvent(Event.getKey(LineupDelayEvent.class), new LineupDelayEvent(this.lineupData.getPollingSeconds() * 1000));
            }
        }
    }

    /**
     * Called by LineupVisibilityListener. On Show with data present, status 0 and status 1 log
     * different exposure ids. Any other state, null data or another status logs nothing.
     */
    public static void onVisibilityChanged(LineupView lineupView, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{lineupView, visibilityState}, null, changeQuickRedirect, true, "7fdebacba829463ae0d50eef0a9c0bd0", 4611686018427387904L, new Class[]{LineupView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lineupView, visibilityState}, null, changeQuickRedirect, true, "7fdebacba829463ae0d50eef0a9c0bd0", new Class[]{LineupView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show && lineupView.lineupData != null) {
            if (lineupView.lineupData.getLineUpStatus() == 0) {
                PoiDetailTracker.trackExposure("b_totj8owd");
            } else if (lineupView.lineupData.getLineUpStatus() == 1) {
                PoiDetailTracker.trackExposure("b_qxl0hl4v");
            }
        }
    }
}
