/*
 * Block for the head picture: wraps a HeaderView presenter and the white board, which the base
 * constructor hands to that presenter.
 */
package com.meituan.android.travel.spotdesc.block.header;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.spotdesc.block.SpotDescBlock;
import com.meituan.robust.ChangeQuickRedirect;

public class HeaderBlock extends SpotDescBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderBlock(HeaderView presenter, RipperModel whiteBoard) {
        super(presenter, whiteBoard);
    }
}
