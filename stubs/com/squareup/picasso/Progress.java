package com.squareup.picasso;

/**
 * Stands in for Progress of the app's Picasso fork: the listener of a download's progress.
 */
public final class Progress {
    private Progress() {
    }

    public interface ProgressListener {
        void a(String url, long current, long total, boolean isComplete);
    }
}
