// Stand-in for the larger app's dialog fragment placed at an absolute position.
package com.meituan.android.base.ui;

import android.support.v4.app.DialogFragment;

public class AbsoluteDialogFragment extends DialogFragment {
}
