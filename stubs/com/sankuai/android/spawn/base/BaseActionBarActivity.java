// Stand-in for the larger app's base activity.
package com.sankuai.android.spawn.base;

public class BaseActionBarActivity extends BaseActivity {
}
