package com.meituan.android.hplus.travelscenicintro;

import android.content.Context;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;
import com.meituan.widget.anchorlistview.data.AnchorListItem;
import com.meituan.widget.anchorlistview.widgets.AnchorListView;

import java.util.List;

/**
 * The intro list (id list_view). Its states are shown by the host through the callback;
 * subclasses give the adapter that makes the rows.
 */
public abstract class IntroView extends FrameLayout {
    protected final IntroCallback callback;
    protected final AnchorListView listView;
    protected final IntroAdapter adapter;
    private IntroPresenter presenter;

    public IntroView(Context context, IntroCallback callback) {
        super(context);
        this.callback = callback;
        this.listView = new AnchorListView(context);
        this.listView.setId(R.id.list_view);
        addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.adapter = createAdapter();
        this.listView.setAdapter(this.adapter);
    }

    public abstract IntroAdapter createAdapter();

    public void setPresenter(IntroPresenter presenter) {
        this.presenter = presenter;
    }

    public IntroPresenter getPresenter() {
        return presenter;
    }

    public IntroCallback getCallback() {
        return callback;
    }

    public void setData(List<AnchorListItem> list) {
        adapter.setItems(list);
    }

    /** Scrolls the rows of the tab to the top; false when the list has no row of it. */
    public boolean scrollToTab(String tabId) {
        return listView.scrollToAnchor(tabId);
    }
}
