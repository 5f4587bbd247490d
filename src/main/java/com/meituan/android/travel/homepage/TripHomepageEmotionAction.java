/*
 * Publishes the emotion bean's pull-refresh part under the TripPullRefreshBean key, then plays its
 * splash part over the page. The refresh value is published for every call. The splash steps run
 * only for an attached fragment whose bean has a splash part. One splash holder is cached on the
 * fragment and reused, so its state object is refilled on each call.
 */
package com.meituan.android.travel.homepage;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.homepage.emotion.animation.SplashViewHolder;
import com.meituan.android.travel.homepage.emotion.animation.TravelSplashViewNew;
import com.meituan.android.travel.homepage.emotion.animation.TripSplashAnimationState;
import com.meituan.android.travel.homepage.emotion.bean.TripEmotionBean;
import com.meituan.android.travel.homepage.emotion.bean.TripPullRefreshBean;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Receives the skin's emotion content. The pull-to-refresh part goes to the list's header (null
 * clears it); the splash part, when there is one, plays once over the page.
 */
public final class TripHomepageEmotionAction implements Action1<TripEmotionBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageEmotionAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void call(TripEmotionBean tripEmotionBean) {
        // This runs before the attachment check, so a detached fragment or a null bean still
        // updates the shared value, and null clears it.
        TripHomepageFragment.presenterOf(this.fragment).putValue(Event.getKey(TripPullRefreshBean.class), tripEmotionBean != null ? tripEmotionBean.pullRefreshBean : null);
        if (this.fragment.getActivity() == null || !this.fragment.isAdded() || tripEmotionBean == null || tripEmotionBean.splashEmotionBean == null) {
            return;
        }
        // The holder is cached on the fragment, so the full-screen splash view is added to the
        // activity's content frame only on the first call; later calls reuse it instead of
        // stacking another view.
        SplashViewHolder animation = TripHomepageFragment.getEmotionAnimation(this.fragment);
        if (animation == null) {
            animation = new SplashViewHolder();
            animation.view = new TravelSplashViewNew(this.fragment.getActivity());
            animation.viewModel = new TripSplashAnimationState();
            ((FrameLayout) this.fragment.getActivity().findViewById(android.R.id.content)).addView(animation.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TripHomepageFragment.setEmotionAnimation(this.fragment, animation);
        }
        // The same state object is overwritten each time, so a later bean replaces the earlier
        // splash content.
        animation.viewModel.emotionBean = tripEmotionBean.splashEmotionBean;
        // The view starts the animation once its surface exists.
        animation.viewModel.animating = true;
        // Both fields are set before the model is handed to the view, so the view receives the new
        // bean with animating already true.
        animation.view.setTravelSplashViewModel(animation.viewModel);
    }
}
