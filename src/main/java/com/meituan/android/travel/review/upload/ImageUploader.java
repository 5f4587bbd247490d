/*
 * Keeps one process-wide uploader that reads each queued image through the content resolver, posts
 * its bytes as JPEG and parses the JSON reply into an UploadImageResult. upload runs on the
 * caller's thread, marks tasks PENNDING and queues them on a single worker thread, so uploads run
 * one after another in queue order. The worker writes the task's status, finishId and
 * imageRemotePath itself, then posts the listener calls to the main looper, so listeners read the
 * task's fields as they stand when the post runs. The listener list may change while it is being
 * walked, because it is copy-on-write.
 */
package com.meituan.android.travel.review.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.meituan.android.singleton.CallFactoryProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.review.image.upload.UploadImageResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads review images one at a time, in the order given, and tells every registered listener
 * (on the main thread) when a task changes status and when its upload ends.
 */
public class ImageUploader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String UPLOAD_URL = "http://api.travel.example/common/api/v1/review/image/upload";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ImageUploader instance;

    private final List<UploadListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    public void addListener(UploadListener listener) {
        // A listener that is already registered is not added again, so it is not told of the same
        // change twice.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(UploadListener listener) {
        this.listeners.remove(listener);
    }

    /** Queues the local tasks of the holder that are not uploaded yet. */
    public void upload(final Context context, ImageTaskHolder holder) {
        if (holder == null) {
            return;
        }
        for (UploadListener listener : this.listeners) {
            // onStart is called directly on the calling thread, once per call, even when no task
            // ends up queued.
            listener.onStart();
        }
        for (final ImageTask task : holder.getTasks()) {
            // Remote images and those already FINISHED are skipped; FAILED ones are queued again.
            if (task == null || task.source != ImageTask.Source.LOCAL || task.status == ImageTask.Status.FINISHED) {
                continue;
            }
            task.status = ImageTask.Status.PENNDING;
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    uploadTask(context.getApplicationContext(), task);
                }
            });
        }
    }

    private void uploadTask(Context context, final ImageTask task) {
        setStatus(task, ImageTask.Status.UPLOADING);
        UploadImageResult result = null;
        try {
            InputStream in = context.getContentResolver().openInputStream(task.getUri());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the whole stream into memory before the request is built.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            Request request = new Request.Builder().url(UPLOAD_URL).method("POST")
                    .body(RequestBodyBuilder.build(out.toByteArray(), "image/jpeg")).build();
            RawResponse response = CallFactoryProvider.getInstance("defaultokhttp").get(request).execute();
            // Only a 200 reply with a body counts. Any other code, or an exception anywhere above,
            // leaves result null and the task FAILED.
            if (response.code() == 200 && response.body() != null) {
                result = new Gson().fromJson(response.body().string(), UploadImageResult.class);
            }
        } catch (Exception e) {
            result = null;
        }
        final UploadImageResult uploaded = result;
        if (uploaded != null) {
            task.finishId = uploaded.picId;
            task.imageRemotePath = uploaded.url;
        }
        // The status is set here on the worker thread, before the listeners hear of it.
        task.status = uploaded != null ? ImageTask.Status.FINISHED : ImageTask.Status.FAILED;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                for (UploadListener listener : ImageUploader.this.listeners) {
                    // Each listener gets onStatusChanged and then onUploadFinished; uploaded is
                    // null on failure.
                    listener.onStatusChanged(task);
                    listener.onUploadFinished(task, uploaded);
                }
            }
        });
    }

    private void setStatus(final ImageTask task, ImageTask.Status status) {
        task.status = status;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                for (UploadListener listener : ImageUploader.this.listeners) {
                    listener.onStatusChanged(task);
                }
            }
        });
    }
}
