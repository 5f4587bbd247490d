/*
 * Holds a ContentTextView presenter with the page's white board; the base constructor registers
 * the board and this block on that presenter.
 */
package com.meituan.android.travel.spotdesc.block.contenttext;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.spotdesc.block.SpotDescBlock;
import com.meituan.robust.ChangeQuickRedirect;

public class ContentTextBlock extends SpotDescBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContentTextBlock(ContentTextView presenter, RipperModel whiteBoard) {
        super(presenter, whiteBoard);
    }
}
