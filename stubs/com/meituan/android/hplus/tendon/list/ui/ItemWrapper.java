// Stand-in for the hplus "tendon" list framework: how one filter item (or list) is shown: its view
// type and extras.
package com.meituan.android.hplus.tendon.list.ui;

import android.os.Bundle;

public class ItemWrapper {

    public int type;
    public Bundle extras = new Bundle();
}
