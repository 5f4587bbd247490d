// Stand-in for the hotel flagship page's module interface: a module the hotel page embeds, which
// makes its fragment and takes new data for it.
package com.meituan.android.hotel.flagshipmodule;

import android.content.Context;
import android.support.v4.app.Fragment;

public interface IJJNewShelfModuleIInterface {

    Fragment createFragment(Context context, String extraInfo, String builtinPoiId);

    void updateData(Context context, String extraInfo, String builtinPoiId);
}
