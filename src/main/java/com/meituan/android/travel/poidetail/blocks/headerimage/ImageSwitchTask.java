/*
 * Action carrying a list of photo URLs and a position; HeaderImagePresenter.onEvent recognises it
 * only by its type, setting the simple POI-detail flag and opening the album page.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ImageSwitchTask extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> photoUrls;
    private int position;

    public ImageSwitchTask(List<String> list, int i) {
        // The patch check runs before the fields are assigned, so when a patch handles
        // construction this constructor leaves them at null and 0.
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.photoUrls = list;
        this.position = i;
    }
}
