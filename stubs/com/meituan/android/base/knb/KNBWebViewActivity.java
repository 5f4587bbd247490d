// Stand-in for the larger app's web container activity: shows a KNBFragment with the intent's
// extras and "url" query param as arguments.
package com.meituan.android.base.knb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.sankuai.android.spawn.base.BaseActivity;

public class KNBWebViewActivity extends BaseActivity {

    private KNBFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        if (getIntent().getData() != null && !getIntent().getData().isOpaque()
                && getIntent().getData().getQueryParameter("url") != null) {
            args.putString("url", getIntent().getData().getQueryParameter("url"));
        }
        fragment = (KNBFragment) Fragment.instantiate(this, KNBFragment.class.getName(), args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
