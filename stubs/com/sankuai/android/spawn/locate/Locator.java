// Stand-in for the larger app's locator: the current location.
package com.sankuai.android.spawn.locate;

public interface Locator extends LocationProvider {
}
