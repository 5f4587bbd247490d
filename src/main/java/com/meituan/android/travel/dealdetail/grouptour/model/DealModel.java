package com.meituan.android.travel.dealdetail.grouptour.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourCombineData;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

/**
 * The group-tour deal page's data: which deal to load and the context to load it with. The page
 * builds the combined request from it (see DealModel$1 to $3).
 */
public class DealModel extends BaseModel<PackageTourCombineData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Held weakly so the model does not keep the page alive; no context means no request. */
    public WeakReference<Context> contextRef;
    public long dealId;

    public DealModel(String key, Context context, RipperBlock block) {
        super(key, block);
        this.contextRef = new WeakReference<>(context);
    }
}
