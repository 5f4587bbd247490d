// Stand-in for the larger app's web JS bridge (another module, not rebuilt): shows a page's
// prompt dialog and gives the text typed in it.
package com.meituan.android.mtnb.system;

import android.content.DialogInterface;

public interface OnPromptListener {

    void onPrompt(PromptMessage promptMessage, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel);

    String onGetPromptMessage();
}
