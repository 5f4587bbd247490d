/*
 * Ties one presenter, the view it already carries and a shared RipperModel into a block the ripper
 * framework can host. The constructor wires the presenter to the model and to this block. After
 * that, each lifecycle callback runs the base block's handling, records the event and passes the
 * same FragmentEvent on to the presenter. Most methods open with a PatchProxy guard: when
 * isSupport accepts the call, accessDispatch runs instead and the rest of the body is skipped, so
 * no state below is touched on that path.
 */
package com.meituan.android.ripperweaver.block;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.BaseBlock;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

/**
 * Block that holds a presenter and its view and forwards lifecycle events to the presenter.
 */
public class WeaverBlock extends BaseBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by onAttachBlockManager and cleared by onDetachBlockManager; nothing else in this class
     * reads it.
     */
    private BlockManager blockManager;
    /**
     * Copied from the presenter's view field once, at construction, so a later change to that
     * field is not seen by currentView or getViewLayer.
     */
    private BaseRipperView viewLayer;
    private BasePresenter presenterLayer;
    /**
     * The same model that is handed to the presenter through setWhiteBoard; getWhiteBoard returns
     * it unchanged.
     */
    private RipperModel whiteBoard;

    @Override
    public PresenterLayer getPresenterLayer() {
        return presenterLayer;
    }

    /**
     * Resolves through currentView, so a subclass that overrides currentView also changes what the
     * framework receives here.
     */
    @Override
    public ViewLayer getViewLayer() {
        return currentView();
    }

    /**
     * Holds the last event forwarded to the presenter; it stays null until onCreate runs and ends
     * as DESTROY.
     */
    private FragmentEvent lifecycleEvent;

    /**
     * The presenter must not be null, because its view field is read first and would throw
     * NullPointerException. The white board is set on the presenter before setBlock, so the
     * presenter already holds its model when it learns its block.
     */
    public WeaverBlock(BasePresenter presenterLayer, RipperModel whiteBoard) {
        if (PatchProxy.isSupport(new Object[]{presenterLayer, whiteBoard}, this, changeQuickRedirect, false, "3e392ddcd8f0003b723d8137b86db105", 6917529027641081856L, new Class[]{BasePresenter.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenterLayer, whiteBoard}, this, changeQuickRedirect, false, "3e392ddcd8f0003b723d8137b86db105", new Class[]{BasePresenter.class, RipperModel.class}, Void.TYPE);
        } else {
            this.viewLayer = presenterLayer.view;
            this.presenterLayer = presenterLayer;
            this.presenterLayer.setWhiteBoard(whiteBoard);
            this.whiteBoard = whiteBoard;
            boolean manageLifecycle = false;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae25b95b7d2592b21b1ff6706de93fc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae25b95b7d2592b21b1ff6706de93fc7", new Class[0], Void.TYPE);
            } else {
                // Runs only when the inner guard declines the call, and gives the presenter a
                // back-link to this block.
                this.presenterLayer.setBlock(this);
            }
            if (manageLifecycle) {
                this.presenterLayer.view.model.bind(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5bc793e146bc1c2c1e6475fd610368f0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5bc793e146bc1c2c1e6475fd610368f0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super runs first, so the base block finishes its own create step before the presenter
        // hears CREATE.
        super.onCreate(savedInstanceState);
        lifecycleEvent = FragmentEvent.CREATE;
        // With a null presenter the event is still recorded in lifecycleEvent; only the forwarding
        // is skipped.
        if (presenterLayer != null) {
            presenterLayer.onLifecycleEvent(FragmentEvent.CREATE);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55cab618d413128dcd7480bb36b006c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55cab618d413128dcd7480bb36b006c8", new Class[0], Void.TYPE);
            return;
        }
        // Follows the onCreate order: base handling first, then the recorded event, then START is
        // forwarded.
        super.onStart();
        lifecycleEvent = FragmentEvent.START;
        if (presenterLayer != null) {
            presenterLayer.onLifecycleEvent(FragmentEvent.START);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f99681e961774185daaacb1ad34b1a2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f99681e961774185daaacb1ad34b1a2b", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        lifecycleEvent = FragmentEvent.RESUME;
        if (presenterLayer != null) {
            presenterLayer.onLifecycleEvent(FragmentEvent.RESUME);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8f6ad5ecf000d564e249ba94c95b7b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8f6ad5ecf000d564e249ba94c95b7b6", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        lifecycleEvent = FragmentEvent.PAUSE;
        if (presenterLayer != null) {
            presenterLayer.onLifecycleEvent(FragmentEvent.PAUSE);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f8dbc3b7ea20bf0bbc5b2d912009e60", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f8dbc3b7ea20bf0bbc5b2d912009e60", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        lifecycleEvent = FragmentEvent.STOP;
        if (presenterLayer != null) {
            presenterLayer.onLifecycleEvent(FragmentEvent.STOP);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "604b55220312f553901170edf2e13e22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "604b55220312f553901170edf2e13e22", new Class[0], Void.TYPE);
            return;
        }
        // The base block tears down before the presenter sees DESTROY, the same order the other
        // callbacks keep.
        super.onDestroy();
        lifecycleEvent = FragmentEvent.DESTROY;
        if (presenterLayer != null) {
            presenterLayer.onLifecycleEvent(FragmentEvent.DESTROY);
        }
    }

    public BaseRipperView currentView() {
        return viewLayer;
    }

    /**
     * Because the method is final and the field has no setter, this is always the object
     * getPresenterLayer returns.
     */
    public final BasePresenter getPresenter() {
        return presenterLayer;
    }

    @Override
    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    public void onAttachBlockManager(BlockManager blockManager) {
        this.blockManager = blockManager;
    }

    /**
     * The argument is ignored; the reference is cleared whichever manager is passed.
     */
    public void onDetachBlockManager(BlockManager blockManager) {
        this.blockManager = null;
    }
}
