// Stand-in for the larger app's review editor (UGC, another module, not rebuilt): one section
// ("agent") of the page where a user writes a review. The page hands it its data and its saved
// draft; the agent adds its cells (views) to the page, and says whether it can be submitted and
// what it adds to the review.
package com.meituan.android.ugc.review.add.agent;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dianping.archive.DPObject;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AddReviewAgent {

    private final Object fragment;
    private final Map<String, View> cells = new LinkedHashMap<>();
    private ViewGroup parentView;
    private String draftData;
    private int draftVersion;

    public AddReviewAgent(Object fragment) {
        this.fragment = fragment;
    }

    public abstract String getName();

    public abstract int getVersion();

    public abstract boolean canSubmit();

    public abstract String getReviewData();

    /** The page (re)built this section. */
    public void onAgentChanged(Bundle bundle) {
    }

    /** The page's data for this section arrived. */
    public void onAgentDataChanged(DPObject data) {
    }

    public Context getContext() {
        if (fragment instanceof Fragment) {
            return ((Fragment) fragment).getActivity();
        }
        return fragment instanceof Context ? (Context) fragment : null;
    }

    /** The page's view that holds this section's cells. */
    public ViewGroup getParentView() {
        if (parentView == null && getContext() != null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            parentView = layout;
        }
        return parentView;
    }

    /** Adds a cell, or puts it in place of the cell of the same name. */
    public void addCell(String name, View cell) {
        ViewGroup parent = getParentView();
        View old = cells.put(name, cell);
        if (parent != null) {
            if (old != null) {
                parent.removeView(old);
            }
            parent.addView(cell);
        }
    }

    /** Adds a blank cell (the gap the page leaves between sections) under the given name. */
    public void addEmptyCell(String name) {
        if (getContext() != null) {
            addCell(name, new View(getContext()));
        }
    }

    /** The page hands over the draft it saved for this section. */
    public void setAgentDraft(String draftData, int draftVersion) {
        this.draftData = draftData;
        this.draftVersion = draftVersion;
    }

    public String getAgentDraftData() {
        return draftData;
    }

    public int getAgentDraftVersion() {
        return draftVersion;
    }
}
