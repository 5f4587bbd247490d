package com.meituan.android.travel.poidetail.blocks.shelf;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Where the shelf's taps go. Its button-click path is inlined in the poi detail fragment's shelf
 * button listener, which checks this class's patch hook.
 */
public final class ShelfJumpHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ShelfJumpHelper() {
    }

    /**
     * A tap on an intro title row opens its uri; a row without one does nothing.
     */
    public static void openTitleUri(Context context, IntroHeaderFooter headerFooter) {
        if (context != null && headerFooter != null && !TextUtils.isEmpty(headerFooter.getUri())) {
            TravelNavigator.openUri(context, headerFooter.getUri());
        }
    }
}
