/*
 * Holds the OperationDataBean for the operation block, along with a dataChanged flag that
 * OperationBlock2.onViewReady reads and clears before it rebuilds. hasContent decides the block's
 * reported visibility and whether it can be cached.
 */
package com.meituan.android.travel.destinationhomepage.block.operation;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OperationBlockModel extends ValueHolder<OperationDataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false and is reset to false by OperationBlock2.onViewReady each time that method
     * rebuilds.
     */
    public boolean dataChanged;

    public OperationBlockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "609bf71abd0e0eceb17d0ed3ef56fc23", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "609bf71abd0e0eceb17d0ed3ef56fc23", new Class[0], Void.TYPE);
            return;
        }
        this.dataChanged = false;
        // Seeded with an empty bean, so getValue() is non-null from the start and hasContent
        // depends only on the bean's fields.
        setValue(new OperationDataBean());
    }

    public final boolean hasContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3430a9b9018e29078a78c3de6c1178f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3430a9b9018e29078a78c3de6c1178f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True when the bean is non-null and has either a non-empty ad-topic list or a limit shop
        // with deal info; one topic alone is enough.
        return getValue() != null && (!CollectionUtils2.isEmpty(getValue().getAdTopic()) || (getValue().getLimitShop() != null && getValue().getLimitShop().getDealInfo() != null));
    }
}
