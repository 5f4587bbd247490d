// Stand-in for the larger app's web JS bridge (another module, not rebuilt): shows a page's
// alert.
package com.meituan.android.mtnb.system;

import android.content.DialogInterface;

public interface OnAlertListener {

    void onAlert(AlertMessage alertMessage);

    void onAlert(AlertMessage alertMessage, DialogInterface.OnClickListener onClickListener);
}
