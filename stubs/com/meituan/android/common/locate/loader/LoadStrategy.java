// Stand-in for the location SDK's load strategies.
package com.meituan.android.common.locate.loader;

public enum LoadStrategy {
    NORMAL,
    REFRESH,
    USE_CACHE,
    INSTANT
}
