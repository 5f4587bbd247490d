/*
 * Passes the visitor presenter and a ripper model straight to the weaver block base class, adding
 * no behaviour of its own.
 */
package com.meituan.android.travel.buy.common.block.visitor;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class VisitorBlock extends WeaverBlock {
    public VisitorBlock(VisitorBlockImpl visitorBlockImpl, RipperModel ripperModel) {
        super(visitorBlockImpl, ripperModel);
    }
}
