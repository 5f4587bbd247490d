package com.meituan.android.travel.review.pick;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Loads the rows of a MediaStore image query in the background for the picker and the preview.
 */
public class ImageCursorLoader extends CursorLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
