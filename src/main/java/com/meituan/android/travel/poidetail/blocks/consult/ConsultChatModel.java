/*
 * Holds the PreSaleChat shown by the consult entry, plus a dirty flag that tells ConsultView
 * whether visibility must be worked out again. setValue stores the chat through ValueHolder and
 * raises the flag. ConsultView.onViewReady clears the flag after applying the value.
 */
package com.meituan.android.travel.poidetail.blocks.consult;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConsultChatModel extends ValueHolder<PreSaleChat> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // set whenever a new value arrives, cleared once the view has applied it
    public boolean dirty;

    /**
     * Starts dirty so the first onViewReady applies visibility even before any chat has arrived;
     * with no value yet, that pass hides the entry.
     */
    public ConsultChatModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43c3e9fa07220917156c816b919d64f9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43c3e9fa07220917156c816b919d64f9", new Class[0], Void.TYPE);
        } else {
            this.dirty = true;
        }
    }

    @Override
    public final void setValue(PreSaleChat preSaleChat) {
        PreSaleChat preSaleChat2 = preSaleChat;
        if (PatchProxy.isSupport(new Object[]{preSaleChat2}, this, changeQuickRedirect, false, "4f5eb84da8f454afc824b680f6600995", 4611686018427387904L, new Class[]{PreSaleChat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preSaleChat2}, this, changeQuickRedirect, false, "4f5eb84da8f454afc824b680f6600995", new Class[]{PreSaleChat.class}, Void.TYPE);
            return;
        }
        // The value is stored before the flag is raised, so a reader that sees the flag already
        // finds the new chat in place.
        super.setValue(preSaleChat2);
        this.dirty = true;
    }
}
