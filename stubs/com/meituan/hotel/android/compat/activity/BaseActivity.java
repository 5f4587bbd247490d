// Stand-in for the hotel compat library's base activity.
package com.meituan.hotel.android.compat.activity;

public class BaseActivity extends com.sankuai.android.spawn.base.BaseActivity {
}
