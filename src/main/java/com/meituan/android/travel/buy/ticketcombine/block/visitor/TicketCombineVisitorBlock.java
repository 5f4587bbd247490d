/*
 * Binds a TicketVisitorBlock presenter to a RipperModel through WeaverBlock and adds no behavior
 * of its own.
 */
package com.meituan.android.travel.buy.ticketcombine.block.visitor;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class TicketCombineVisitorBlock extends WeaverBlock {
    public TicketCombineVisitorBlock(final TicketVisitorBlock composite, final RipperModel model) {
        super(composite, model);
    }
}
