package com.meituan.android.travel.poidetail.block.bee;

import android.view.View;

import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler bound to a single bean. It always reports seq 0 and reads the listener on every
 * click, so a listener set after binding still applies; a null listener makes the click a no-op.
 */
public final class PoiDetailBeeView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailBeeView beeView;
    public final RelationProjectCellBean bean;

	public PoiDetailBeeView$1(PoiDetailBeeView view, RelationProjectCellBean relationProjectCellBean) {
        this.beeView = view;
        this.bean = relationProjectCellBean;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "200ef00d52e097c26e7780fc57e864f3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "200ef00d52e097c26e7780fc57e864f3", new Class[]{View.class}, Void.TYPE);
        } else if (PoiDetailBeeView.getClickListener(this.beeView) != null) {
            PoiDetailBeeView.getClickListener(this.beeView).onUriClickAt(this.bean.uri, 0, this.bean.projectType, this.bean.id);
        }
    }
}
