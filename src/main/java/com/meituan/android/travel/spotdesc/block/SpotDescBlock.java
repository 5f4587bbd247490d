/*
 * Base for the page's blocks: the constructor links presenter and white board in both directions,
 * and the getters expose them to the ripper framework.
 */
package com.meituan.android.travel.spotdesc.block;

import com.meituan.android.hplus.ripper.block.BaseBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * A block of the spot description page: one presenter, its view, and the page's white board.
 */
public abstract class SpotDescBlock extends BaseBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected BasePresenter presenter;
    protected RipperModel whiteBoard;

    /**
     * The no-argument form leaves presenter and whiteBoard null; getViewLayer guards against that,
     * while the other two getters return null.
     */
    protected SpotDescBlock() {
    }

    protected SpotDescBlock(BasePresenter presenter, RipperModel whiteBoard) {
        this.presenter = presenter;
        this.whiteBoard = whiteBoard;
        // Order matters: SpotDescPresenter.setBlock subscribes at once, and by then the white
        // board is already set on the presenter.
        presenter.setWhiteBoard(whiteBoard);
        presenter.setBlock(this);
    }

    @Override
    public PresenterLayer getPresenterLayer() {
        return this.presenter;
    }

    @Override
    public ViewLayer getViewLayer() {
        return this.presenter == null ? null : this.presenter.getViewLayer();
    }

    @Override
    public RipperModel getWhiteBoard() {
        return this.whiteBoard;
    }
}
