/*
 * Ties an OfficialView presenter to the page's white board; the SpotDescBlock constructor
 * registers the board and this block on the presenter.
 */
package com.meituan.android.travel.spotdesc.block.Official;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.spotdesc.block.SpotDescBlock;
import com.meituan.robust.ChangeQuickRedirect;

public class OfficialBlock extends SpotDescBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OfficialBlock(OfficialView presenter, RipperModel whiteBoard) {
        super(presenter, whiteBoard);
    }
}
