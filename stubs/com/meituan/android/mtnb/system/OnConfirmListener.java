// Stand-in for the larger app's web JS bridge (another module, not rebuilt): shows a page's
// confirm dialog.
package com.meituan.android.mtnb.system;

import android.content.DialogInterface;

public interface OnConfirmListener {

    void onConfirm(ConfirmMessage confirmMessage, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel);
}
