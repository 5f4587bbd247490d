/*
 * Renders quick-query data into the fragment's TravelDealQuickQueryView. onQuickQueryLoaded hides
 * the bar for a null bean. Otherwise it shows the bar, applies the sort menu, and rebuilds one
 * TravelDealQuerySiftButton per non-null sift tag, checking those whose id is in the loader's
 * selected tags. onError only hides the bar. Both methods reach the fragment and its view through
 * the stored DealListLoader and do nothing when either is null; this class implements the
 * QuickQueryCallback that QuickQueryNextAction and QuickQueryErrorAction forward to.
 */
package com.meituan.android.travel.deallist.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.deallist.TravelDealListFragment;
import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean;
import com.meituan.android.travel.deallist.widget.TravelDealQuerySiftButton;
import com.meituan.android.travel.deallist.widget.TravelDealQuickQueryView;
import com.meituan.android.travel.deallist.widget.SiftButtonCheckListener;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class DealListQuickQueryCallback implements DealListPresenter.QuickQueryCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealListLoader loader;

    public DealListQuickQueryCallback(DealListLoader dealListLoader) {
        this.loader = dealListLoader;
    }

    @Override
    public final void onQuickQueryLoaded(TravelDealListQuickQueryBean travelDealListQuickQueryBean) {
        if (PatchProxy.isSupport(new Object[]{travelDealListQuickQueryBean}, this, changeQuickRedirect, false, "c04098db3431a840622c43caf9f263a0", 4611686018427387904L, new Class[]{TravelDealListQuickQueryBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDealListQuickQueryBean}, this, changeQuickRedirect, false, "c04098db3431a840622c43caf9f263a0", new Class[]{TravelDealListQuickQueryBean.class}, Void.TYPE);
        } else if (DealListLoader.getFragment(this.loader) != null) {
            TravelDealListFragment fragment = DealListLoader.getFragment(this.loader);
            // This is the loader's own list rather than a copy, so it reflects the selected tags
            // at the moment of this call.
            List selectedTags = DealListLoader.getSelectedTags(this.loader);
            // This redirect check is registered on the fragment's method. When it applies,
            // accessDispatch handles the bean and the view is not touched here.
            if (PatchProxy.isSupport(new Object[]{travelDealListQuickQueryBean, selectedTags}, fragment, TravelDealListFragment.changeQuickRedirect, false, "2f3e8297fb5dc91ef764a31fb597bb3e", 4611686018427387904L, new Class[]{TravelDealListQuickQueryBean.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelDealListQuickQueryBean, selectedTags}, fragment, TravelDealListFragment.changeQuickRedirect, false, "2f3e8297fb5dc91ef764a31fb597bb3e", new Class[]{TravelDealListQuickQueryBean.class, List.class}, Void.TYPE);
                return;
            }
            TravelDealQuickQueryView quickQueryView = fragment.getQuickQueryView();
            if (quickQueryView != null) {
                // A null bean hides the bar; a non-null one shows it.
                if (travelDealListQuickQueryBean == null) {
                    quickQueryView.setVisibility(View.GONE);
                    return;
                }
                quickQueryView.setVisibility(View.VISIBLE);
                // Without a sort menu, the view keeps its previous sort name and filter.
                if (travelDealListQuickQueryBean.getSortMenu() != null) {
                    quickQueryView.setSortName(travelDealListQuickQueryBean.getSortMenu().getName());
                    quickQueryView.filter = travelDealListQuickQueryBean.getSortMenu();
                }
                List<TravelDealListQuickQueryBean.SiftTagBean> siftTags = travelDealListQuickQueryBean.getSiftTags();
                // A redirect registered on the view's method takes the tag list and selected tags
                // instead of the rebuild below.
                if (PatchProxy.isSupport(new Object[]{siftTags, selectedTags}, quickQueryView, TravelDealQuickQueryView.changeQuickRedirect, false, "8be066657c079f0f3d6dc273282e92df", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{siftTags, selectedTags}, quickQueryView, TravelDealQuickQueryView.changeQuickRedirect, false, "8be066657c079f0f3d6dc273282e92df", new Class[]{List.class, List.class}, Void.TYPE);
                } else {
                    // An empty tag list leaves both the view's siftTags and its existing buttons
                    // in place rather than clearing them.
                    if (!CollectionUtils2.isEmpty(siftTags)) {
                        quickQueryView.siftTags = siftTags;
                        // Old buttons are removed before the rebuild, so repeated loads do not
                        // stack duplicates.
                        quickQueryView.siftTagContainer.removeAllViews();
                        int size = siftTags.size();
                        // i counts over the full list, including null entries, so
                        // SiftButtonCheckListener gets the tag's position in siftTags. Example:
                        // tags [A, null, B] give B the index 2, although B is only the second
                        // child in the container.
                        for (int i = 0; i < size; i++) {
                            TravelDealListQuickQueryBean.SiftTagBean siftTagBean = siftTags.get(i);
                            if (siftTagBean != null) {
                                TravelDealQuerySiftButton travelDealQuerySiftButton = new TravelDealQuerySiftButton(quickQueryView.getContext());
                                // Each button has wrap-content width, a height of 31dp and an 8dp
                                // right margin, all converted to pixels for the view's context.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(quickQueryView.getContext(), 31.0f));
                                layoutParams.rightMargin = DisplayUtils.dp2px(quickQueryView.getContext(), 8.0f);
                                travelDealQuerySiftButton.setLayoutParams(layoutParams);
                                travelDealQuerySiftButton.setSiftId(siftTagBean.id);
                                travelDealQuerySiftButton.setText(siftTagBean.title);
                                travelDealQuerySiftButton.setIcon(siftTagBean.prePicUrl);
                                travelDealQuerySiftButton.setOnCheckChangedListener(new SiftButtonCheckListener(quickQueryView, i));
                                // A button starts checked only when selectedTags is non-empty and
                                // contains the tag's id. Every other button is explicitly set
                                // unchecked, so reused state cannot leak in.
                                if (CollectionUtils2.isEmpty(selectedTags) || !selectedTags.contains(siftTagBean.id)) {
                                    travelDealQuerySiftButton.setChecked(false);
                                } else {
                                    travelDealQuerySiftButton.setChecked(true);
                                }
                                quickQueryView.siftTagContainer.addView(travelDealQuerySiftButton);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "e4a829ca01038f64ac82ea35266386cf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "e4a829ca01038f64ac82ea35266386cf", new Class[]{Throwable.class}, Void.TYPE);
        } else if (DealListLoader.getFragment(this.loader) != null) {
            TravelDealListFragment fragment = DealListLoader.getFragment(this.loader);
            // If a redirect applies for the fragment's method, accessDispatch handles the error
            // and the bar is left as it is.
            if (PatchProxy.isSupport(new Object[0], fragment, TravelDealListFragment.changeQuickRedirect, false, "d2f9d467e1953966c6eb42a7190b17a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], fragment, TravelDealListFragment.changeQuickRedirect, false, "d2f9d467e1953966c6eb42a7190b17a6", new Class[0], Void.TYPE);
                return;
            }
            TravelDealQuickQueryView quickQueryView = fragment.getQuickQueryView();
            if (quickQueryView != null) {
                // On error the bar is hidden rather than cleared, so its old buttons stay in the
                // container while it is invisible.
                quickQueryView.setVisibility(View.GONE);
            }
        }
    }
}
