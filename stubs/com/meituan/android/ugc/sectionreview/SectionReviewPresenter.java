// Stand-in for the larger app's review module (UGC, another module, not rebuilt): loads the reviews of one target
// (type, id) into a SectionReview. The review service is part of that module, which is not
// rebuilt, so it answers no reviews: the section is emptied and reported hidden.
package com.meituan.android.ugc.sectionreview;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class SectionReviewPresenter {

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public interface OnItemClickListener {
        void onItemClick(String id, int type);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final SectionReviewPresenter presenter;

        public Builder(Context context, int type, String id, SectionReview view) {
            presenter = new SectionReviewPresenter(context, type, id, view);
        }

        public Builder setMaxCount(int maxCount) {
            presenter.maxCount = maxCount;
            return this;
        }

        public Builder setConfig(SectionReviewConfig config) {
            presenter.config = config;
            return this;
        }

        public Builder setMode(int mode) {
            presenter.mode = mode;
            return this;
        }

        public Builder setCallback(SectionReviewCallback callback) {
            presenter.callback = callback;
            return this;
        }

        public Builder setVisibilityListener(SectionVisibilityListener listener) {
            presenter.visibilityListener = listener;
            return this;
        }
    }

    private final Context context;
    private final int type;
    private final String id;
    private SectionReview view;
    private int maxCount;
    private int mode;
    private SectionReviewConfig config;
    private SectionReviewCallback callback;
    private SectionVisibilityListener visibilityListener;
    private OnMoreClickListener moreClickListener;
    private OnItemClickListener itemClickListener;

    SectionReviewPresenter(Context context, int type, String id, SectionReview view) {
        this.context = context;
        this.type = type;
        this.id = id;
        this.view = view;
    }

    public static void setMoreClickListener(SectionReviewPresenter presenter, OnMoreClickListener listener) {
        presenter.moreClickListener = listener;
    }

    public static void setItemClickListener(SectionReviewPresenter presenter, OnItemClickListener listener) {
        presenter.itemClickListener = listener;
    }

    /** Loads the target's reviews: none come back here, so the section is empty and hidden. */
    public void load() {
        if (view == null) {
            return;
        }
        view.bind(type, id, config);
        view.removeAllViews();
        view.setVisibility(View.GONE);
        if (visibilityListener != null) {
            visibilityListener.onHide();
        }
    }

    public void release() {
        view = null;
        visibilityListener = null;
        moreClickListener = null;
        itemClickListener = null;
        callback = null;
    }
}
