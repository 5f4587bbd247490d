package com.meituan.android.travel.review.upload;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The images picked for a review, in order, one ImageTask each. It travels between the picker,
 * camera, preview and editor screens as the serializable extra "manager".
 */
public class ImageTaskHolder implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ImageTask> tasks = new ArrayList<>();

    public List<ImageTask> getTasks() {
        return this.tasks;
    }

    public List<ImageTask> getImageTasks() {
        return this.tasks;
    }

    public void setImageTasks(List<ImageTask> tasks) {
        this.tasks = tasks == null ? new ArrayList<ImageTask>() : new ArrayList<>(tasks);
    }

    /** The thumbnails to show, one per task. */
    public List<ImageTask> getImageItems() {
        return this.tasks;
    }

    public List<Uri> getImages() {
        List<Uri> images = new ArrayList<>();
        for (ImageTask task : this.tasks) {
            images.add(task.getUri());
        }
        return images;
    }

    public boolean contains(Uri uri) {
        return indexOf(uri) >= 0;
    }

    public boolean isSelected(Uri uri) {
        return contains(uri);
    }

    /** Adds a picked image, once. */
    public void add(Uri uri, int rotation) {
        if (uri != null && !contains(uri)) {
            this.tasks.add(new ImageTask(uri, rotation));
        }
    }

    /** Adds an image taken with the camera. */
    public void addImage(Uri uri, int rotation) {
        add(uri, rotation);
    }

    public void remove(Uri uri) {
        int index = indexOf(uri);
        if (index >= 0) {
            this.tasks.remove(index);
        }
    }

    /** Removes the images at the given positions; positions outside the list are ignored. */
    public void removeImages(List<Integer> positions) {
        if (positions == null) {
            return;
        }
        List<Integer> sorted = new ArrayList<>(positions);
        Collections.sort(sorted, Collections.<Integer>reverseOrder());
        for (Integer position : sorted) {
            if (position != null && position >= 0 && position < this.tasks.size()) {
                this.tasks.remove(position.intValue());
            }
        }
    }

    /** Complete when every image is uploaded. */
    public boolean isComplete() {
        for (ImageTask task : this.tasks) {
            if (task == null || task.status != ImageTask.Status.FINISHED) {
                return false;
            }
        }
        return true;
    }

    private int indexOf(Uri uri) {
        if (uri == null) {
            return -1;
        }
        String key = uri.toString();
        for (int i = 0; i < this.tasks.size(); i++) {
            if (key.equals(this.tasks.get(i).getKey())) {
                return i;
            }
        }
        return -1;
    }
}
