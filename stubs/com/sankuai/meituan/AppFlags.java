// Stand-in for the host app's build flags: this is a release build.
package com.sankuai.meituan;

public final class AppFlags {
    public static final boolean DEBUG = false;

    private AppFlags() {
    }
}
