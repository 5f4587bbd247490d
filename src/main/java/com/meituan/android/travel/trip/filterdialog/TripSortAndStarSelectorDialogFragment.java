/*
 * Builds a sort and star list selector dialog that uses sortAdapter, assigned from outside, as its
 * list adapter, and restyles the inherited listView with a horizontal divider and a white
 * background. The optional "tag_name" argument is read into tagName in onCreate.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragmentEventHandler;

public class TripSortAndStarSelectorDialogFragment extends TravelAbstractListSelectorDialogFragment<TravelSortAndStarBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be assigned before the list asks for an adapter. createAdapter returns it with no
     * PatchProxy check and no null check.
     */
    public SortAndStarAdapter sortAdapter;
    public String tagName;

    public TripSortAndStarSelectorDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03de7d2543c66855913aac7e857f1786", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03de7d2543c66855913aac7e857f1786", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final BaseFragmentEventHandler<TravelSortAndStarBean> createAdapter() {
        return this.sortAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5b7fca617445bdcd9fe88dc9548fa7f0", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5b7fca617445bdcd9fe88dc9548fa7f0", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // listView is set up by super.onViewCreated, so this styling has to come after that
        // call.
        super.listView.setDivider(getResources().getDrawable(R.drawable.trip_travel__package_toolbar_horizon_divider));
        super.listView.setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Follows the same PatchProxy pattern as the other methods: a supported redirect replaces
        // the whole body, including super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc1e1eef9a04799255d1b271ca062839", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc1e1eef9a04799255d1b271ca062839", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without the "tag_name" key, tagName keeps its current value, which is null unless the
        // public field was assigned directly.
        if (getArguments() != null && getArguments().containsKey("tag_name")) {
            this.tagName = getArguments().getString("tag_name");
        }
    }
}
