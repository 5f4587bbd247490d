/*
 * Builds the fast-login block from a FastLoginView and a FastLoginPresenter that carries the deal
 * id, attached under the parent page model.
 */
package com.meituan.android.travel.buy.common.block.fastlogin;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class FastLoginBlock extends WeaverBlock {
    public FastLoginBlock(Context context, long dealId, RipperModel parentModel) {
        super(new FastLoginPresenter(context, dealId, new FastLoginView(context)), parentModel);
    }
}
