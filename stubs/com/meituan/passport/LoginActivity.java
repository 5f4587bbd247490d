// Stand-in for the sign-in library's login screen. Sign-in is not rebuilt: the screen opens
// nothing and closes at once, answering RESULT_CANCELED (nobody signs in here).
package com.meituan.passport;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserCenter.getInstance(this).cancelLogin();
        setResult(RESULT_CANCELED);
        finish();
    }
}
