/*
 * Wraps a SynopsisBlockView presenter and the page's white board; the SpotDescBlock constructor
 * links them and sets this block on the presenter.
 */
package com.meituan.android.travel.spotdesc.block.Synopsis;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.spotdesc.block.SpotDescBlock;
import com.meituan.robust.ChangeQuickRedirect;

public class SynopsisBlock extends SpotDescBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SynopsisBlock(SynopsisBlockView presenter, RipperModel whiteBoard) {
        super(presenter, whiteBoard);
    }
}
