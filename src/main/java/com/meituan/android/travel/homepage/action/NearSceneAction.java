/*
 * A BaseAction carrying one NearSceneDataBean, held in the public sceneData field for whoever
 * receives the action; the constructor's patch hook can replace the assignment.
 */
package com.meituan.android.travel.homepage.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NearSceneAction extends BaseAction<NearSceneDataBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public NearSceneDataBean sceneData;


    public NearSceneAction(NearSceneDataBean sceneData) {

        if (PatchProxy.isSupport(new Object[]{sceneData}, this, changeQuickRedirect, false, "5a2cdffd44cc654ea8285da4d31c7f4c", 6917529027641081856L, new Class[]{NearSceneDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sceneData}, this, changeQuickRedirect, false, "5a2cdffd44cc654ea8285da4d31c7f4c", new Class[]{NearSceneDataBean.class}, Void.TYPE);
        } else {
            // Runs only when no patch is installed; with a patch, sceneData is set only if the
            // patch sets it.
            this.sceneData = sceneData;
        }
    }

}
