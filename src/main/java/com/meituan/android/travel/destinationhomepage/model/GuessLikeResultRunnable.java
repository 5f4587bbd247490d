/*
 * Posted by GuessLikeAction; it re-runs the guess-like load for the same model and module with the
 * tab ids from the first response. It goes through the static
 * DestinationModuleModel.dispatchGuessLike because loadGuessLike is private.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 用返回的tab重新请求猜你喜欢
 */
public final class GuessLikeResultRunnable implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the model and moduleInfo of the original request.
     */
    public final GuessLikeAction action;

    /**
     * Tab ids taken from the first response; these are non-empty by the time the runnable is
     * posted.
     */
    public final List tabIds;

    public GuessLikeResultRunnable(GuessLikeAction action, List tabIds) {
        this.action = action;
        this.tabIds = tabIds;
    }
    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b65eccbaa78ee95c89a3667d7e313631", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b65eccbaa78ee95c89a3667d7e313631", new Class[0], Void.TYPE);
        } else {
            DestinationModuleModel.dispatchGuessLike(action.model, tabIds, action.moduleInfo);
        }
    }
}
