/*
 * Wraps an ad topic bean in a ripperweaver BaseAction so it can be passed along as a typed action.
 * The constructor stores the bean in the public topic field unless a Robust patch handles
 * construction.
 */
package com.meituan.android.travel.destinationhomepage.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdTopicAction extends BaseAction<OperationDataBean.AdTopicBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bean this action carries. It may be null if null was passed in.
     */
    public OperationDataBean.AdTopicBean topic;

    public AdTopicAction(OperationDataBean.AdTopicBean topic) {
        if (PatchProxy.isSupport(new Object[]{topic}, this, changeQuickRedirect, false, "ab67348eb4aa9ee2db8181a445d39013", 6917529027641081856L, new Class[]{OperationDataBean.AdTopicBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{topic}, this, changeQuickRedirect, false, "ab67348eb4aa9ee2db8181a445d39013", new Class[]{OperationDataBean.AdTopicBean.class}, Void.TYPE);
            // When a patch handles construction, this return skips the assignment, leaving topic
            // to the patch.
            return;
        }
        this.topic = topic;
    }
}
