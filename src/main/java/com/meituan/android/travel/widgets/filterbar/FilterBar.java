/*
 * Renders a horizontal bar of filter titles supplied by a FilterAdapter2 and opens a shared
 * drop-down popup under the bar when a title is tapped. init inflates the layout and builds the
 * data-set observer, the dismiss listener and a single click listener shared by all titles.
 * setFilterAdapter registers that observer, so each change or invalidation the adapter reports
 * runs refreshItems, which rebuilds the title row. Each title carries its adapter index as its
 * tag. The click listener uses that index to fetch the drop-down view and the header item, moves
 * the indicator under the title, shows the popup and then notifies any OnFilterTitleClickListener.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.LimitWidthHeightBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.popupwindow.DropDownPopupWindow;

public class FilterBar extends FrameLayout {
    /**
     * One popup, created in init, is reused for every title: each click replaces its content view,
     * and its dismiss listener hides the indicator.
     */
    public DropDownPopupWindow popupWindow;
    // 适配器数据变化时重建标题栏
    private DataSetObserver dataSetObserver;
    /**
     * Container rebuilt by refreshItems, holding title views with optional separator views between
     * them.
     */
    private LinearLayout filterContent;
    /**
     * Supplies the title views, separators, drop-down content and the header objects passed to the
     * title listener. It is null until setFilterAdapter is called.
     */
    private FilterAdapter2 filterAdapter;
    /**
     * Marker moved under the tapped title. The click handler casts it to ImageView and reads its
     * drawable, so the layout must provide an ImageView that has one.
     */
    private View indicator;
    private OnFilterTitleClickListener titleClickListener;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One listener shared by every title view. It relies on the Integer index tag that
     * refreshItems sets on each title.
     */
    private OnClickListener itemClickListener;
    public interface OnFilterTitleClickListener {
        /**
         * 点击监听
         * @param view 点击的View
         * @param headerData 即 填充真正的选项 adapter.getItem(int)返回的Object
         */
        void onClick(View view, Object headerData);
    }

    /**
     * Each constructor runs init, unless PatchProxy reports that changeQuickRedirect handles this
     * call, in which case accessDispatch runs instead.
     */
    public FilterBar(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "328c69e807328ea905cc24485adcedc5", 6917529027641081856L, new Class[]{Context.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "328c69e807328ea905cc24485adcedc5", new Class[]{Context.class},
                    void.class);
        } else {
            init();
        }
    }

    public FilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)},
                this, changeQuickRedirect, false,
                "29534ae573a01a2ebb7ce2d47ad42bdc", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false,
                    "29534ae573a01a2ebb7ce2d47ad42bdc",
                    new Class[]{Context.class, AttributeSet.class, int.class},
                    void.class);
        } else {
            init();
        }
    }

    public FilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect,
                false,
                "f2d51b92ecec0f7cb2f3ec5f78d5415d", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this,
                    changeQuickRedirect, false,
                    "f2d51b92ecec0f7cb2f3ec5f78d5415d",
                    new Class[]{Context.class, AttributeSet.class},
                    void.class);
        } else {
            init();
        }
    }

    /**
     * Every constructor runs init so that the observer and click listener exist before
     * setFilterAdapter registers the observer and refreshItems attaches the listener. The same
     * PatchProxy check guards this body and every other method body below.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4428450173f13c83d4110a375820b66f", 4611686018427387904L, new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false,
                    "4428450173f13c83d4110a375820b66f", new Class[0],
                    void.class);
        } else {
            // The inflated layout must contain filter_content and indicator, because both are
            // looked up straight away and used without null checks.
            inflate(getContext(), R.layout.trip_travel__filter_bar, this);
            filterContent = (LinearLayout) findViewById(R.id.filter_content);
            indicator = findViewById(R.id.indicator);
            // A change and an invalidation are handled the same way: either one rebuilds the whole
            // title row from the adapter.
            dataSetObserver = new DataSetObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                            false,
                            "9053850bb386d8d80abf4f3b9ea9b29b", 4611686018427387904L,
                            new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this,
                                changeQuickRedirect, false,
                                "9053850bb386d8d80abf4f3b9ea9b29b",
                                new Class[0], void.class);
                    } else {
                        super.onChanged();
                        refreshItems(FilterBar.this);
                    }
                }

                @Override
                public final void onInvalidated() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                            false,
                            "70397803001846d5f8d7ed1ec84894e7", 4611686018427387904L,
                            new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this,
                                changeQuickRedirect, false,
                                "70397803001846d5f8d7ed1ec84894e7",
                                new Class[0], void.class);
                    } else {
                        super.onInvalidated();
                        refreshItems(FilterBar.this);
                    }
                }
            };
            // The popup is bound to this view's context and is never recreated, so listeners set
            // on it here apply to every later display.
            popupWindow = new DropDownPopupWindow(getContext());
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                            false,
                            "bb079fda84c27f47dcd00c0f99692ca6", 4611686018427387904L,
                            new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this,
                                changeQuickRedirect, false,
                                "bb079fda84c27f47dcd00c0f99692ca6",
                                new Class[0], void.class);
                    } else {
                        // Hiding the indicator here keeps it in step with the popup however the
                        // popup is closed.
                        indicator.setVisibility(GONE);
                    }
                }
            });
            itemClickListener = new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this,
                            changeQuickRedirect, false,
                            "8d3818ebccb6067b081ec57c92492357", 4611686018427387906L,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this,
                                changeQuickRedirect, false,
                                "8d3818ebccb6067b081ec57c92492357",
                                new Class[]{View.class}, void.class);
                    } else {
                        // The indicator is centred on the tapped title. For example, a title at
                        // screen x 100 that is 200 px wide has centre 200; with a 20 px drawable,
                        // leftMargin becomes 200 - 10 = 190. The centre is in screen coordinates
                        // and is applied directly as a margin inside this FrameLayout.
                        int viewCenterX;
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        viewCenterX = location[0] + (v.getWidth() / 2);
                        FrameLayout.LayoutParams indicatorParams =
                                (FrameLayout.LayoutParams) indicator.getLayoutParams();
                        indicatorParams.leftMargin = viewCenterX - ((ImageView) indicator)
                                .getDrawable().getIntrinsicWidth() / 2;
                        indicator.setLayoutParams(indicatorParams);
                        indicator.setVisibility(VISIBLE);
                        // The tag is the adapter position set in refreshItems. Titles exist only
                        // when an adapter was present, so filterAdapter is not null here.
                        int tag = (int) v.getTag();
                        // Passing null for both convertView and parent asks the adapter for a new
                        // view on each click.
                        View contentView = filterAdapter.getDropDownView(tag, null, null);
                        // The drop-down content is wrapped so that its height is capped by the
                        // max-height dimension. The width matches the wrapper.
                        LimitWidthHeightBlock listViewLayout = new LimitWidthHeightBlock(getContext());
                        listViewLayout.addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        listViewLayout.setMaxHeight(getResources().getDimensionPixelSize(
                                R.dimen.trip_travel__poi_list_filter_content_max_height));
                        popupWindow.setContentView(listViewLayout);
                        // The popup is anchored to the whole bar, not to the tapped title, so it
                        // always opens below the bar.
                        popupWindow.showAsDropDown(FilterBar.this);
                        // The listener is called after the popup is shown. It receives the tapped
                        // view and the adapter item at the same index.
                        if (titleClickListener != null) {
                            titleClickListener.onClick(v, filterAdapter.getItem(tag));
                        }
                    }
                }
            };
        }
    }

    /**
     * Stores the adapter and subscribes to it but does not build titles; the row stays empty until
     * the adapter reports a change. The adapter must be non-null, because registerDataSetObserver
     * is called on it directly.
     */
    public void setFilterAdapter(final FilterAdapter2 filterAdapter) {
        if (PatchProxy.isSupport(new Object[]{filterAdapter}, this, changeQuickRedirect,
                false,
                "f392d85609563e32f1c1dd6e7b6c32ff", 4611686018427387904L,
                new Class[]{FilterAdapter2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{filterAdapter}, this,
                    changeQuickRedirect, false,
                    "f392d85609563e32f1c1dd6e7b6c32ff",
                    new Class[]{FilterAdapter2.class}, void.class);
        } else {
            this.filterAdapter = filterAdapter;
            filterAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    public void setOnFilterTitleClickListener(OnFilterTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    /**
     * Static and called with the bar to rebuild. It clears the row first, so repeated
     * notifications replace the titles rather than adding to them.
     */
    public static void refreshItems(FilterBar fb) {
        if (PatchProxy.isSupport(new Object[0], fb,
                changeQuickRedirect, false,
                "aa22f38e08f4cc732f6d98dfbe9d3f26", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], fb,
                    changeQuickRedirect, false,
                    "aa22f38e08f4cc732f6d98dfbe9d3f26",
                    new Class[0], void.class);
        } else {
            fb.filterContent.removeAllViews();
            // A null or empty adapter leaves the row empty.
            if (fb.filterAdapter != null && !fb.filterAdapter.isEmpty()) {
                int count = fb.filterAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    // Separators go only between titles. With count 3 and non-null separators the
                    // row is title0, separator, title1, separator, title2, giving 5 children; a
                    // null separator is skipped.
                    if (i != 0) {
                        View emptyView = fb.filterAdapter.getEmptyView(null, fb.filterContent);
                        if (emptyView != null) {
                            fb.filterContent.addView(emptyView);
                        }
                    }
                    View titleView = fb.filterAdapter.getView(i, null, fb.filterContent);
                    // The index tag is what the shared click listener reads to find the item and
                    // its drop-down view.
                    titleView.setTag(i);
                    titleView.setOnClickListener(fb.itemClickListener);
                    fb.filterContent.addView(titleView);
                }
            }
        }
    }
}
