/*
 * Base model for destination-page blocks. It extends ChangeTrackingModel so DestinationBlockView
 * can skip rebinding when nothing changed. Subclasses supply the title bar data through
 * getTitleData, which the view reads in onViewReady.
 */
package com.meituan.android.travel.destinationhomepage.block;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:目的地页面Block Model
 */
public abstract class DestinationBlockModel<T> extends ChangeTrackingModel<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DestinationBlockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f33d9f18cea4045162e76a93e1fe0704", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f33d9f18cea4045162e76a93e1fe0704", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 获取BlockView 标题栏数据
     *
     * @return 标题数据源
     */
    public abstract IconTitleArrowView.ArrowViewData getTitleData();

}
