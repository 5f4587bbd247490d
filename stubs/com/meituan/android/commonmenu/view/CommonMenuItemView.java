// Stand-in for the larger app's common "more" menu (another module, not rebuilt): the more
// button of a custom title bar. It shows the icon set for its menu; the app's standard menu it
// would pop up comes from the host, which is not rebuilt.
package com.meituan.android.commonmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CommonMenuItemView extends ImageView {

    public CommonMenuItemView(Context context) {
        super(context);
    }

    public CommonMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The button opens the standard menu described by description. */
    public void setDefaultPopupMenu(String description) {
        setContentDescription(description);
    }

    public void setMenuIcon(String description, int iconRes) {
        setDefaultPopupMenu(description);
        setImageResource(iconRes);
    }
}
