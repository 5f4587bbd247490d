// Stand-in for the hplus "tendon" list framework: a cloud of tags, one per child of the bound node,
// in a ViewGroup with id R.id.trip_hplus_tag_cloud_id. Decorators style each tag from its wrapper
// and its state.
package com.meituan.android.hplus.tendon.list.ui.cloudtag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.ui.FilterContentView;
import com.meituan.android.hplus.tendon.list.ui.ItemWrapper;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;
import com.meituan.android.travel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudTagController extends FilterContentView {

    /** Styles a tag view. */
    public interface Decorator {
        void decorate(View tag, ItemWrapper wrapper, FilterItem state);
    }

    private final List<Decorator> decorators = new ArrayList<>();

    public CloudTagController(OnItemClickListener listener) {
        super(listener);
    }

    public void addDecorator(Decorator decorator) {
        decorators.add(decorator);
    }

    @Override
    protected void layout(ViewGroup container) {
        LinearLayout cloud = new LinearLayout(container.getContext());
        cloud.setId(R.id.trip_hplus_tag_cloud_id);
        cloud.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(cloud, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (nodes.isEmpty()) {
            return;
        }
        for (FilterNode child : childrenOf(nodes.get(0))) {
            View tag = itemView(child, cloud);
            cloud.addView(tag);
            for (Decorator decorator : decorators) {
                decorator.decorate(tag, wrappers.get(child.getId()), null);
            }
        }
    }

    @Override
    public void updateStatus(Map<String, FilterItem> status) {
        super.updateStatus(status);
        if (status == null) {
            return;
        }
        for (Map.Entry<String, View> entry : itemViews.entrySet()) {
            for (Decorator decorator : decorators) {
                decorator.decorate(entry.getValue(), wrappers.get(entry.getKey()), status.get(entry.getKey()));
            }
        }
    }
}
