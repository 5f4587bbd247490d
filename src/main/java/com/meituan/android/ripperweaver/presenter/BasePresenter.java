/*
 * Base presenter that pairs with a BaseRipperView and routes data and events through a shared
 * model store, the whiteBoard. The constructor links presenter and view both ways, and
 * getViewLayer hands the view to the layout. Every post and subscribe method first calls
 * resolveWhiteBoard, which takes a store set through setWhiteBoard or else borrows the block's
 * store; with neither, those calls do nothing. So setBlock or setWhiteBoard has to run before
 * posting or subscribing. Event keys come from Event.getKey of a class, so postEvent and
 * subscribeType meet when both name the same class.
 */
package com.meituan.android.ripperweaver.presenter;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public abstract class BasePresenter<V extends BaseRipperView> implements PresenterLayer {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected RipperBlock2 block;
    public Context context;
    protected RipperBlock parentBlock;
    protected RipperModel whiteBoard;
    public V view;

    /**
     * Abstract hook that each concrete presenter implements to handle an incoming event object.
     */
    public abstract void onEvent(Object obj);

    /**
     * Returns the view itself, so the framework reaches the view through the presenter; final, so
     * subclasses cannot substitute another layer.
     */
    @Override
    public final ViewLayer getViewLayer() {
        return this.view;
    }

    public BasePresenter(Context context, V view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "5e645d4fec0cd8f84ce4926689f874a7", 6917529027641081856L, new Class[]{Context.class, BaseRipperView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "5e645d4fec0cd8f84ce4926689f874a7", new Class[]{Context.class, BaseRipperView.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.view = view;
        // The view must be non-null: its presenter field is set here so the view can call back
        // into this presenter.
        view.presenter = this;
    }

    public final Context getContext() {
        return this.context;
    }

    public void setWhiteBoard(RipperModel whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    public void setBlock(RipperBlock2 block) {
        this.block = block;
    }

    public final V getView() {
        return this.view;
    }

    /**
     * Empty by default; subclasses override it to react to fragment lifecycle events.
     */
    public void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
    }

    /**
     * Borrows the state-loss guard from the first available owner: this presenter's block, then
     * the view if it is itself a RipperBlock, then parentBlock. With none of these it returns
     * null, so callers composing an Observable with it have to handle that case.
     */
    public <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aca644ea7b0180042931a28facb7b76", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aca644ea7b0180042931a28facb7b76", new Class[0], rx.Observable.Transformer.class);
        } else if (this.block != null) {
            return this.block.avoidStateLoss();
        } else {
            if (this.view != null && (this.view instanceof RipperBlock)) {
                return ((RipperBlock) this.view).avoidStateLoss();
            }
            if (this.parentBlock != null) {
                return this.parentBlock.avoidStateLoss();
            }
            return null;
        }
    }

    /**
     * Puts a whole model into the store; the model is dropped without notice when
     * resolveWhiteBoard finds no store.
     */
    public final void postModel(BaseModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "8e3a0c30b5ead52015025e76495e2591", 4611686018427387904L, new Class[]{BaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "8e3a0c30b5ead52015025e76495e2591", new Class[]{BaseModel.class}, Void.TYPE);
        } else if (resolveWhiteBoard() != null) {
            resolveWhiteBoard().putModel(model);
        }
    }

    /**
     * Subscribes under the key derived from the given class, so it hears postEvent calls whose
     * event has that runtime class.
     */
    public final <T> void subscribeType(Class<T> type, Action1<T> callback) {
        if (PatchProxy.isSupport(new Object[]{type, callback}, this, changeQuickRedirect, false, "1ff3cd2125280e8fadc690b15b393a19", 4611686018427387904L, new Class[]{Class.class, Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, callback}, this, changeQuickRedirect, false, "1ff3cd2125280e8fadc690b15b393a19", new Class[]{Class.class, Action1.class}, Void.TYPE);
        } else {
            subscribeKey(Event.getKey(type), type, callback);
        }
    }

    public final <T> void subscribeKey(String contentId, Class<T> type, Action1<T> callback) {
        if (PatchProxy.isSupport(new Object[]{contentId, type, callback}, this, changeQuickRedirect, false, "018dfddfcf674efa33a9c0ae42b912c8", 4611686018427387904L, new Class[]{String.class, Class.class, Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, type, callback}, this, changeQuickRedirect, false, "018dfddfcf674efa33a9c0ae42b912c8", new Class[]{String.class, Class.class, Action1.class}, Void.TYPE);
        } else if (resolveWhiteBoard() != null) {
            // The presenter's block goes to the store with the request and may be null if setBlock
            // was never called; the callback is attached at once.
            resolveWhiteBoard().getObservable(contentId, type, this.block).subscribe(callback);
        }
    }

    /**
     * Stores the event under an explicit key, for a sender and receiver that agree on a contentId
     * rather than on a class.
     */
    public final void postKeyedEvent(String contentId, Object event) {
        if (PatchProxy.isSupport(new Object[]{contentId, event}, this, changeQuickRedirect, false, "28866ba560bf040622027f80a72f3717", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, event}, this, changeQuickRedirect, false, "28866ba560bf040622027f80a72f3717", new Class[]{String.class, Object.class}, Void.TYPE);
        } else if (resolveWhiteBoard() != null) {
            resolveWhiteBoard().putValue(contentId, event);
        }
    }

    public final void postEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "884c4728890bfe1395f461451cde4f8a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "884c4728890bfe1395f461451cde4f8a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // event must be non-null, since its runtime class, not a declared supertype, picks the
            // key.
            postKeyedEvent(Event.getKey(event.getClass()), event);
        }
    }

    /**
     * Works like postKeyedEvent, but also passes this presenter's block to the store through
     * putValueFromBlock.
     */
    public final void postEventWithBlock(String contentId, Object event) {
        if (PatchProxy.isSupport(new Object[]{contentId, event}, this, changeQuickRedirect, false, "022c78c44a77c10ce7074169273c6a6d", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, event}, this, changeQuickRedirect, false, "022c78c44a77c10ce7074169273c6a6d", new Class[]{String.class, Object.class}, Void.TYPE);
        } else if (resolveWhiteBoard() != null) {
            resolveWhiteBoard().putValueFromBlock(contentId, event, this.block);
        }
    }

    /**
     * Resolves the store lazily: a store from setWhiteBoard wins, otherwise the block's store is
     * fetched once and cached. After caching, a later setBlock no longer changes the result; only
     * setWhiteBoard does.
     */
    public final RipperModel resolveWhiteBoard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd1a9c405c9f6b8155d53206fe42639a", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd1a9c405c9f6b8155d53206fe42639a", new Class[0], RipperModel.class);
        }
        if (this.whiteBoard == null && this.block != null) {
            this.whiteBoard = this.block.getWhiteBoard();
        }
        return this.whiteBoard;
    }
}
