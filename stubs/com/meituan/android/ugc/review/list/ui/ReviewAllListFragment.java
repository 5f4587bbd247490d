// Stand-in for the larger app's review list page (UGC, another module, not rebuilt): a fragment
// that keeps which reviews it lists (a review target or a POI, the filter and the highlighted
// tag) in its arguments. The review service is part of that module, so no review is listed.
package com.meituan.android.ugc.review.list.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ReviewAllListFragment extends Fragment {

    private Bundle settings() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    public void setReviewTarget(String targetId, int targetType, int sourceType) {
        settings().putString("targetId", targetId);
        settings().putInt("targetType", targetType);
        settings().putInt("sourceType", sourceType);
    }

    public void setPoiInfo(String poiId, int categoryId, int sourceType) {
        settings().putString("poiId", poiId);
        settings().putInt("categoryId", categoryId);
        settings().putInt("sourceType", sourceType);
    }

    public void setPoiName(String poiName) {
        settings().putString("poiName", poiName);
    }

    public void setSourceType(String sourceType) {
        settings().putString("source", sourceType);
    }

    public void setFilterId(String filterId) {
        settings().putString("filterId", filterId);
    }

    public void setFilterName(String filterName) {
        settings().putString("filterName", filterName);
    }

    public void setSelectedTag(String tag, String filterId) {
        settings().putString("selectedTag", tag);
        settings().putString("selectedTagFilterId", filterId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
