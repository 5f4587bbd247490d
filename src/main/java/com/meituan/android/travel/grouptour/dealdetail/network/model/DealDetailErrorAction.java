/*
 * Reports a failed deal detail load back to one GroupTourDealDetailModel. Each instance is bound
 * to a model through create or the constructor. Its call passes that model and the received
 * Throwable to the static GroupTourDealDetailModel.onLoadError. Because the target differs per
 * instance, no shared singleton is kept. create checks PatchProxy first, and so does call.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDetailErrorAction implements Action1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model to be notified; fixed at construction and forwarded to onLoadError rather than used
     * here.
     */
    private final GroupTourDealDetailModel repository;


    public DealDetailErrorAction(final GroupTourDealDetailModel repository) {
        this.repository = repository;
    }

    public static Action1 create(GroupTourDealDetailModel repository) {
        if (PatchProxy.isSupport(new Object[]{repository}, null, changeQuickRedirect, true, "641790849d0b8f0bc077996f2a444eba", 4611686018427387904L, new Class[]{GroupTourDealDetailModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{repository}, null, changeQuickRedirect, true, "641790849d0b8f0bc077996f2a444eba", new Class[]{GroupTourDealDetailModel.class}, Action1.class);
        }
        return new DealDetailErrorAction(repository);
    }

    @Override
    public void call(final Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "1bc61f173843a60046b750f70d86aca3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "1bc61f173843a60046b750f70d86aca3", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A non-Throwable argument fails this cast with ClassCastException, while null passes
        // through to onLoadError.
        GroupTourDealDetailModel.onLoadError(repository, (Throwable) throwable);
    }

}
