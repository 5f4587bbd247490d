// Stand-in for the hplus "tendon" list framework: a WrapperGroup with no wrappers; every item is
// shown the default way.
package com.meituan.android.hplus.tendon.list.ui;

public class DefaultViewWrapper extends WrapperGroup {
}
