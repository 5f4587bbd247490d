// Stand-in for the larger app's share screen. The share SDKs are not rebuilt: the screen keeps
// the share content it was started with (its extras) and closes, answering RESULT_CANCELED.
package com.meituan.android.base.share;

import android.app.Activity;
import android.os.Bundle;

public class CommonShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
