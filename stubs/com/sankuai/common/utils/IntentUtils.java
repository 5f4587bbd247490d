// Stand-in for the common utils library's IntentUtils: the intent that opens a URI in the app.
package com.sankuai.common.utils;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    /** A VIEW intent for uri (such as imeituan://www.meituan.com/deal/list). */
    public static Intent createIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }
}
