/*
 * Base for home-page modules that load one piece of data and report how the load ended. Subclasses
 * call refresh() to announce a load on the shared eventModel, then postLoadState(), which posts a
 * LoadStateTask to the main-thread handler. That task calls dispatchLoadState(), which publishes a
 * one-entry map from moduleKey to OK, EMPTY or ERROR. Both publishing paths do nothing until
 * eventModel is assigned from outside.
 */
package com.meituan.android.travel.homepage.model;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.ripperweaver.bean.LoadStateData;
import com.meituan.android.travel.homepage.event.TripHomeClickEvent;
import com.meituan.android.travel.homepage.event.TripHomeRefreshEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public abstract class BaseLoadModel<T> extends RipperModel<T> {
    /**
     * When set, each method whose PatchProxy.isSupport check passes hands its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected String moduleKey;
    /**
     * Shared event bus for the page; it stays null unless assigned elsewhere, and refresh() and
     * dispatchLoadState() check it first.
     */
    public com.meituan.android.hplus.ripper.model.RipperModel eventModel;
    /**
     * Bound to the main looper, so load states are published on the main thread whatever thread
     * calls postLoadState().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseLoadModel(String moduleKey, RipperBlock block) {
        super(moduleKey, block);
        if (PatchProxy.isSupport(new Object[]{moduleKey, block}, this, changeQuickRedirect, false, "2b6171735b6ea3835b991ada556151c5", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleKey, block}, this, changeQuickRedirect, false, "2b6171735b6ea3835b991ada556151c5", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        } else {
            this.moduleKey = moduleKey;
        }
    }

    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f647fb47e73e69be8eb5bfe1ff36da9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f647fb47e73e69be8eb5bfe1ff36da9", new Class[0], Void.TYPE);
        } else if (this.eventModel != null) {
            // Publishes a null value under the refresh-event key; LoadStateAggregator counts each
            // such event as one more module expected to report.
            this.eventModel.putValue(Event.getKey(TripHomeRefreshEvent.class), (Object) null);
        }
    }

    public final void postLoadState(boolean empty, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(empty ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, false, "c97618ff6dee2ac2e1c6c9b58dcb7884", 4611686018427387904L, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(empty ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, false, "c97618ff6dee2ac2e1c6c9b58dcb7884", new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE);
            return;
        }
        if (handler != null) {
            // Argument order differs: postLoadState takes (empty, error) while the task takes
            // (model, error, empty).
            handler.post(LoadStateTask.create(this, error, empty));
        }
    }

    public static void dispatchLoadState(final BaseLoadModel model, Throwable error, boolean empty) {
        if (PatchProxy.isSupport(new Object[]{model, error, Byte.valueOf(empty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6bae491d72cdc760d0a5d7076147fa6d", 4611686018427387904L, new Class[]{BaseLoadModel.class, Throwable.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, error, Byte.valueOf(empty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6bae491d72cdc760d0a5d7076147fa6d", new Class[]{BaseLoadModel.class, Throwable.class, Boolean.TYPE}, Void.TYPE);
        } else if (model.eventModel == null) {
        } else {
            final LoadStateData state;
            // An error outranks the empty flag: (empty=true, error=null) gives EMPTY, (false,
            // null) gives OK, and any non-null error gives ERROR.
            if (error == null) {
                state = empty ? LoadStateData.STATE_EMPTY : LoadStateData.STATE_OK;
            } else {
                state = LoadStateData.STATE_ERROR;
            }
            // The anonymous HashMap holds one entry, moduleKey to state, which the aggregator
            // merges into its stateMap.
            model.eventModel.putValue(Event.getKey(TripHomeClickEvent.class), new HashMap<String, LoadStateData>() {
                {
                    put(model.moduleKey, state);
                }
            });
        }
    }
}
