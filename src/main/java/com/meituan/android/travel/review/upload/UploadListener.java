package com.meituan.android.travel.review.upload;

import com.sankuai.meituan.review.image.upload.UploadImageResult;

/**
 * Progress of the uploads the shared ImageUploader runs.
 */
public interface UploadListener {
    void onStart();

    void onStatusChanged(ImageTask imageTask);

    void onUploadFinished(ImageTask imageTask, UploadImageResult uploadImageResult);
}
