// Stand-in for the review library's SafeGuardRightDateChooserDialogFragment: a single-choice list
// of the items in the "content" argument under the "title" argument, "checked" chosen at first;
// choosing one closes it, and getCheckedIndex() gives the choice.
package com.sankuai.meituan.review.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class SafeGuardRightDateChooserDialogFragment<T extends Parcelable> extends DismissNotifyDialogFragment {
    private int checkedIndex = -1;

    /** How item i is shown. */
    public abstract CharSequence getItemLabel(int i);

    private List<T> items() {
        List<T> items = getArguments() == null ? null : getArguments().<T>getParcelableArrayList("content");
        return items == null ? new ArrayList<T>() : items;
    }

    public T getItem(int i) {
        return items().get(i);
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        checkedIndex = args.getInt("checked", -1);
        CharSequence[] labels = new CharSequence[items().size()];
        for (int i = 0; i < labels.length; i++) labels[i] = getItemLabel(i);
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setSingleChoiceItems(labels, checkedIndex, (dialog, which) -> {
                    checkedIndex = which;
                    dialog.dismiss();
                })
                .create();
    }
}
