/*
 * An Rx Action1 that receives a loaded TripPullRefreshBean and passes it to the list held by an
 * EmotionRefreshHelper. It first stores the bean in the list's view model, then asks the list to
 * re-evaluate its emotion state, which shows, defers or removes the header artwork.
 */
package com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage;

import com.meituan.android.travel.homepage.emotion.bean.TripPullRefreshBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EmotionRefreshCallback implements Action1<TripPullRefreshBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EmotionRefreshHelper helper;

    public EmotionRefreshCallback(EmotionRefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void call(TripPullRefreshBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "348b7bdbb60cebdd17e11450ea490e5f", 4611686018427387904L, new Class[]{TripPullRefreshBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "348b7bdbb60cebdd17e11450ea490e5f", new Class[]{TripPullRefreshBean.class}, Void.TYPE);
        } else {
            //图片资源准备好后，设置动画
            //设置完成后，立刻判断使用状态
            helper.recyclerView.getViewModel().setValue(bean);
            // Must follow setValue, because updateEmotionState reads the value just stored. A null
            // or incomplete bean here removes an emotion that was applied earlier.
            helper.recyclerView.updateEmotionState();
        }
    }
}
