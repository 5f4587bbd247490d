/*
 * Builds a tabbed hotel block. Each bindBlock turns the block's shelves into one
 * DestinationHotelView per shelf whose title is visible, pairs each view with its shelf title, and
 * installs a new TabPagerAdapter over those pairs. initViews turns off swiping on the inherited
 * pager and creates the pair list, so it has to run before bindBlock. Every new view receives the
 * block's shared list of prepared hotel holders and draws rows from it. A posted check asks the
 * pager to lay out again if its height is still zero.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.View;

import com.meituan.android.travel.destinationhomepage.block.hotel.DestinationHotelShelves;
import com.meituan.android.travel.widgets.tab.TabContainerLayout;
import com.meituan.android.travel.widgets.tab.TabPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点/目的地页 酒店
 */
public class DestinationHotelLayout extends TabContainerLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The last shelf list bound. It is compared by reference to decide whether the tabs have to be
     * rebuilt.
     */
    private List<DestinationHotelShelves.Shelf> hotelItems;
    private TabPagerAdapter tabAdapter;
    /**
     * Title and page pairs backing the current adapter. The list is cleared and refilled on each
     * rebuild.
     */
    private List<Pair<String, View>> tabPairs;

    public DestinationHotelLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "29dcc239b77ae88685194e6bf198d34c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "29dcc239b77ae88685194e6bf198d34c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "155f370bc9c003f5580cba54579ecd1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "155f370bc9c003f5580cba54579ecd1b", new Class[0], Void.TYPE);
            return;
        }
        // The parent runs first; the two steps below use viewPager right after it.
        super.initViews();
        // Swiping between pages is switched off, so the pager changes page only through calls such
        // as setCurrentItem.
        viewPager.setPagingEnabled(false);
        this.tabPairs = new ArrayList<>();
    }

    public final void bindBlock(final DestinationHotelShelves blockData, long blockId) {
        if (PatchProxy.isSupport(new Object[]{blockData, new Long(blockId)}, this, changeQuickRedirect, false, "cd337d1a535fc3e8bd4ebcdae39035a0", 4611686018427387904L, new Class[]{DestinationHotelShelves.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockData, new Long(blockId)}, this, changeQuickRedirect, false, "cd337d1a535fc3e8bd4ebcdae39035a0", new Class[]{DestinationHotelShelves.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Applies the block's own visibility first. A GONE block stops after this, with nothing
        // rebuilt or posted.
        setVisibility(blockData.visibility);
        if (8 != blockData.visibility) {
            // Any state other than GONE is raised to VISIBLE. For example, INVISIBLE ends up
            // as VISIBLE.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            // The check is posted so it runs after pending layout work. A pager that still has
            // zero height is asked to lay out again; a null pager is skipped.
            post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "765536d8da6e0f0522cb418c7d213258", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "765536d8da6e0f0522cb418c7d213258", new Class[0], Void.TYPE);
                    } else if (DestinationHotelLayout.this.viewPager != null && DestinationHotelLayout.this.viewPager.getHeight() == 0) {
                        DestinationHotelLayout.this.viewPager.requestLayout();
                    }
                }
            });
            List<DestinationHotelShelves.Shelf> list = blockData.shelves;
            // Reference comparison: binding the same list object again keeps the existing tabs
            // even if its contents changed. A new list object with equal contents still causes a
            // full rebuild.
            if (list != this.hotelItems) {
                this.hotelItems = list;
                this.tabPairs.clear();
                for (DestinationHotelShelves.Shelf shelf : list) {
                    // Only shelves whose titleVisibility is View.VISIBLE (0) get a tab. For
                    // example, shelves with title visibilities 0, 8, 0 produce two tabs.
                    if (shelf.titleVisibility == 0) {
                        DestinationHotelView hotelView = new DestinationHotelView(getContext());
                        // Every view gets the same holder list, so the prepared holders are shared
                        // and used up across all tabs.
                        hotelView.setHotelViewHolderList(blockData.hotelCards);
                        if (PatchProxy.isSupport(new Object[]{shelf, new Long(blockId)}, hotelView, DestinationHotelView.changeQuickRedirect, false, "102d83b93aeeeec0f05eabaf0d039947", 4611686018427387904L, new Class[]{DestinationHotelShelves.Shelf.class, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{shelf, new Long(blockId)}, hotelView, DestinationHotelView.changeQuickRedirect, false, "102d83b93aeeeec0f05eabaf0d039947", new Class[]{DestinationHotelShelves.Shelf.class, Long.TYPE}, Void.TYPE);
                        } else {
                            if (PatchProxy.isSupport(new Object[]{hotelView, shelf}, shelf, DestinationHotelShelves.Shelf.changeQuickRedirect, false, "e6f8fa4ee775f65989a43235e52ecd99", 4611686018427387904L, new Class[]{DestinationHotelView.class, DestinationHotelShelves.Shelf.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{hotelView, shelf}, shelf, DestinationHotelShelves.Shelf.changeQuickRedirect, false, "e6f8fa4ee775f65989a43235e52ecd99", new Class[]{DestinationHotelView.class, DestinationHotelShelves.Shelf.class}, Void.TYPE);
                            } else {
                                // Copies the shelf's description text, visibility, line limit and
                                // ellipsis mode. It then shows or hides the horizontal list
                                // according to cellsVisibility.
                                hotelView.description.setVisibility(shelf.descriptionVisibility);
                                hotelView.description.setText(shelf.description);
                                hotelView.description.setEllipsize(shelf.ellipsize);
                                hotelView.description.setMaxLines(shelf.maxLines);
                                hotelView.detailList.setVisibility(shelf.cellsVisibility);
                            }
                            // hotelView was created just above, so its adapter starts null and the
                            // first branch applies whenever the list is visible. A shelf with
                            // hidden cells gets no adapter, so no rows are created for it.
                            if (hotelView.adapter == null && hotelView.detailList.getVisibility() == View.VISIBLE) {
                                hotelView.adapter = hotelView.new HotelAdapter(shelf.cells, blockId);
                                hotelView.detailList.setAdapter(hotelView.adapter);
                            } else if (hotelView.adapter != null) {
                                hotelView.adapter.notifyDataSetChanged();
                            }
                        }
                        this.tabPairs.add(new Pair<String, View>(shelf.title, hotelView));
                    }
                }
                // Passes the block's hasShelves flag to the tab strip before the adapter is
                // replaced.
                this.tabLayout.setForceTabGone(blockData.hasShelves);
                // A new adapter over the refilled pairs replaces the old one instead of updating
                // it.
                this.tabAdapter = new TabPagerAdapter(this.tabPairs);
                setAdpater(this.tabAdapter);
            }
        }
    }
}
