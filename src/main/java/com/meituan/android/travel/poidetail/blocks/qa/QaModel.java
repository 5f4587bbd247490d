/*
 * Holds the current DetailQaData for the Q&A view, plus a needsUpdate flag that tells
 * QaBlockView.onViewReady to rebind. The flag starts true and each setValue sets it again. The
 * view clears it after binding, so each new value is bound once.
 */
package com.meituan.android.travel.poidetail.blocks.qa;

import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.ripperweaver.model.ValueHolder;

public class QaModel extends ValueHolder<DetailQaResponse.DetailQaData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean needsUpdate;

    public QaModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "573cc3f329c05001609a2d1696b85804", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "573cc3f329c05001609a2d1696b85804", new Class[0], Void.TYPE);
        } else {
            this.needsUpdate = true;
        }
    }

    @Override // com.meituan.android.ripperweaver.model.ValueHolder
    public final void setValue(DetailQaResponse.DetailQaData detailQaData) {
        if (PatchProxy.isSupport(new Object[]{detailQaData}, this, changeQuickRedirect, false, "8e7acd3929a16d94645351bd4c85764b", 4611686018427387904L, new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailQaData}, this, changeQuickRedirect, false, "8e7acd3929a16d94645351bd4c85764b", new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE);
            return;
        }
        super.setValue(detailQaData);
        // The flag is set after the value is stored, so the next onViewReady sees both; storing
        // the same value again still forces a rebind.
        this.needsUpdate = true;
    }
}
