/*
 * Turns a list of TabItem into pages of a TabContainerLayout. Each page is a
 * MotorModuleTabItemView rendered from the tab's cells and titled by the tab's title. setData
 * rebuilds the (title, view) pairs, hides the tab bar when fewer than two pages remain, and
 * installs a TabPagerAdapter over them. Item clicks on any page are passed on to
 * tabBuriedListener, which is read at click time. poiId is copied into each page during setData,
 * so setPoiId has to be called first.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.poidetail.bean.MotorModuleTabListData;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.widgets.tab.TabPagerAdapter;
import com.meituan.android.travel.widgets.tab.TabContainerLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MotorModuleTabListView extends TabContainerLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The order of these pairs is the tab order. The list is created once in initViews and cleared
     * on every setData, so the same list object is refilled each time.
     */
    private List<Pair<String, View>> tabPairs;

    /**
     * Holds the list most recently passed to setData.
     */
    private List<MotorModuleTabListData.TabItem> tabItems;

    private String poiId;
    private TabBuriedListener tabBuriedListener;

    public interface TabBuriedListener {
        void onBuried(String str, String str2);
    }

    public MotorModuleTabListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "51090ca5c6bee2cc7f46e1a82b2594ca", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "51090ca5c6bee2cc7f46e1a82b2594ca", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setData(List<MotorModuleTabListData.TabItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "8ee22d45a462fe5e185f90322347bb16", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "8ee22d45a462fe5e185f90322347bb16", new Class[]{List.class}, Void.TYPE);
        } else if (list == null || ToastUtils.isEmpty((Collection) list)) {
            // Hides the whole block when there is nothing to show.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // tabPairs is created only in initViews, so this clear depends on initViews having run
            // before setData.
            this.tabPairs.clear();
            this.tabItems = list;
            for (int i = 0; i < this.tabItems.size(); i++) {
                String str = this.tabItems.get(i).title;
                MotorModuleTabItemView motorModuleTabItemView = new MotorModuleTabItemView(getContext());
                motorModuleTabItemView.setPoiId(this.poiId);
                // Pages always render with the tabList source, which selects that tracking tag and
                // bid in MotorModuleTabItemView.
                MotorModuleTabItemView renderItems = motorModuleTabItemView.renderItems(this.tabItems.get(i).cells, "tabList");
                // A tab is kept only if it has a title and at least one cell. For example, three
                // items where one has an empty title and one has no cells give a single page. The
                // view is rendered before this check, so entries that are skipped are built and
                // then dropped.
                if (!TextUtils.isEmpty(str) && renderItems != null) {
                    Pair pair = new Pair(str, motorModuleTabItemView);
                    this.tabPairs.add(pair);
                    // Passes each item click's bid and uri on to this view's listener, which is
                    // looked up when the click happens.
                    renderItems.setOnItemViewBuriedListener(new MotorModuleTabItemView.ItemBuriedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onBuried(String str, String str2) {
                            if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "da6634e10040a343d675c2888f366c07", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "da6634e10040a343d675c2888f366c07", new Class[]{String.class, String.class}, Void.TYPE);
                            } else if (MotorModuleTabListView.this.tabBuriedListener != null) {
                                MotorModuleTabListView.this.tabBuriedListener.onBuried(str, str2);
                            }
                        }
                    });
                }
            }
            // A single tab needs no tab bar
            this.tabLayout.setForceTabGone(this.tabPairs.size() < 2);
            // Tab titles are limited to one line.
            this.tabLayout.setTextMaxLine(1);
            // The adapter gets the refilled pair list, so pages appear in the order of the tabs
            // that were kept.
            setAdpater(new TabPagerAdapter(this.tabPairs));
        }
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bb80481962d450e5298b967152154e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bb80481962d450e5298b967152154e4", new Class[0], Void.TYPE);
            return;
        }
        // The base setup runs before the pair list is created; the list starts empty and setData
        // fills it.
        super.initViews();
        this.tabPairs = new ArrayList<>();
    }

    public void setPoiId(String str) {
        // The id is copied into pages only while setData runs, so a later call does not update
        // pages that are already built.
        this.poiId = str;
    }

    public void setOnViewBuriedListener(TabBuriedListener tabBuriedListener) {
        // This is only stored here; each relay reads it when a click happens.
        this.tabBuriedListener = tabBuriedListener;
    }
}
