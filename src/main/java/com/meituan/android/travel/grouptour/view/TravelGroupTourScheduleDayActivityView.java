/*
 * Renders one activity in a schedule day: an icon chosen by activity type, a title, a timeline
 * segment, and a details column built from the activity's descriptions. bind stores the presenter
 * and position first, then calls addDescription for each description. addDescription builds an
 * optional title row, an optional horizontal image strip and one text view per content line.
 * Rendezvous activities are cut to three descriptions plus a "more" view, whose click calls
 * refreshDescriptions to rebuild the column with every description. Image clicks go through
 * PoiImageClickListener, which sends a RangeAction to the presenter stored at bind time.
 */
package com.meituan.android.travel.grouptour.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.action.RangeAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

import java.util.List;

public class TravelGroupTourScheduleDayActivityView extends LinearLayout {

    /**
     * Patch hook consulted by every PatchProxy.isSupport check in this class. When it holds a
     * patch for a method, that method's own body is skipped and the patch's result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconView;
    private TextView titleView;
    private LinearLayout detailsLayout;
    private ImageView timeLineView;
    private LinearLayout rootLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Index of this activity as given to bind; each image strip's click listener uses it as the
     * range start.
     */
    private int position;
    /**
     * Receives RangeAction events from image clicks; while it is null, image clicks do nothing.
     */
    private BasePresenter presenter;
    /**
     * Kept so refreshDescriptions can rebuild the full description list; bind sets it only when
     * the bean has descriptions.
     */
    private GroupTourScheduleBean.ActivitiesBean activityBean;

    public TravelGroupTourScheduleDayActivityView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9933db86937f610a269cedd1f00e788b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9933db86937f610a269cedd1f00e788b", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Inflated without attaching so init can add it explicitly; passing this as the parent
            // still lets the size attributes on the layout's root apply.
            this.rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_schedule_day_activity, this, false);
            init();
        }
    }

    /**
     * Must run after rootLayout is inflated: it attaches the root and caches the four child views
     * that bind writes to.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d74f6164d19b49148e851eedf8d70617", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d74f6164d19b49148e851eedf8d70617", new Class[0], Void.TYPE);
            return;
        }
        addView(rootLayout);
        iconView = (ImageView) rootLayout.findViewById(R.id.activity_icon);
        titleView = (TextView) rootLayout.findViewById(R.id.activity_title);
        detailsLayout = (LinearLayout) rootLayout.findViewById(R.id.activity_details);
        timeLineView = (ImageView) rootLayout.findViewById(R.id.time_line);
    }

    /**
     * Fills the view for one activity. The details column is appended to and never cleared here,
     * so a second bind on the same instance adds its descriptions after the first set. A null bean
     * only updates position and presenter.
     */
    public final void bind(BasePresenter basePresenter, int length, int position, boolean isLast, GroupTourScheduleBean.ActivitiesBean bean) {
        if (PatchProxy.isSupport(new Object[]{basePresenter, new Integer(length), new Integer(position), new Byte(isLast ? (byte) 1 : (byte) 0), bean}, this, changeQuickRedirect, false, "ddb1681e500950e6c3e6750ddad20777", 4611686018427387904L, new Class[]{BasePresenter.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, GroupTourScheduleBean.ActivitiesBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{basePresenter, new Integer(length), new Integer(position), new Byte(isLast ? (byte) 1 : (byte) 0), bean}, this, changeQuickRedirect, false, "ddb1681e500950e6c3e6750ddad20777", new Class[]{BasePresenter.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, GroupTourScheduleBean.ActivitiesBean.class}, Void.TYPE);
            return;
        }
        // These must be set before any description is built, because buildActivityContentPagerView
        // reads both when wiring image clicks.
        this.position = position;
        this.presenter = basePresenter;
        if (bean != null) {
            // 0 means no icon was chosen; an unknown or empty type leaves the icon's current
            // background untouched.
            int resource = 0;
            if (PatchProxy.isSupport(new Object[]{bean.type}, this, changeQuickRedirect, false, "017f9339d958e741135f6267eed8bcbc", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
                resource = ((Integer) PatchProxy.accessDispatch(new Object[]{bean.type}, this, changeQuickRedirect, false, "017f9339d958e741135f6267eed8bcbc", new Class[]{String.class}, Integer.TYPE)).intValue();
            } else if (!TextUtils.isEmpty(bean.type)) {
                if (bean.type.equals("rendezvous")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_rendezvous;
                } else if (bean.type.equals("traffic")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_traffic;
                } else if (bean.type.equals("scenery")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_scenery;
                } else if (bean.type.equals("channel")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_other;
                } else if (bean.type.equals("hotel")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_hotel;
                } else if (bean.type.equals("meal")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_meal;
                } else if (bean.type.equals("shop")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_buy;
                } else if (bean.type.equals("over")) {
                    resource = R.drawable.trip_travel__group_tour_icon_schedule_end;
                }
            }
            if (resource != 0) {
                this.iconView.setBackgroundResource(resource);
            }
            this.titleView.setText(bean.title);
            if (!CollectionUtils2.isEmpty(bean.descriptions)) {
                int count = bean.descriptions.size();
                // Rendezvous activities show at most three descriptions until expanded
                if (PatchProxy.isSupport(new Object[]{bean.type, new Integer(count)}, this, changeQuickRedirect, false, "af758ae6f3f3bda7a53567122b8228e7", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
                    count = ((Integer) PatchProxy.accessDispatch(new Object[]{bean.type, new Integer(count)}, this, changeQuickRedirect, false, "af758ae6f3f3bda7a53567122b8228e7", new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
                } else if ("rendezvous".equals(bean.type) && 3 <= count) {
                    count = 3;
                }
                for (int i = 0; i < count; i++) {
                    // Uses the possibly cut count, so a rendezvous renders only its first three
                    // here.
                    addDescription(this.detailsLayout, bean.type, bean.descriptions.get(i));
                }
                // True only when the count was cut above. The type is passed as a literal, so the
                // expand click always rebuilds using "rendezvous".
                if (bean.descriptions.size() > count) {
                    buildActivityContentMoreView(this.detailsLayout, "rendezvous", bean.descriptions.size());
                }
                // INVISIBLE keeps the segment's space so rows stay aligned.
                if (isLast && length == position) {
                    this.timeLineView.setVisibility(View.INVISIBLE);
                } else {
                    this.timeLineView.setVisibility(View.VISIBLE);
                }
                // Stored only in this branch, so on a fresh view with no descriptions activityBean
                // stays null and refreshDescriptions then does nothing.
                this.activityBean = bean;
            }
        }
    }

    /**
     * Adds a tappable footer that shows the total description count. The listener captures
     * activityType and calls the static refreshDescriptions on this view.
     */
    private TextView buildActivityContentMoreView(ViewGroup contentLayout, final String activityType, int count) {
        if (PatchProxy.isSupport(new Object[]{contentLayout, activityType, new Integer(count)}, this, changeQuickRedirect, false, "9d12c1560c17ea43cb2285200b463472", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, Integer.TYPE}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{contentLayout, activityType, new Integer(count)}, this, changeQuickRedirect, false, "9d12c1560c17ea43cb2285200b463472", new Class[]{ViewGroup.class, String.class, Integer.TYPE}, TextView.class);
        }
        TextView moreView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_schedule_day_activity_content_more, contentLayout, false);
        // count is the full number of descriptions, not the number shown.
        moreView.setText(getResources().getString(R.string.trip_travel__group_deal_schedule_rendezvous_more_detail, Integer.valueOf(count)));
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Rebuilding clears the column, which also removes this more view, so the list can
                // be expanded only once.
                refreshDescriptions(TravelGroupTourScheduleDayActivityView.this, activityType);
            }
        });
        // Appended after the descriptions already added, so it sits at the bottom of the column.
        contentLayout.addView(moreView);
        return moreView;
    }

    /**
     * Adds one description's pieces in a fixed order: title row, image strip, then content texts.
     * Each builder returns null and adds nothing when its data is empty, and a null description
     * adds nothing at all.
     */
    private void addDescription(ViewGroup contentLayout, String activityType, GroupTourScheduleBean.DescriptionsBean description) {
        if (PatchProxy.isSupport(new Object[]{contentLayout, activityType, description}, this, changeQuickRedirect, false, "1cc517fc5df3681e8641b151e8bf6714", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, GroupTourScheduleBean.DescriptionsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentLayout, activityType, description}, this, changeQuickRedirect, false, "1cc517fc5df3681e8641b151e8bf6714", new Class[]{ViewGroup.class, String.class, GroupTourScheduleBean.DescriptionsBean.class}, Void.TYPE);
            return;
        }
        if (description == null) {
            return;
        }
        buildActivityContentTitleLayout(contentLayout, description.prefixTitle, description.symbolType, description.suffixTitle);
        buildActivityContentPagerView(contentLayout, description.images);
        if (!CollectionUtils2.isEmpty(description.content)) {
            // Each string becomes its own TextView; buildActivityContentTextView drops empty
            // strings.
            for (String content : description.content) {
                buildActivityContentTextView(contentLayout, activityType, content);
            }
        }
    }

    /**
     * Returns null without adding anything when all three parts are empty. Otherwise the prefix is
     * always set, even when empty, while the symbol and suffix views are made visible only when
     * they have text.
     */
    private LinearLayout buildActivityContentTitleLayout(ViewGroup contentLayout, String prefixTitle, String symbolType, String suffixTitle) {
        if (PatchProxy.isSupport(new Object[]{contentLayout, prefixTitle, symbolType, suffixTitle}, this, changeQuickRedirect, false, "3ac1425838d28ced839fafdb8670a803", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, String.class, String.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{contentLayout, prefixTitle, symbolType, suffixTitle}, this, changeQuickRedirect, false, "3ac1425838d28ced839fafdb8670a803", new Class[]{ViewGroup.class, String.class, String.class, String.class}, LinearLayout.class);
        } else if (TextUtils.isEmpty(prefixTitle) && TextUtils.isEmpty(symbolType) && TextUtils.isEmpty(suffixTitle)) {
            return null;
        } else {
            // Inflated with a null parent, so layout attributes on the layout's root are not
            // applied, and addView later supplies default params.
            LinearLayout contentTitleLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_schedule_day_activity_unit_title, (ViewGroup) null);
            TextView prefixTitleView = (TextView) contentTitleLayout.findViewById(R.id.prefix_title);
            prefixTitleView.setText(prefixTitle);
            if (!TextUtils.isEmpty(symbolType)) {
                LinearLayout symbolLayout = (LinearLayout) contentTitleLayout.findViewById(R.id.symbol);
                ((TextView) contentTitleLayout.findViewById(R.id.symbol_type)).setText(symbolType);
                symbolLayout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suffixTitle)) {
                TextView suffixTitleView = (TextView) contentTitleLayout.findViewById(R.id.suffix_title);
                suffixTitleView.setText(suffixTitle);
                suffixTitleView.setVisibility(View.VISIBLE);
            }
            contentLayout.addView(contentTitleLayout);
            return contentTitleLayout;
        }
    }

    /**
     * Builds a horizontal strip of images for one description; returns null and adds nothing when
     * the list is null or empty.
     */
    private RecyclerView buildActivityContentPagerView(ViewGroup contentLayout, List<GroupTourScheduleBean.ImagesBean> imageList) {
        if (PatchProxy.isSupport(new Object[]{contentLayout, imageList}, this, changeQuickRedirect, false, "303efb042208e696319568db3fc739e6", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, RecyclerView.class)) {
            return (RecyclerView) PatchProxy.accessDispatch(new Object[]{contentLayout, imageList}, this, changeQuickRedirect, false, "303efb042208e696319568db3fc739e6", new Class[]{ViewGroup.class, List.class}, RecyclerView.class);
        } else if (CollectionUtils2.isEmpty(imageList)) {
            return null;
        } else {
            RecyclerView contentPagerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_schedule_day_activity_poi_pager, contentLayout, false);
            // Replaces the inflated params so the strip fills the column width and wraps its
            // height.
            contentPagerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Horizontal and not reversed. The field is overwritten per pager, so it holds
            // only the most recently built one.
            this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            contentPagerView.setLayoutManager(this.layoutManager);
            // Items are spaced by 2dp, converted to pixels for the current screen density.
            contentPagerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(getContext(), 2.0f), 0));
            GroupTourScheduleDayPoiAdapter adapter = new GroupTourScheduleDayPoiAdapter(getContext(), imageList);
            // The listener captures presenter and position as they are now, so a later bind does
            // not change strips that were already built.
            adapter.setOnItemClickListener(new PoiImageClickListener(this.presenter, this.position, imageList));
            contentPagerView.setAdapter(adapter);
            contentLayout.addView(contentPagerView);
            return contentPagerView;
        }
    }

    /**
     * Returns null for empty text; otherwise adds one text line to the column.
     */
    private TextView buildActivityContentTextView(ViewGroup contentView, String activityType, String contentStr) {
        if (PatchProxy.isSupport(new Object[]{contentView, activityType, contentStr}, this, changeQuickRedirect, false, "047e0ff5287d4111473c1f1fbea269c1", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, String.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{contentView, activityType, contentStr}, this, changeQuickRedirect, false, "047e0ff5287d4111473c1f1fbea269c1", new Class[]{ViewGroup.class, String.class, String.class}, TextView.class);
        } else if (TextUtils.isEmpty(contentStr)) {
            return null;
        } else {
            TextView contentTestView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_schedule_day_activity_content, contentView, false);
            // Hotel texts are clamped to three lines with a trailing ellipsis; other types keep
            // whatever the layout sets.
            if (!TextUtils.isEmpty(activityType) && activityType.equals("hotel")) {
                contentTestView.setMaxLines(3);
                contentTestView.setEllipsize(TextUtils.TruncateAt.END);
            }
            contentTestView.setText(contentStr);
            contentView.addView(contentTestView);
            return contentTestView;
        }
    }

    /**
     * Static entry point used by the more view's listener. It clears the details column and
     * re-adds every description of the stored bean, with no cut and no more view. It does nothing
     * when no bean with descriptions was stored.
     */
    public static void refreshDescriptions(TravelGroupTourScheduleDayActivityView view, String type) {
        if (PatchProxy.isSupport(new Object[]{type}, view, changeQuickRedirect, false, "0c4f71b22e9f40cd46669c3130a90791", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, view, changeQuickRedirect, false, "0c4f71b22e9f40cd46669c3130a90791", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (view.activityBean != null && view.activityBean.descriptions != null) {
            view.detailsLayout.removeAllViews();
            for (int i = 0; i < view.activityBean.descriptions.size(); i++) {
                view.addDescription(view.detailsLayout, type, view.activityBean.descriptions.get(i));
            }
        }
    }

    /**
     * Click handler for one image strip, tied to a single activity's index and image list.
     */
    private static final class PoiImageClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int activityIndex;
        private BasePresenter presenter;
        private List<GroupTourScheduleBean.ImagesBean> imageList;

        public PoiImageClickListener(BasePresenter presenter, int activityIndex, List<GroupTourScheduleBean.ImagesBean> imageList) {
            if (PatchProxy.isSupport(new Object[]{presenter, new Integer(activityIndex), imageList}, this, changeQuickRedirect, false, "cdee6de11d9edc6ffa15cd75ad140b9b", 6917529027641081856L, new Class[]{BasePresenter.class, Integer.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{presenter, new Integer(activityIndex), imageList}, this, changeQuickRedirect, false, "cdee6de11d9edc6ffa15cd75ad140b9b", new Class[]{BasePresenter.class, Integer.TYPE, List.class}, Void.TYPE);
                return;
            }
            this.presenter = presenter;
            this.activityIndex = activityIndex;
            this.imageList = imageList;
        }

        @Override // com.meituan.android.travel.widgets.BaseRecyclerViewAdapter.OnItemClickListener
        public final void onItemClick(View view, int position) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "e6fe705264f66b75817e58f93ed7c1d2", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "e6fe705264f66b75817e58f93ed7c1d2", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            } else if (this.presenter != null && !CollectionUtils2.isEmpty(this.imageList)) {
                RangeAction.Range range = new RangeAction.Range();
                range.start = this.activityIndex;
                // The end comes from the clicked image's own index field, not from the adapter
                // position, which only picks the image. Example: activity 2 and a clicked image
                // whose index is 5 give a range of 2 to 5.
                range.end = this.imageList.get(position).index;
                this.presenter.onEvent(new RangeAction(range));
            }
        }
    }
}
