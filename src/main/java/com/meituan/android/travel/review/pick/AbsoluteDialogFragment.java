/*
 * Turns a dialog fragment into a positioned popup window whose animation, position, size and
 * gravity come from its arguments Bundle. onCreate reads the "popup" text, and onCreateDialog
 * reads "animation", "x", "y", "width", "height" and "gravity" to set up the window.
 * dismissAllFragments closes the fragment either as a dialog or as a plain fragment, climbing
 * through parents of this same class. Each method first asks PatchProxy whether a patch replaces
 * it; if so, the call is forwarded there and the body below is skipped.
 */
package com.meituan.android.travel.review.pick;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import roboguice.fragment.RoboDialogFragment;

public class AbsoluteDialogFragment extends RoboDialogFragment {
    /**
     * Static hook that PatchProxy checks in every method; while it holds no patch, the normal
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved in onAttach; stays null when neither the parent fragment, the target fragment nor
     * the activity implements DialogHost.
     */
    private DialogHost callback;
    private int margin;
    /**
     * Text from the "popup" argument; when it is non-empty, dismissAllFragments also pops the back
     * stack before removing the fragment.
     */
    protected String popupText;
    private double heightRatio;
    private float dimAmount;

    /**
     * Sets the defaults only when no patch takes over construction.
     */
    public AbsoluteDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56b094938fa10e3ebf0cdb91870ebb59", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56b094938fa10e3ebf0cdb91870ebb59", new Class[0], Void.TYPE);
            return;
        }
        this.margin = 8;
        this.heightRatio = 0.6d;
        this.dimAmount = 0.6f;
    }

    public interface DialogHost {
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f1bd72591c1d0fa35879ba40d71ee42f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f1bd72591c1d0fa35879ba40d71ee42f", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Priority order is parent fragment, then target fragment, then hosting activity, and the
        // first match wins.
        if (getParentFragment() instanceof DialogHost) {
            this.callback = (DialogHost) getParentFragment();
        } else if (getTargetFragment() instanceof DialogHost) {
            this.callback = (DialogHost) getTargetFragment();
        } else if (activity instanceof DialogHost) {
            this.callback = (DialogHost) activity;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "f8405ada2885f371d393b93480c51cde", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "f8405ada2885f371d393b93480c51cde", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9f1f3664db2fcc003ff31df610625977", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9f1f3664db2fcc003ff31df610625977", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments, popupText stays null, which dismissAllFragments treats as empty.
        if (getArguments() != null) {
            this.popupText = getArguments().getString("popup");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5538d620241c4cdbbddddfe08ec8137d", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5538d620241c4cdbbddddfe08ec8137d", new Class[]{Bundle.class}, Dialog.class);
        }
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // A separate patch point covers only the window setup, so a patch can replace the layout
        // while the cancel flags below are still applied.
        if (PatchProxy.isSupport(new Object[]{onCreateDialog}, this, changeQuickRedirect, false, "a4c0d22059e4436962f17ecefabbbd77", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onCreateDialog}, this, changeQuickRedirect, false, "a4c0d22059e4436962f17ecefabbbd77", new Class[]{Dialog.class}, Void.TYPE);
        } else {
            // Position and size the window from the arguments, defaulting to a top-start aligned dimmed popup
            Window window = onCreateDialog.getWindow();
            // A missing "animation" key falls back to the review_push_top style rather than to 0.
            int intValue = (getArguments() != null && getArguments().containsKey("animation")) ? getArguments().getInt("animation") : R.style.review_push_top;
            window.setWindowAnimations(intValue);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Missing "x" or "y" keys read as 0, both from Bundle.getInt and from the
            // null-arguments branch.
            attributes.x = getArguments() == null ? 0 : getArguments().getInt("x");
            attributes.y = getArguments() == null ? 0 : getArguments().getInt("y");
            // Measures the activity's decor view, so this assumes the activity's window has
            // already been laid out; a height of 0 would give the default height 0.
            int height = getActivity().getWindow().getDecorView().getHeight();
            // Without a "width" key the width becomes -1.
            attributes.width = (getArguments() == null || !getArguments().containsKey("width")) ? -1 : getArguments().getInt("width");
            // Default height is 60% of the decor height, clipped so the popup ends at the bottom
            // edge: with height 2000 and y 300 it is min(1700, 1200) = 1200, and with y 1000 it is
            // min(1000, 1200) = 1000.
            attributes.height = (getArguments() == null || !getArguments().containsKey("height")) ? Math.min(height - attributes.y, (int) (((double) height) * 0.6d)) : getArguments().getInt("height");
            attributes.gravity = (getArguments() == null || !getArguments().containsKey("gravity")) ? 8388659 : getArguments().getInt("gravity");
            // dimAmount only takes effect with FLAG_DIM_BEHIND.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            attributes.dimAmount = 0.6f;
            window.setAttributes(attributes);
        }
        // Runs on both paths, so a patched window setup still leaves the popup dismissable by back
        // press and outside touch.
        onCreateDialog.setCancelable(true);
        onCreateDialog.setCanceledOnTouchOutside(true);
        return onCreateDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "fff8c788e017328c2595d9a52e78a1d8", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "fff8c788e017328c2595d9a52e78a1d8", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The branch has no body, so a fragment shown as a dialog and one shown inline behave the
        // same here.
        if (getShowsDialog()) {
        }
    }

    /**
     * Dismisses this fragment and every enclosing AbsoluteDialogFragment parent.
     */
    public final void dismissAllFragments() {
        // The loop variable moves up the parent chain, and the patch check is repeated for each
        // fragment it reaches.
        AbsoluteDialogFragment absoluteDialogFragment = this;
        while (!PatchProxy.isSupport(new Object[0], absoluteDialogFragment, changeQuickRedirect, false, "e684a1ce6f8c1afdd41047a07c5a48a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // A detached fragment has no manager, so the walk stops there.
            if (absoluteDialogFragment.getFragmentManager() == null) {
                return;
            } else if (absoluteDialogFragment.getDialog() != null) {
                absoluteDialogFragment.dismissAllowingStateLoss();
                return;
            } else {
                // An inline fragment that carries popup text also pops the back stack before it is
                // removed.
                if (!TextUtils.isEmpty(absoluteDialogFragment.popupText)) {
                    absoluteDialogFragment.getFragmentManager().popBackStack();
                }
                absoluteDialogFragment.getFragmentManager().beginTransaction().remove(absoluteDialogFragment).commit();
                // Only a parent of this same class continues the walk; any other parent ends it.
                if (absoluteDialogFragment.getParentFragment() instanceof AbsoluteDialogFragment) {
                    absoluteDialogFragment = (AbsoluteDialogFragment) absoluteDialogFragment.getParentFragment();
                } else {
                    return;
                }
            }
        }
        // Reached only when a patch applies to the current fragment, which may be a parent rather
        // than the fragment first called.
        PatchProxy.accessDispatch(new Object[0], absoluteDialogFragment, changeQuickRedirect, false, "e684a1ce6f8c1afdd41047a07c5a48a7", new Class[0], Void.TYPE);
    }
}
