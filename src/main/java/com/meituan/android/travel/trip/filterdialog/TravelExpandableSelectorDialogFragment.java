/*
 * Shows a two-column grouped single-choice dialog, with groups on the left and each group's
 * children on the right. onCreate reads the initial group and child and the showChild flag from
 * the arguments, and onCreateView sizes the list area from "dialog_height" or from 60% of the
 * screen. onAttach looks up three host roles among the parent fragment, target fragment and
 * activity. Tapping a group that has children opens its child column; any other group tap, and
 * every child tap, reports through SelectionListener only when the pick differs from the stored
 * one, then dismisses. The checked positions and the child column's visibility survive recreation
 * through onSaveInstanceState and onViewStateRestored, and createAdapter is called again at each
 * use.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分组单选 Fragment —— 左右两列。通过 Args 和 Callback 设置状态。适用于动态设置内容。
 */
public abstract class TravelExpandableSelectorDialogFragment extends TravelAbsoluteDialogFragment implements
        AdapterView.OnItemClickListener {
    /**
     * Static hook read by PatchProxy.isSupport in each method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ListView groupList;
    protected ListView childList;
    /**
     * Group position to preselect, or -1 for none; onCreate sets it from the arguments, and a
     * group-only pick in onItemClick updates it.
     */
    private int checkedGroup;
    /**
     * Child position to preselect, or -1; only onCreate assigns it.
     */
    private int checkedChild;
    /**
     * With no arguments this keeps Java's default false, so the child column is hidden; with
     * arguments it defaults to true.
     */
    private boolean showChild;
    /**
     * Starts as NoOpSelectionListener and is reset to it on detach, so callbacks normally have a
     * target even without a host.
     */
    public SelectionListener selectionListener;
    private ExpandableDataProvider dataProvider;
    private ExpandableFragmentCallback fragmentCallback;

    public TravelExpandableSelectorDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "716b84e35075edd98ecb03413594568b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "716b84e35075edd98ecb03413594568b", new Class[0], Void.TYPE);
        } else {
            // A no-op default lets onItemClick report picks before or without a host.
            selectionListener = new NoOpSelectionListener();
            dataProvider = null;
            fragmentCallback = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "ba83bd332c30ace7a32139f00296389e", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "ba83bd332c30ace7a32139f00296389e", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Each of the three roles is resolved on its own, parent fragment first, then target
        // fragment, then activity, so different hosts may fill different roles. If none matches,
        // the field keeps its previous value.
        if (getParentFragment() instanceof ExpandableDataProvider) {
            dataProvider = (ExpandableDataProvider) getParentFragment();
        } else if (getTargetFragment() instanceof ExpandableDataProvider) {
            dataProvider = (ExpandableDataProvider) getTargetFragment();
        } else if (activity instanceof ExpandableDataProvider) {
            dataProvider = (ExpandableDataProvider) activity;
        }

        if (getParentFragment() instanceof ExpandableFragmentCallback) {
            fragmentCallback = (ExpandableFragmentCallback) getParentFragment();
        } else if (getTargetFragment() instanceof ExpandableFragmentCallback) {
            fragmentCallback = (ExpandableFragmentCallback) getTargetFragment();
        } else if (activity instanceof ExpandableFragmentCallback) {
            fragmentCallback = (ExpandableFragmentCallback) activity;
        }
        if (getParentFragment() instanceof SelectionListener) {
            selectionListener = (SelectionListener) getParentFragment();
        } else if (getTargetFragment() instanceof SelectionListener) {
            selectionListener = (SelectionListener) getTargetFragment();
        } else if (activity instanceof SelectionListener) {
            selectionListener = (SelectionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9669b76ad222a8caf2533ef334901c59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9669b76ad222a8caf2533ef334901c59", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Reset to the no-op rather than null, so a late click still has a harmless target.
        selectionListener = new NoOpSelectionListener();
    }

    /**
     * The parameter named id receives the clicked row's position from AdapterView.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int id, long l) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(id), new Long(l)}, this, changeQuickRedirect, false, "eb110e848d7ec8fe562d961405f2b532", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(id), new Long(l)}, this, changeQuickRedirect, false, "eb110e848d7ec8fe562d961405f2b532", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The click source is told apart by identity, because both lists share this listener.
        if (adapterView == groupList) {
            groupList.setItemChecked(id, true);
            // Drill-down case: for example, with showChild true and group 2 having children, group
            // 2's child list opens. If group 2 is also the stored checkedGroup and checkedChild is
            // 1, row 1 is checked again.
            if (createAdapter() != null && createAdapter().isChildAvailable(id) && showChild) {
                childList.setVisibility(View.VISIBLE);
                childList.setAdapter(createAdapter().childAdapter(id));
                if (id == checkedGroup && checkedChild != -1) {
                    childList.setItemChecked(checkedChild, true);
                }
            } else {
                // Group-only pick: with checkedGroup 0, tapping group 3 reports item 3, stores 3
                // and dismisses, while tapping group 0 again only dismisses.
                if (checkedGroup != id) {
                    if (selectionListener != null) {
                        selectionListener.onGroupSelected(this, groupList.getAdapter().getItem(id));
                    }
                    checkedGroup = id;
                }
                dismissFragment();
            }
        } else {
            // The group comes from the left list's checked row, which the group tap checked before
            // opening this child list.
            int group = groupList.getCheckedItemPosition();
            // A tap on the stored group and child pair reports nothing; any other pair reports
            // both adapter items.
            if (group != checkedGroup || id != checkedChild) {
                if (selectionListener != null) {
                    selectionListener.onChildSelected(this, groupList.getAdapter().getItem(group), childList.getAdapter().getItem(id));
                }
            }
            dismissFragment();
        }
    }

    /**
     * @return 用以支持动态设置内容的 adapter ，允许返回 null
     */
    public abstract SelectorAdapter createAdapter();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bc8c3d21acd9efd200b00d404f265a20", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bc8c3d21acd9efd200b00d404f265a20", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Both positions fall back to -1 whether the arguments are missing or only lack these
        // keys.
        if (getArguments() != null) {
            checkedGroup = getArguments().getInt("checkedGroup", -1);
            checkedChild = getArguments().getInt("checkedChild", -1);
            showChild = getArguments().getBoolean("showChild", true);
        } else {
            checkedGroup = -1;
            checkedChild = -1;
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b88b62a55e099f6bc89ec8fa6c231449", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b88b62a55e099f6bc89ec8fa6c231449", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // 未传入高度时取屏幕高度的 60%
        View view = inflater.inflate(R.layout.fragment_dialog_expandable, null);
        LinearLayout listContainer = (LinearLayout) view.findViewById(R.id.list_container);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int maxHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // An explicit "dialog_height" wins; if it is missing and the screen height reads as 0, the
        // height stays WRAP_CONTENT.
        if (getArguments() != null && getArguments().containsKey("dialog_height")) {
            height = getArguments().getInt("dialog_height", ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (maxHeight > 0) {
            // For example, a screen 1920 pixels tall gives a list area 1152 pixels tall.
            height = (int) (maxHeight * 0.6f);
        }
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3a4c34092be3c99a045e0fe8d6aecf19", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3a4c34092be3c99a045e0fe8d6aecf19", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        groupList = (ListView) view.findViewById(R.id.group_list);
        childList = (ListView) view.findViewById(R.id.child_list);

        // If either PatchProxy check answers true, the equal-weight layout below is not applied.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0d3696d999b69d9c32ff2ce9f6f7d2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0d3696d999b69d9c32ff2ce9f6f7d2d", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{new Integer(1), new Integer(1)}, this, changeQuickRedirect, false, "54ba383cec332582cb6064f9d479fe0a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(1), new Integer(1)}, this, changeQuickRedirect, false, "54ba383cec332582cb6064f9d479fe0a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // 左右两列等宽
            groupList.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            childList.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }

        groupList.setOnItemClickListener(this);
        childList.setOnItemClickListener(this);

        view.findViewById(R.id.block_filter).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5327d44684f4b747bd82f16fde164e63", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5327d44684f4b747bd82f16fde164e63", new Class[]{View.class}, Void.TYPE);
                } else {
                    dismissFragment();
                }
            }
        });

        // The child column starts hidden when showChild is false; a group tap then never opens it,
        // because the drill-down needs showChild.
        if (!showChild) {
            childList.setVisibility(View.GONE);
        }

        // A null adapter leaves the group list empty.
        if (createAdapter() != null) {
            groupList.setAdapter(createAdapter().groupAdapter());
        }

        // On a fresh view the argument positions are applied here; on recreation the saved
        // positions are applied in onViewStateRestored.
        if (savedInstanceState == null) {
            restoreSelection(checkedGroup, checkedChild);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f28f5171fb1e7cb2942f1068da2aa9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f28f5171fb1e7cb2942f1068da2aa9c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Adapters, listeners and list references are cleared with the view, which is why
        // onSaveInstanceState checks the lists for null.
        groupList.setAdapter(null);
        childList.setAdapter(null);
        groupList.setOnItemClickListener(null);
        childList.setOnItemClickListener(null);
        groupList = null;
        childList = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "6dff3b9deb48737c1f74b75d3ad66a12", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "6dff3b9deb48737c1f74b75d3ad66a12", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "aa870481d7b90c14cc6a171697decd46", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "aa870481d7b90c14cc6a171697decd46", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        // Nothing is written while there is no view, so a later restore reads these missing keys
        // as 0.
        if (groupList != null && childList != null) {
            outState.putInt("groupListCheckedPosition", groupList.getCheckedItemPosition());
            outState.putInt("childListCheckedPosition", childList.getCheckedItemPosition());
            outState.putInt("childVisibility", childList.getVisibility());
        }
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d3076089c2882363a6bb4b1511b36754", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d3076089c2882363a6bb4b1511b36754", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            restoreSelection(checkedGroup, checkedChild);
        } else {
            // Missing keys read as 0, which is row 0 for both lists and View.VISIBLE for the child
            // column.
            restoreSelection(savedInstanceState.getInt("groupListCheckedPosition"), savedInstanceState.getInt("childListCheckedPosition"));
            // The saved visibility overrides whatever restoreSelection set, so a column hidden at
            // save time stays hidden.
            childList.setVisibility(savedInstanceState.getInt("childVisibility"));
        }
    }

    /**
     * The parameters shadow the fields of the same names. The group list is always scrolled and
     * checked; the child column is filled, shown, scrolled and checked only for a real group whose
     * children are available, and is otherwise left as it is.
     */
    private void restoreSelection(final int checkedGroup, final int checkedChild) {
        if (PatchProxy.isSupport(new Object[]{new Integer(checkedGroup), new Integer(checkedChild)}, this, changeQuickRedirect, false, "daf3908daf79715252e7ea2e4c566ca2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(checkedGroup), new Integer(checkedChild)}, this, changeQuickRedirect, false, "daf3908daf79715252e7ea2e4c566ca2", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        groupList.setSelection(checkedGroup);
        groupList.setItemChecked(checkedGroup, true);
        if (checkedGroup != -1 && createAdapter() != null && createAdapter().isChildAvailable(checkedGroup)) {
            ListAdapter childAdapter = createAdapter().childAdapter(checkedGroup);
            childList.setAdapter(childAdapter);
            childList.setVisibility(View.VISIBLE);
            childList.setSelection(checkedChild);
            childList.setItemChecked(checkedChild, true);
        }
    }

    /**
     * Empty marker interface; onAttach looks up a host that implements it.
     */
    public interface ExpandableDataProvider {
    }

    /**
     * Empty marker interface, resolved in onAttach the same way as the data provider.
     */
    public interface ExpandableFragmentCallback {
    }

    /**
     * Receives adapter items, not positions: the group item for a group-only pick, and the group
     * and child items for a child pick.
     */
    public interface SelectionListener {
        void onGroupSelected(final TravelExpandableSelectorDialogFragment dialogFragment, final Object group);

        void onChildSelected(final TravelExpandableSelectorDialogFragment dialogFragment, final Object group, final Object child);
    }

    /**
     * Ignores every callback; used as the default and post-detach listener.
     */
    public static final class NoOpSelectionListener implements SelectionListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoOpSelectionListener() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e51da35d92cc920660de3b93621aad13", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e51da35d92cc920660de3b93621aad13", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final void onGroupSelected(final TravelExpandableSelectorDialogFragment dialogFragment, final Object group) {
        }

        @Override
        public final void onChildSelected(final TravelExpandableSelectorDialogFragment dialogFragment, final Object group, final Object child) {
        }
    }

    /**
     * Supplies the group list, a per-group child list, and whether a group has children.
     */
    public static abstract class SelectorAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * True by default; when false, isChildAvailable returns false for every group, so each
         * group tap becomes a final pick.
         */
        boolean childrenEnabled;

        public SelectorAdapter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92ff71acfd5f554ff769e3011b41ad0e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92ff71acfd5f554ff769e3011b41ad0e", new Class[0], Void.TYPE);
            } else {
                childrenEnabled = true;
            }
        }

        public abstract ListAdapter groupAdapter();

        public abstract ListAdapter childAdapter(int groupPosition);

        public abstract boolean hasChildren(int groupPosition);

        public final boolean isChildAvailable(final int groupPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, "f5cc2d46f0efa1aac58e15208e1815a4", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, "f5cc2d46f0efa1aac58e15208e1815a4", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // For example, with childrenEnabled true and hasChildren(4) true, group 4 opens its
            // children; if either is false, tapping group 4 selects it and closes the dialog.
            return childrenEnabled && hasChildren(groupPosition);
        }
    }

    /**
     * Declared final, so subclasses cannot change how this dialog closes; it only defers to the
     * superclass.
     */
    @Override
    public final void dismissFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "198202255d4e176bc3786da9951c50ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "198202255d4e176bc3786da9951c50ee", new Class[0], Void.TYPE);
        } else {
            super.dismissFragment();
        }
    }
}
