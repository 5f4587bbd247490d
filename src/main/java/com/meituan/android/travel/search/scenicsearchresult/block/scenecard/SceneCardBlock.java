/*
 * Puts a new SceneCardBlock2 view inside a SceneCardPresenter and passes both to WeaverBlock with
 * the shared RipperModel.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public class SceneCardBlock extends WeaverBlock {
    public SceneCardBlock(Context context, RipperModel ripperModel) {
        super(new SceneCardPresenter(context, new SceneCardBlock2(context)), ripperModel);
    }
}
