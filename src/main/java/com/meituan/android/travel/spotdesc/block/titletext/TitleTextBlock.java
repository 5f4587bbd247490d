/*
 * Wraps a TitleTextView presenter and the white board; the base constructor's setBlock call is
 * what makes the presenter pick its subscription.
 */
package com.meituan.android.travel.spotdesc.block.titletext;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.spotdesc.block.SpotDescBlock;
import com.meituan.robust.ChangeQuickRedirect;

public class TitleTextBlock extends SpotDescBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TitleTextBlock(TitleTextView presenter, RipperModel whiteBoard) {
        super(presenter, whiteBoard);
    }
}
