/*
 * Shows content either as a positioned, dimmed dialog window or as an embedded fragment, and
 * reports dismissal to a DismissListener. onAttach picks the listener, onCreate reads the popup
 * name, and onCreateDialog places the window from the optional arguments animation, x, y, width,
 * height and gravity. With a dialog the listener hears of dismissal through onDismiss; without
 * one, dismissFragment calls it directly, pops the back stack for named popups and dismisses an
 * enclosing fragment of the same class.
 */
package com.meituan.android.travel.trip.filterdialog;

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

public class TravelAbsoluteDialogFragment extends RoboDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected String popupName;
    public DismissListener listener;

    public interface DismissListener {
        void notifyDismissed();
    }

    public TravelAbsoluteDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf4e55f4d0ab0005ecb3f61403e656e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf4e55f4d0ab0005ecb3f61403e656e9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Looks for the listener in order: parent fragment, then target fragment, then the activity,
     * taking the first that implements DismissListener. If none does, the field keeps whatever
     * value it had before.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b02d68bc28ca17c58e8b856ea6b7b03f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b02d68bc28ca17c58e8b856ea6b7b03f", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        if ((getParentFragment() instanceof DismissListener)) {
            this.listener = (DismissListener) getParentFragment();
        } else if ((getTargetFragment() instanceof DismissListener)) {
            this.listener = (DismissListener) getTargetFragment();
        } else if ((activity instanceof DismissListener)) {
            this.listener = (DismissListener) activity;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "8290829e84a61cbd2cb12fcb447d4f38", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "8290829e84a61cbd2cb12fcb447d4f38", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onDismiss(dialog);
        if (this.listener != null) {
            this.listener.notifyDismissed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b6fe2a5f45ce2134af955e71099d4f00", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b6fe2a5f45ce2134af955e71099d4f00", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, paired with the App_NoTitleBar theme.
        setStyle(1, R.style.App_NoTitleBar);
        if (getArguments() != null) {
            // popupName stays null when there are no arguments or no popup key; dismissFragment
            // uses it to decide whether to pop the back stack.
            this.popupName = getArguments().getString("popup");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2ddb1c1663a42782752ab60ae83e51be", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2ddb1c1663a42782752ab60ae83e51be", new Class[]{Bundle.class}, Dialog.class);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A second PatchProxy check covers only the window setup, so a redirect here still leaves
        // the cancel settings below applied.
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "aaddffb183cc9065b93e29da0ac8f72e", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "aaddffb183cc9065b93e29da0ac8f72e", new Class[]{Dialog.class}, Void.TYPE);
        } else {
            int i;
            Window window = dialog.getWindow();
            if (getArguments() != null && getArguments().containsKey("animation")) {
                i = getArguments().getInt("animation");
            } else {
                i = R.style.push_top;
            }
            window.setWindowAnimations(i);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            WindowManager.LayoutParams lp = window.getAttributes();
            // x and y are 0 when there are no arguments; Bundle.getInt also returns 0 for a
            // missing key, so an absent x or y likewise means 0.
            lp.x = getArguments() == null ? 0 : getArguments().getInt("x");
            lp.y = getArguments() == null ? 0 : getArguments().getInt("y");
            // i is reused to hold the activity's decor view height in pixels, which the default
            // height depends on; View.getHeight gives 0 if that view has not been laid out yet.
            i = getActivity().getWindow().getDecorView().getHeight();
            // A width of -1 is WindowManager.LayoutParams.MATCH_PARENT.
            lp.width = getArguments() != null && getArguments().containsKey("width") ? getArguments().getInt("width") : -1;
            // Without a height argument the window takes the smaller of the room below y and 60%
            // of the decor height: with a decor of 2000 and y of 300 that is min(1700, 1200) =
            // 1200, with y of 1000 it is min(1000, 1200) = 1000.
            lp.height = getArguments() != null && getArguments().containsKey("height") ? getArguments().getInt("height") : Math.min(i - lp.y, (int) (0.6f * ((float) i)));
            // 8388659 is Gravity.TOP | Gravity.START
            lp.gravity = getArguments() != null && getArguments().containsKey("gravity") ? getArguments().getInt("gravity") : 8388659;
            // FLAG_DIM_BEHIND is what makes dimAmount 0.6 take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.dimAmount = 0.6f;
            window.setAttributes(lp);
        }
        // Back presses and touches outside both cancel the dialog, which dismisses it and so
        // reaches onDismiss and the listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "583d700ebc7341038ab67806343e7ebf", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "583d700ebc7341038ab67806343e7ebf", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (getShowsDialog()) {
        }
    }

    /**
     * Does nothing without a fragment manager. Otherwise it dismisses: a shown dialog via
     * dismissAllowingStateLoss, whose onDismiss notifies the listener, an embedded fragment by
     * notifying the listener first and then removing itself in a transaction.
     */
    public void dismissFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "825b73f89caa044537c83eae9bea2472", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "825b73f89caa044537c83eae9bea2472", new Class[0], Void.TYPE);
        } else if (getFragmentManager() != null) {
            // The listener is called here only when there is no dialog, because with a dialog
            // onDismiss already calls it and it would fire twice.
            if (this.listener != null && getDialog() == null) {
                this.listener.notifyDismissed();
            }
            if (getDialog() != null) {
                dismissAllowingStateLoss();
                return;
            }
            // A named popup is first popped off the back stack, but only while the activity exists
            // and is not finishing.
            if (!(TextUtils.isEmpty(this.popupName) || getActivity() == null || getActivity().isFinishing())) {
                getFragmentManager().popBackStack();
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            // When the parent is also a TravelAbsoluteDialogFragment it is dismissed in turn, so a
            // nested chain closes from the inner fragment outward.
            if (getParentFragment() instanceof TravelAbsoluteDialogFragment) {
                ((TravelAbsoluteDialogFragment) getParentFragment()).dismissFragment();
            }
        }
    }
}
