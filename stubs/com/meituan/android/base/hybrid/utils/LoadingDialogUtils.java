// Stand-in for the larger app's loading dialog: a spinner with a message, not cancelable.
package com.meituan.android.base.hybrid.utils;

import android.app.ProgressDialog;
import android.content.Context;

public final class LoadingDialogUtils {

    private LoadingDialogUtils() {
    }

    public static ProgressDialog createLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        return dialog;
    }
}
