/*
 * Shows a tabbed recommendation shelf for a destination page. bindShelf reads a shelf attribute
 * bean and builds one DestinationRecommendView for each detail with a visible title. It pairs each
 * view with its title and installs them through a new TabPagerAdapter. initViews creates the tab
 * list, so it must run before the first bindShelf. A rebuild only happens when the bean carries a
 * different detail list instance from the last one bound.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.View;

import com.meituan.android.travel.destinationhomepage.block.shelf.TravelDestinationShelfViewAttrBean;
import com.meituan.android.travel.widgets.tab.TabContainerLayout;
import com.meituan.android.travel.widgets.tab.TabPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DestinationRecommendLayout extends TabContainerLayout {
    
    /**
     * Every PatchProxy guard in this class checks this static hook; when a redirect is registered,
     * the call goes to it instead of the body here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TabPagerAdapter tabAdapter;
    private List<Pair<String, View>> tabViews;
    /**
     * The last detail list bound, kept only for a reference comparison, so binding the same list
     * again skips the rebuild.
     */
    private List<TravelDestinationShelfViewAttrBean.ShelfDetailBean> shelfItems;
    
    public DestinationRecommendLayout(final Context context) {
        super(context);
        if (PatchProxy
                .isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ab96b5eec5bb3b602ebca27fdf6ec0d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ab96b5eec5bb3b602ebca27fdf6ec0d", new Class[]{Context.class}, Void.TYPE);
        }
        
    }
    
    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55935f527be16a08e5e9dc078184ba52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55935f527be16a08e5e9dc078184ba52", new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // bindShelf clears and refills this same list on each rebuild.
        tabViews = new ArrayList<>();
    }
    
    public final void bindShelf(TravelDestinationShelfViewAttrBean attrBean, long destId) {
        if (PatchProxy.isSupport(new Object[]{attrBean, new Long(destId)}, this, changeQuickRedirect, false, "dea5d0589ac52af443fd398869bed387", 4611686018427387904L, new Class[]{TravelDestinationShelfViewAttrBean.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrBean, new Long(destId)}, this, changeQuickRedirect, false, "dea5d0589ac52af443fd398869bed387", new Class[]{TravelDestinationShelfViewAttrBean.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The header visibility drives the whole layout. A GONE header hides it and stops here;
        // any other value falls through to the next check, so an INVISIBLE header ends up VISIBLE.
        setVisibility(attrBean.headerVisibility);
        if (attrBean.headerVisibility == View.GONE) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        List<TravelDestinationShelfViewAttrBean.ShelfDetailBean> items = attrBean.shelfDetails;
        // This compares references, not contents. A new list with equal contents still rebuilds,
        // while the same list mutated in place does not.
        if (items != shelfItems) {
            shelfItems = items;
            tabViews.clear();
            for (TravelDestinationShelfViewAttrBean.ShelfDetailBean detail : items) {
                // A detail whose title is not VISIBLE gets no tab, so three details with one
                // hidden title give two tabs.
                if (detail.titleVisibility == View.VISIBLE) {
                    DestinationRecommendView destinationRecommendView = new DestinationRecommendView(getContext());
                    destinationRecommendView.bindRecommend(detail, destId);
                    Pair<String, View> tabView = new Pair<>(detail.title, destinationRecommendView);
                    tabViews.add(tabView);
                }
            }
            // A single-detail shelf hides the tab strip while its page still shows; each rebuild
            // also replaces the old adapter with a fresh one.
            tabLayout.setForceTabGone(attrBean.isSingleDetail);
            tabAdapter = new TabPagerAdapter(tabViews);
            setAdpater(tabAdapter);
        }
        
    }
}
