/*
 * Binds a TicketVisitorPresenter to a model through the WeaverBlock base and adds no behaviour of
 * its own.
 */
package com.meituan.android.travel.buy.ticket.block.visitor;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class TicketVisitorBlock extends WeaverBlock {

    public TicketVisitorBlock(TicketVisitorPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
