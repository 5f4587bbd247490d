/*
 * Click handler for the explanation text that opens InsuranceExplainActivity with the block's
 * explainUrl. It reads the url and activity from the ExplainBlock at click time, so values
 * assigned after the listener was attached are used.
 */
package com.meituan.android.travel.insurance.block;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.insurance.activity.InsuranceExplainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExplainClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ExplainBlock explainBlock;

    public ExplainClickListener(ExplainBlock explainBlock) {
        this.explainBlock = explainBlock;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ba3eb55b5ca69792e553449444dc5ca7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ba3eb55b5ca69792e553449444dc5ca7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A tap does nothing when the url is null or empty or the block has no activity.
        if (!TextUtils.isEmpty(explainBlock.explainUrl) && explainBlock.activity != null) {
            InsuranceExplainActivity.launch(explainBlock.activity, explainBlock.explainUrl);
        }
    }
}
