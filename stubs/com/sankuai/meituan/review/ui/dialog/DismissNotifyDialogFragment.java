// Stand-in for the review library's DismissNotifyDialogFragment: a dialog that, when it goes away,
// tells its activity (an OnDismissNotifyListener) which dialog it was, by tag.
package com.sankuai.meituan.review.ui.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public class DismissNotifyDialogFragment extends DialogFragment {

    public interface OnDismissNotifyListener {
        void onDismissNotify(String tag, DismissNotifyDialogFragment fragment);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof OnDismissNotifyListener) {
            ((OnDismissNotifyListener) getActivity()).onDismissNotify(getTag(), this);
        }
    }
}
