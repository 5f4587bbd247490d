// Stand-in for the remote-config service's callback: a config string for a registered key.
package com.meituan.android.common.horn;

public interface HornCallback {

    void onChanged(boolean isFromCache, String result);
}
