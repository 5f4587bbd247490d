/*
 * A pull-to-refresh list that shows emotion artwork in its header once its PullRefreshViewModel
 * holds a complete TripPullRefreshBean. updateEmotionState reads the model. When both foreground
 * and background are present, it shows the emotion at once if the list is idle and not pulled past
 * the top; otherwise it sets emotionPending so that onScrollChanged shows it later. When the value
 * is incomplete after an earlier apply, it resets the header and backgrounds. showEmotion and
 * removeEmotionSetting keep the model's applied flag in step with the header, and
 * createLoadingView supplies the TravelLoadingLayout they drive.
 */
package com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.TravelPullToRefreshRecyclerView;
import com.meituan.android.travel.homepage.emotion.pulltorefresh.TravelLoadingLayout;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmotionPullToRefreshRecyclerView extends TravelPullToRefreshRecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when createLoadingView builds the header for mode b. It stays null otherwise, and
     * both methods that use it check for null first.
     */
    public TravelLoadingLayout loadingLayout;

    /**
     * Created in each constructor through initViewModel, so getViewModel is non-null after
     * construction unless a redirect replaces that body.
     */
    private PullRefreshViewModel viewModel;
    /**
     * True while a complete emotion waits for the list to leave the refreshing or pulled state.
     */
    private boolean emotionPending;//表明是否有一个等待被展示的emotion

    public EmotionPullToRefreshRecyclerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5e1b3efca0b02c4a73dec43582068576", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5e1b3efca0b02c4a73dec43582068576", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Both constructors do the same setup: nothing pending and a fresh, empty view model.
            emotionPending = false;
            initViewModel();
        }
    }

    public EmotionPullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "229323a9dabf738ca0def8799f5dbfe4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "229323a9dabf738ca0def8799f5dbfe4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            emotionPending = false;
            initViewModel();
        }
    }

    private void initViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dffc5708ad63429078f49be924ccb46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dffc5708ad63429078f49be924ccb46", new Class[0], Void.TYPE);
        } else {
            viewModel = new PullRefreshViewModel();
        }
    }

    public PullRefreshViewModel getViewModel() {
        return viewModel;
    }

    /**
     * 推测图片是否已加载完，如果加载完, 在状态回到顶部之后则展示.
     * 否则若之前已应用, 则清除emotion设置.
     */
    public final void updateEmotionState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eca9abc015d290803e8c5cf631b99440", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eca9abc015d290803e8c5cf631b99440", new Class[0], Void.TYPE);
        } else {
            PullRefreshViewModel model = getViewModel();
            //前景与背景资源均已就绪
            if (model != null && (PatchProxy.isSupport(new Object[0], model, PullRefreshViewModel.changeQuickRedirect, false, "611be284004712048d8201c1fd70b23c", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, PullRefreshViewModel.changeQuickRedirect, false, "611be284004712048d8201c1fd70b23c", new Class[0], Boolean.TYPE)).booleanValue()
                    : model.getValue() != null && model.getValue().foreground != null && model.getValue().background != null)) {
                // A getScrollY() of 0 or more means the header is not pulled out. While refreshing
                // or pulled, the emotion is only marked pending.
                if (!isRefreshing() && getScrollY() >= 0) {
                    //从刷新状态返回原view状态后展示,redundancy的情况：刷新返回并且在最顶部。
                    showEmotion();
                    emotionPending = false;
                } else {
                    emotionPending = true;
                }
                // Returning here skips the reset path below, even when the emotion was only marked
                // pending.
                return;
            }
            // Any incomplete value cancels a pending show, so onScrollChanged will not call
            // showEmotion with missing parts.
            emotionPending = false;
            model = getViewModel();
            //已应用过，但资源不完整
            if (model != null && (PatchProxy.isSupport(new Object[0], model, PullRefreshViewModel.changeQuickRedirect, false, "7313819c697f6583297e812406ce1f4f", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, PullRefreshViewModel.changeQuickRedirect, false, "7313819c697f6583297e812406ce1f4f", new Class[0], Boolean.TYPE)).booleanValue()
                    : model.applied && (model.getValue() == null || model.getValue().background == null || model.getValue().foreground == null))) {
                removeEmotionSetting();
            }
        }
    }

    private void removeEmotionSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fa0cc2cf92633fa4b92025fb5494af9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fa0cc2cf92633fa4b92025fb5494af9", new Class[0], Void.TYPE);
        } else {
            // Clears both header images and returns the header to the normal view type.
            if (loadingLayout != null) {
                loadingLayout.setPullImageDrawable(null);
                loadingLayout.setFrameImageBackground(null);
                loadingLayout.setViewType(TravelLoadingLayout.ViewType.NORMAL_VIEW);
            }
            // Clearing applied keeps the next incomplete value from running this reset again.
            getViewModel().applied = false;
            setBackground(null);
            getRefreshableView().setBackground(null);
            // Runs last, after the header content and backgrounds have changed; showEmotion ends
            // the same way.
            refreshLoadingViewsHeight();
        }
    }

    /**
     * Requires a model value with non-null foreground and background. Callers check this before
     * calling directly or setting emotionPending.
     */
    private void showEmotion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6434137107edd927a7f59fafcb9078b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6434137107edd927a7f59fafcb9078b3", new Class[0], Void.TYPE);
        } else {
            if (loadingLayout != null) {
                loadingLayout.setViewType(TravelLoadingLayout.ViewType.EMOTION_VIEW);
                loadingLayout.setPullImageDrawable(new BitmapDrawable(getContext().getResources(), getViewModel().getValue().background.imageBitmap));
                loadingLayout.setmStartFadeInScale(getViewModel().getValue().foreground.fadeInPosition);
                loadingLayout.setmBgTranslateDuration(getViewModel().getValue().background.duration);
                // A frame animation is built only when the foreground has bitmaps. Otherwise the
                // frame image keeps whatever background it had.
                if (!TravelCompatUtils.isCollectionEmpty(getViewModel().getValue().foreground.imageBitmaps)) {
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    int frameDuration = getViewModel().getValue().foreground.frameDuration;
                    for (Bitmap bitmap : getViewModel().getValue().foreground.imageBitmaps) {
                        // A frameDuration of 0 or less falls back to 48 ms per frame. For example,
                        // 10 bitmaps at 48 ms give a 480 ms loop.
                        animationDrawable.addFrame(new BitmapDrawable(getContext().getResources(), bitmap), frameDuration > 0 ? frameDuration : 48);
                    }
                    // Not one-shot, so the frames repeat for as long as the header shows them.
                    animationDrawable.setOneShot(false);
                    loadingLayout.setFrameImageBackground(animationDrawable);
                }
            }
            // applied is set even when loadingLayout is null, because the page backgrounds below
            // are still applied.
            getViewModel().applied = true;
            // With a page background bitmap, the outer view shows it and the list itself gets a
            // white color. Without one, both backgrounds are cleared.
            if (getViewModel().getValue().background.bgImageBitmap != null) {
                setBackground(new BitmapDrawable(getResources(), getViewModel().getValue().background.bgImageBitmap));
                getRefreshableView().setBackgroundColor(getContext().getResources().getColor(R.color.trip_travel__white));
            } else {
                setBackground(null);
                getRefreshableView().setBackground(null);
            }
            refreshLoadingViewsHeight();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "61217b2dbf99ec733532140acb1317a5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "61217b2dbf99ec733532140acb1317a5", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
            // The same idle-and-not-pulled test as in updateEmotionState. It fires on the first
            // scroll change after a refresh ends, then clears emotionPending so the emotion is
            // shown once.
            if (getScrollY() >= 0 && !isRefreshing() && emotionPending) {
                //从刷新状态返回原view状态后展示.
                showEmotion();
                emotionPending = false;
            }
        }
    }

    @Override
    public LoadingLayout createLoadingView(Context context, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode, TypedArray attrs) {
        if (PatchProxy.isSupport(new Object[]{context, mode, attrs}, this, changeQuickRedirect, false, "985f74c8aad75d948092dd3b14a8c35f", 4611686018427387904L, new Class[]{Context.class, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.class, TypedArray.class}, LoadingLayout.class)) {
            return (LoadingLayout) PatchProxy.accessDispatch(new Object[]{context, mode, attrs}, this, changeQuickRedirect, false, "985f74c8aad75d948092dd3b14a8c35f", new Class[]{Context.class, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.class, TypedArray.class}, LoadingLayout.class);
        }
        LoadingLayout layout = null;
        // Only mode b gets the TravelLoadingLayout, which is also kept in loadingLayout for the
        // show and reset methods.
        if (mode == com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.b) {
            layout = loadingLayout = new TravelLoadingLayout(context, mode, attrs);
        } else {
            // Every other mode gets a LoadingLayout whose overridden methods do nothing, so that
            // header never takes emotion frames.
            layout = new LoadingLayout(context) {
                @Override
                public void setFrameImageVisibility(int visibility) {
                }

                @Override
                public void a(float scaleOfLayout) {
                }

                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void setFrameImageBackground(Drawable drawable) {
                }
            };
        }
        return layout;
    }
}
