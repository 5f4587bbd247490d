// Stand-in for the review library's TipDialogFragment: a tip with a title, a message and one
// button; it carries a result bundle back to its activity when dismissed.
package com.sankuai.meituan.review.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class TipDialogFragment extends DismissNotifyDialogFragment {

    public static void showTip(FragmentManager manager, String tag, String title, String message, Bundle result) {
        TipDialogFragment fragment = new TipDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBundle("result", result);
        fragment.setArguments(args);
        fragment.show(manager, tag);
    }

    public static void showTip(FragmentManager manager, String tag, String title, String message) {
        showTip(manager, tag, title, message, null);
    }

    /** The bundle given to showTip. */
    public Bundle getResultBundle() {
        return getArguments() == null ? null : getArguments().getBundle("result");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
