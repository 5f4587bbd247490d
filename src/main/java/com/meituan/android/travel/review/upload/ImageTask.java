package com.meituan.android.travel.review.upload;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.review.bean.ReviewCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * One image of a review: where it comes from, how far its upload went, and the categories it can
 * be tagged with. The uri is kept as a string so the task serializes (to a Bundle and to JSON).
 */
public class ImageTask implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum Status { PENNDING, UPLOADING, FINISHED, FAILED, FILE_EXIST }

    public enum Source { LOCAL, REMOTE }

    public String uri;
    public int rotation;
    public Source source = Source.LOCAL;
    public Status status = Status.PENNDING;
    /** The picture id the server gave the upload. */
    public long finishId;
    public String imageRemotePath;
    public List<ReviewCategory> reviewCategories;

    public ImageTask() {
    }

    public ImageTask(Uri uri, int rotation) {
        this.uri = uri == null ? null : uri.toString();
        this.rotation = rotation;
    }

    public Uri getUri() {
        return TextUtils.isEmpty(this.uri) ? null : Uri.parse(this.uri);
    }

    /** Tasks of the same image share the key, across copies of the holder. */
    public String getKey() {
        return this.uri;
    }

    public ReviewCategory getSelectedCategory() {
        if (this.reviewCategories != null) {
            for (ReviewCategory category : this.reviewCategories) {
                if (category != null && category.selected) {
                    return category;
                }
            }
        }
        return null;
    }

    /** Marks the given category, by identity, as the only selected one. */
    public void selectCategory(ReviewCategory category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "91291fd1e4e98104046ed3822de840d8", 4611686018427387904L, new Class[]{ReviewCategory.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "91291fd1e4e98104046ed3822de840d8", new Class[]{ReviewCategory.class}, Void.TYPE);
        } else if (this.reviewCategories != null && category != null) {
            for (ReviewCategory item : this.reviewCategories) {
                item.selected = item == category;
            }
        }
    }

    /** An image with categories to choose from is tagged once one of them is selected. */
    public boolean isTagged() {
        return this.reviewCategories == null || this.reviewCategories.isEmpty() || getSelectedCategory() != null;
    }
}
