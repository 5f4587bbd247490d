/*
 * Builds a category picker dialog on TravelExpandableSelectorDialogFragment, giving its group and
 * child lists a shared divider. The "expandable_key" argument, read in onCreate, is copied into
 * categoryAdapter.showCount when createAdapter is called. The list container's height comes from
 * "dialog_height" or from 60% of BaseConfig.height. Dismissing this dialog also dismisses a parent
 * DialogFragment, so a nested picker closes together with the dialog that hosts it.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TripCategoryExpandDialogFragment extends TravelExpandableSelectorDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned from outside this class. createAdapter returns it as it is, so it must be set
     * before createAdapter is called, or null is returned.
     */
    public TripCategoryFilterProvider categoryAdapter;
    /**
     * Defaults to true and is overwritten from the arguments in onCreate.
     */
    private boolean expandable;

    public TripCategoryExpandDialogFragment() {
        // expandable is set only in the else branch, so when PatchProxy dispatches the
        // constructor, the field stays false until onCreate reads the arguments.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bf482e93360df92528e3e5163728655", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bf482e93360df92528e3e5163728655", new Class[0], Void.TYPE);
        } else {
            this.expandable = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "54dbd126ca1dc02c5007b0b601bef620", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "54dbd126ca1dc02c5007b0b601bef620", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the constructor's true stays. With arguments but no "expandable_key",
        // getBoolean also yields true.
        if (args != null) {
            this.expandable = args.getBoolean("expandable_key", true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3ab62e2cb34559d01e32d499d6cd0315", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3ab62e2cb34559d01e32d499d6cd0315", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the layout attributes on the XML root are not applied
        // from a container.
        View root = inflater.inflate(R.layout.trip_travel__around_category_expand_dialog, null);
        LinearLayout listViewContainer = (LinearLayout) root.findViewById(R.id.list_container);
        Bundle args = getArguments();
        // An explicit "dialog_height" argument wins. Otherwise the height is 60% of
        // BaseConfig.height, so 1920 gives 1152px, or -2 (WRAP_CONTENT) when BaseConfig.height is
        // not positive.
        int height = args != null && args.containsKey("dialog_height") ? args.getInt("dialog_height", -1) : BaseConfig.height > 0 ? (int) (BaseConfig.height * 0.6f) : -2;
        listViewContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b1f1199a3213eb71a153a7a190c86f2b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b1f1199a3213eb71a153a7a190c86f2b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Both the group and child lists get the same divider drawable, applied after the base
        // class's onViewCreated.
        this.groupList.setDivider(getResources().getDrawable(R.drawable.trip_travel__special_group_item_divider));
        this.childList.setDivider(getResources().getDrawable(R.drawable.trip_travel__special_group_item_divider));
    }

    @Override
    public final TravelExpandableSelectorDialogFragment.SelectorAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c61b0d8c6e2edc9ec97fe0f84234d3", 4611686018427387904L, new Class[0], TravelExpandableSelectorDialogFragment.SelectorAdapter.class)) {
            return (TravelExpandableSelectorDialogFragment.SelectorAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c61b0d8c6e2edc9ec97fe0f84234d3", new Class[0], TravelExpandableSelectorDialogFragment.SelectorAdapter.class);
        }
        if (this.categoryAdapter != null) {
            // showCount mirrors expandable at the moment this runs; a later change to either field
            // is not copied over.
            this.categoryAdapter.showCount = this.expandable;
        }
        return this.categoryAdapter;
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4ddda6bc293c9f9451dfa56f3f2c0cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4ddda6bc293c9f9451dfa56f3f2c0cf", new Class[0], Void.TYPE);
            return;
        }
        super.dismissAllowingStateLoss();
        // Closing this dialog also closes a parent DialogFragment with the same
        // state-loss-allowing dismiss.
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b294eee028902778885be9a536d8e6b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b294eee028902778885be9a536d8e6b7", new Class[0], Void.TYPE);
            return;
        }
        // super.dismiss runs first, and then the parent DialogFragment, if there is one, is
        // dismissed the same way.
        super.dismiss();
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismiss();
        }
    }
}
