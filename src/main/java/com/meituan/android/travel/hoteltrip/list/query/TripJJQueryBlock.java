/*
 * A vertical LinearLayout that holds a sort menu and a row of sift-tag toggle buttons, and works
 * against a TripPackageQueryManager given through setPresenter. Tapping the sort menu closes any
 * open popup, reads the current sort key through the presenter, and shows a
 * TripSortAndStarSelectorDialogFragment below the block in the R.id.dialog container. The dialog
 * reports back through onItemSelected, which writes the chosen key into the presenter's
 * queryFilter and notifies its listener. Toggling a sift tag updates presenter.selectedSiftTags,
 * rewrites the comma-joined siftTags entry and notifies the same listener. The sort tap path uses
 * the presenter with no null check, so setPresenter must come first.
 */
package com.meituan.android.travel.hoteltrip.list.query;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.cashier.base.utils.CollectionUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageFilterBean;
import com.meituan.android.travel.hoteltrip.list.widget.QuerySiftButton;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.filterdialog.SortAndStarAdapter;
import com.meituan.android.travel.trip.filterdialog.TravelAbsoluteDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelAbstractListSelectorDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TripSortAndStarSelectorDialogFragment;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.meituan.model.datarequest.QueryFilter;

import java.util.ArrayList;
import java.util.List;

public class TripJJQueryBlock extends LinearLayout implements TravelAbsoluteDialogFragment.DismissListener,
        TravelAbstractListSelectorDialogFragment.ItemSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View rootView;
    private LinearLayout menuLayout;
    private FrameLayout sortMenu;
    private TextView sortMenuText;
    /**
     * Anonymous listeners reach this field through getPresenter. The sift-tag listener does
     * nothing while it is null.
     */
    private TripPackageQueryManager presenter;
    /**
     * Copied into each sift button when it is built, and read into tracking extras when a sort
     * item is bound. It is null until setPoiId is called.
     */
    private String poiId;
    private LinearLayout siftTagsLayout;
    /**
     * Hosts the sort popup, which is added and looked up under the tag "dialog".
     */
    FragmentManager fragmentManager;
    /**
     * Created on the first updateSortFilter call with a non-empty list and reused after that.
     * While it is null, tapping the sort menu only closes any open popup.
     */
    SortAndStarAdapter filterAdapter;

    /**
     * These static accessors let the anonymous listeners read the private presenter and poiId of a
     * given block.
     */
    public static TripPackageQueryManager getPresenter(TripJJQueryBlock block) {
        return block.presenter;
    }

    public static String getPoiId(TripJJQueryBlock block) {
        return block.poiId;
    }

    /**
     * Inflates the layout into this view and wires the sort menu's click handler. Sort data and
     * sift tags arrive later through updateSortFilter and createSiftTagButtons.
     */
    public TripJJQueryBlock(final Context context, FragmentManager fm) {
        super(context);
        Object[] objArr = {context, fm};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3fc9fc0ce33921a06956f3e5260b106f",
                6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3fc9fc0ce33921a06956f3e5260b106f",
                    new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.fragmentManager = fm;
        // A second PatchProxy check can replace the whole view setup. Returning here leaves
        // menuLayout, sortMenu, sortMenuText and siftTagsLayout null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c24924f77820cad9ab6aca6f39051f8",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c24924f77820cad9ab6aca6f39051f8",
                    new Class[0], Void.TYPE);
            return;
        }
        // Passing this view as the root attaches the inflated children directly to the block.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__jj_query_block, this);
        setOrientation(VERTICAL);
        menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_ll);
        // Gives 10 dp of padding on every side, converted to pixels.
        int padding = BaseConfig.dp2px(10);
        menuLayout.setPadding(padding, padding, padding, padding);
        menuLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        sortMenu = (FrameLayout) rootView.findViewById(R.id.sortmenu);
        sortMenuText = (TextView) rootView.findViewById(R.id.sortmenutext);
        sortMenu.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Object[] objArr = {v};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eecdd7370495406f85121b70d184e199",
                        4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                            "eecdd7370495406f85121b70d184e199", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Any popup already shown is closed before a new one is opened.
                dismissDialog();
                TripPackageQueryManager presenter = getPresenter(TripJJQueryBlock.this);
                if (PatchProxy.isSupport(new Object[0], presenter, TripPackageQueryManager.changeQuickRedirect, false,
                        "49ce4dcbf8258695a1c445034eaec369", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], presenter, TripPackageQueryManager.changeQuickRedirect, false,
                            "49ce4dcbf8258695a1c445034eaec369", new Class[0], Void.TYPE);
                } else {
                    TripJJQueryBlock tripJJQueryBlock = presenter.queryBlock;
                    // params maps "sort" to a query key, and getFilterValue receives that key to
                    // give the current selection. onItemSelected later writes the new choice under
                    // the same key.
                    String selectedItem = presenter.getFilterValue(presenter.params.get("sort"));
                    if (PatchProxy.isSupport(new Object[]{selectedItem}, tripJJQueryBlock,
                            TripJJQueryBlock.changeQuickRedirect, false, "cfaa1355834068860a76a5904b23b9c1",
                            4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{selectedItem}, tripJJQueryBlock,
                                TripJJQueryBlock.changeQuickRedirect, false, "cfaa1355834068860a76a5904b23b9c1",
                                new Class[]{String.class}, Void.TYPE);
                    } else if (tripJJQueryBlock.filterAdapter != null) {
                        int index = tripJJQueryBlock.filterAdapter.indexOfSelectKey(selectedItem);
                        TripSortAndStarSelectorDialogFragment dialog = new TripSortAndStarSelectorDialogFragment();
                        dialog.sortAdapter = tripJJQueryBlock.filterAdapter;
                        dialog.selectListener = tripJJQueryBlock;
                        dialog.listener = tripJJQueryBlock;
                        Bundle args = new Bundle();
                        // Any index at or below 0 becomes the first item: -1 becomes 0, while 3
                        // stays 3.
                        if (index <= 0) {
                            index = 0;
                        }
                        // The start position is stored as a long. tag_name is set to "sort", the
                        // same value onItemSelected checks for in the caller's tagName.
                        args.putLong("currentSortItem", (long) index);
                        args.putString("tag_name", "sort");
                        dialog.setArguments(args);
                        // PatchProxy can take over the step that positions and shows the popup; if
                        // it does, nothing below runs.
                        if (PatchProxy.isSupport(new Object[]{dialog, "sort"}, tripJJQueryBlock,
                                TripJJQueryBlock.changeQuickRedirect, false, "99eaee5df3de7b45a3f8de6a2c844f85",
                                4611686018427387904L, new Class[]{Fragment.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, "sort"}, tripJJQueryBlock,
                                    TripJJQueryBlock.changeQuickRedirect, false,
                                    "99eaee5df3de7b45a3f8de6a2c844f85", new Class[]{Fragment.class, String.class},
                                    Void.TYPE);
                            return;
                        }
                        // Popup is placed right below the query block
                        int[] position = new int[2];
                        tripJJQueryBlock.getLocationOnScreen(position);
                        // Example: a block whose top is at screen y 200 and whose height is 120
                        // gives topPos 320, the block's bottom edge.
                        int topPos = position[1] + tripJJQueryBlock.getHeight();
                        // The arguments set above are reused, so currentSortItem and tag_name sit
                        // alongside y and popup in one Bundle.
                        Bundle args2 = dialog.getArguments();
                        if (args2 == null) {
                            args2 = new Bundle();
                        }
                        args2.putInt("y", topPos);
                        args2.putString("popup", "sort");
                        dialog.setArguments(args2);
                        // Replacing whatever is in R.id.dialog keeps a single popup there, the
                        // "dialog" tag lets dismissDialog find it, and the back-stack entry lets
                        // Back close it.
                        FragmentTransaction transaction = tripJJQueryBlock.fragmentManager.beginTransaction();
                        transaction.addToBackStack("sort");
                        transaction.replace(R.id.dialog, dialog, "dialog").commit();
                    }
                }
            }
        });
        siftTagsLayout = (LinearLayout) rootView.findViewById(R.id.sifttags);
    }

    public void setPresenter(TripPackageQueryManager presenter2) {
        this.presenter = presenter2;
    }

    /**
     * A null or empty list hides the sort menu. Otherwise the adapter is created once, given the
     * new list, and the menu is shown.
     */
    public final void updateSortFilter(List<TravelSortAndStarBean> filters) {
        if (PatchProxy.isSupport(new Object[]{filters}, this, changeQuickRedirect, false, "95c5dd257bb8013258d4d8896f69ff81",
                4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filters}, this, changeQuickRedirect, false,
                    "95c5dd257bb8013258d4d8896f69ff81", new Class[]{List.class}, Void.TYPE);
        } else if (!ListUtils.isEmpty(filters)) {
            if (filterAdapter == null) {
                filterAdapter = new SortAndStarAdapter(getContext());
            }
            filterAdapter.setData(filters);
            // The item binder is replaced on each call. It tags each bound item view for click
            // tracking.
            filterAdapter.itemListener = new SortAndStarAdapter.ItemBinder() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void bindItemText(View itemView, String itemText) {
                    Object[] objArr = {itemView, itemText};
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                            "878cc817f74675b8cb1b5cc2ff5ef6a4", 4611686018427387904L, new Class[]{View.class, String.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                                "878cc817f74675b8cb1b5cc2ff5ef6a4", new Class[]{View.class, String.class},
                                Void.TYPE);
                        return;
                    }
                    // The bid and channel are fixed strings. poi_id is read when an item is bound,
                    // so a poiId set later is picked up by items bound after that.
                    IcebergTracker.clickEvent(itemView).bid("c_fH26K_1031h").channel("travel");
                    IcebergTracker.extras(itemView).put("poi_id", getPoiId(TripJJQueryBlock.this));
                }
            };
            sortMenu.setVisibility(VISIBLE);
        } else {
            sortMenu.setVisibility(GONE);
        }
    }

    /**
     * sortMenuText stays null when the constructor returned early through PatchProxy, so the check
     * prevents a crash in that case.
     */
    public void setSortName(String sortName) {
        if (PatchProxy.isSupport(new Object[]{sortName}, this, changeQuickRedirect, false, "fa967e9708ca42af85338314e86dda74",
                4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sortName}, this, changeQuickRedirect, false,
                    "fa967e9708ca42af85338314e86dda74", new Class[]{String.class}, Void.TYPE);
        } else if (sortMenuText != null) {
            sortMenuText.setText(sortName);
        }
    }

    /**
     * Rebuilds the tag row from siftTags and checks each tag whose id, as a decimal string, is in
     * selectedKeys; it returns those matched ids. Null or empty siftTags hides the row and returns
     * null, not an empty list. Example: tag ids 5, 7 and 9 with selectedKeys ["7", "11"] give
     * three buttons with only 7 checked, and the method returns ["7"]; "11" is left out because no
     * tag matches it.
     */
    public final ArrayList createSiftTagButtons(List<TripPackageFilterBean.SiftTagsBean> siftTags,
            ArrayList<String> selectedKeys) {
        Object[] objArr = {siftTags, selectedKeys};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d3c842ad5822bd98fc229b179ee878a",
                4611686018427387904L, new Class[]{List.class, ArrayList.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "7d3c842ad5822bd98fc229b179ee878a", new Class[]{List.class, ArrayList.class}, ArrayList.class);
        } else if (ListUtils.isEmpty(siftTags)) {
            siftTagsLayout.setVisibility(GONE);
            return null;
        } else {
            siftTagsLayout.setVisibility(VISIBLE);
            ArrayList<String> trueSiftTags = new ArrayList<>();
            // Earlier buttons are removed so that repeated calls replace the row instead of adding
            // to it.
            siftTagsLayout.removeAllViews();
            for (final TripPackageFilterBean.SiftTagsBean siftTag : siftTags) {
                QuerySiftButton checkBox = new QuerySiftButton(context);
                // Each button is as wide as its content, 34 dp tall, with an 8 dp left margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(34));
                layoutParams.leftMargin = BaseConfig.dp2px(8);
                checkBox.setPoiId(poiId);
                checkBox.setTabId(siftTag.id + "");
                checkBox.setText(siftTag.name);
                siftTagsLayout.addView(checkBox, layoutParams);
                checkBox.setOnCheckChangeListener(new QuerySiftButton.OnCheckChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
                        Object[] objArr = {buttonView, new Byte(isChecked ? (byte) 1 : 0)};
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                                "8f6d0e90ed60b8df9ac47c07ed9b3e7e", 4611686018427387904L,
                                new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                                    "8f6d0e90ed60b8df9ac47c07ed9b3e7e", new Class[]{CompoundButton.class, Boolean.TYPE},
                                    Void.TYPE);
                        } else if (getPresenter(TripJJQueryBlock.this) != null) {
                            TripPackageQueryManager presenter = getPresenter(TripJJQueryBlock.this);
                            String str = siftTag.id + "";
                            Object[] objArr2 = {str, Byte.valueOf(isChecked ? (byte) 1 : 0)};
                            if (PatchProxy.isSupport(objArr2, presenter, TripPackageQueryManager.changeQuickRedirect, false,
                                    "9292b77c0297840f84b69cecc15539e2", 4611686018427387904L,
                                    new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(objArr2, presenter, TripPackageQueryManager.changeQuickRedirect, false,
                                        "9292b77c0297840f84b69cecc15539e2", new Class[]{String.class, Boolean.TYPE},
                                        Void.TYPE);
                            } else {
                                // An id is added only if it is absent and removed only if it is
                                // present, so toggling the same tag on twice does not add it
                                // twice.
                                if (isChecked) {
                                    if (!presenter.selectedSiftTags.contains(str)) {
                                        presenter.selectedSiftTags.add(str);
                                    }
                                } else if (presenter.selectedSiftTags.contains(str)) {
                                    presenter.selectedSiftTags.remove(str);
                                }
                                // Example: selected ids "3" and "8" give siftTags "3,8". When none
                                // are selected, siftTags is set to an empty string rather than
                                // removed.
                                if (!CollectionUtils.isEmpty(presenter.selectedSiftTags)) {
                                    presenter.queryFilter.put("siftTags",
                                            TextUtils.join(",", presenter.selectedSiftTags));
                                } else {
                                    presenter.queryFilter.put("siftTags", "");
                                }
                                if (presenter.listener != null) {
                                    // The listener gets a fresh QueryFilter filled with the
                                    // current entries, not the presenter's own queryFilter object.
                                    QueryFilter newFilter = new QueryFilter();
                                    newFilter.putAll(presenter.queryFilter);
                                    presenter.listener.onFilterChanged(newFilter);
                                }
                            }
                        }
                    }
                });
                // The starting checked state is set after the listener is attached. An id counts
                // as selected when its decimal string is in selectedKeys.
                if (siftTag != null) {
                    if (selectedKeys.contains(String.valueOf(siftTag.id))) {
                        trueSiftTags.add(String.valueOf(siftTag.id));
                        checkBox.setChecked(true);
                        continue;
                    }
                    checkBox.setChecked(false);
                }
            }
            return trueSiftTags;
        }
    }

    /**
     * Hides or shows the whole block, not just the menu row. GONE is used rather than INVISIBLE,
     * so a hidden block takes no layout space.
     */
    public final void setMenuVisible(boolean visible) {
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbcbab2cecbac873b55cecfb9825e4a0",
                4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "cbcbab2cecbac873b55cecfb9825e4a0", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Closes the fragment tagged "dialog" only if it is a TravelAbsoluteDialogFragment. An
     * IllegalStateException from dismissing, which fragment transactions can throw once state has
     * been saved, is ignored.
     */
    public final void dismissDialog() {
        Fragment dialog;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "089ab2775d11846fc26cdc2ed459a686",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "089ab2775d11846fc26cdc2ed459a686", new Class[0], Void.TYPE);
        } else if (this.fragmentManager != null && (dialog = this.fragmentManager.findFragmentByTag("dialog")) != null) {
            if (dialog instanceof TravelAbsoluteDialogFragment) {
                try {
                    ((TravelAbsoluteDialogFragment) dialog).dismissFragment();
                } catch (IllegalStateException e) {
                }
            }
        }
    }

    @Override
    public final void notifyDismissed() {
    }

    /**
     * Acts only when the caller is a TripSortAndStarSelectorDialogFragment whose tagName is
     * "sort"; other selections are ignored.
     */
    @Override
    public final void onItemSelected(TravelAbstractListSelectorDialogFragment caller, int selectedItemId) {
        Object[] objArr = {caller, new Integer(selectedItemId)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e6513d2c0aeb1c6777ab313c3f505d8c",
                4611686018427387904L, new Class[]{TravelAbstractListSelectorDialogFragment.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e6513d2c0aeb1c6777ab313c3f505d8c",
                    new Class[]{TravelAbstractListSelectorDialogFragment.class, Integer.TYPE}, Void.TYPE);
        } else if ((caller instanceof TripSortAndStarSelectorDialogFragment)
                && TextUtils.equals("sort", ((TripSortAndStarSelectorDialogFragment) caller).tagName)) {
            // selectedItemId is passed to getSortBean. If that gives null, neither the filter nor
            // the label changes.
            TravelSortAndStarBean bean = filterAdapter.getSortBean(selectedItemId);
            if (bean != null) {
                TripPackageQueryManager sortPresenter = this.presenter;
                String selectKey = bean.selectKey;
                if (PatchProxy.isSupport(new Object[]{"sort", selectKey}, sortPresenter,
                        TripPackageQueryManager.changeQuickRedirect, false, "3a84e9884ed417f57837e87f7d14fe3f",
                        4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{"sort", selectKey}, sortPresenter,
                            TripPackageQueryManager.changeQuickRedirect, false, "3a84e9884ed417f57837e87f7d14fe3f",
                            new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // filterKey is the query key that params maps to "sort". Both it and selectKey
                    // must be non-empty before anything is written. Example: if params maps "sort"
                    // to "k" and the bean's selectKey is "v", queryFilter gets k=v and the
                    // listener receives a copy of it.
                    String filterKey = "";
                    if (sortPresenter.params.containsKey("sort")) {
                        filterKey = sortPresenter.params.get("sort");
                    }
                    if (!TextUtils.isEmpty(filterKey) && !TextUtils.isEmpty(selectKey)) {
                        sortPresenter.queryFilter.put(filterKey, selectKey);
                        if (sortPresenter.listener != null) {
                            QueryFilter newFilter = new QueryFilter();
                            newFilter.putAll(sortPresenter.queryFilter);
                            sortPresenter.listener.onFilterChanged(newFilter);
                        }
                    }
                }
                // The label is updated even when the filter was not written because one of the
                // keys was empty.
                setSortName(bean.name);
            }
        }
    }

    /**
     * Buttons copy poiId when they are built, so this must be called before createSiftTagButtons
     * for them to carry it.
     */
    public void setPoiId(String poiId2) {
        this.poiId = poiId2;
    }
}
