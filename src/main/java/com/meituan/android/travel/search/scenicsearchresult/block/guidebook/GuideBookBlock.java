/*
 * Assembles the guide-book block from a GuideBookPresenter wrapped around a new GuideBookView that
 * shares one context.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public class GuideBookBlock extends WeaverBlock {
    public GuideBookBlock(final Context context, final RipperModel model) {
        super(new GuideBookPresenter(context, new GuideBookView(context)), model);
    }
}
