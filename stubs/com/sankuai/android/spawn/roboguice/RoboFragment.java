// Stand-in for the larger app's injected fragment (a base fragment; nothing is injected here).
package com.sankuai.android.spawn.roboguice;

import com.sankuai.android.spawn.base.BaseFragment;

public class RoboFragment extends BaseFragment {
}
