/*
 * Drives the group tour schedule block. A ScheduleSelectEvent is turned into stored state and into
 * built outline and schedule views. A ViewItemAction measures each day's span and the title's top.
 * Day selections and brief/detail toggles then write an EventCode scroll target to the white
 * board. Every handler works on the one ScheduleData held by the block's ScheduleModel, so day
 * positions exist only after a ScheduleSelectEvent has stored a schedule and a later
 * ViewItemAction has measured its laid-out days. Each method and each inlined model, state or
 * builder step first asks PatchProxy whether a redirect covers it, and if so dispatches there
 * instead of running the body.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.action.ExpandAction;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.event.EventCode;
import com.meituan.android.travel.dealdetail.album.AlbumDetailActivity;
import com.meituan.android.travel.grouptour.dealdetail.action.RangeAction;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.grouptour.dealdetail.controller.DealScheduleController;
import com.meituan.android.travel.grouptour.dealdetail.event.BooleanStateEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.DealDetailDataEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.ScheduleSelectEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.SelectedIndexEvent;
import com.meituan.android.travel.grouptour.utils.GroupTourScheduleChecker;
import com.meituan.android.travel.grouptour.utils.GroupTourScheduleViewBuilder;
import com.meituan.android.travel.grouptour.view.TravelGroupTourOutlineView;
import com.meituan.android.travel.grouptour.view.TravelGroupTourScheduleView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ViewOffsetUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter - Grouptour Schedule Block
 */
public final class SchedulePresenter extends BasePresenter<ScheduleBlock> {

    /**
     * Redirect that PatchProxy consults at the start of each method of this presenter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SchedulePresenter(Context context, ScheduleBlock scheduleBlock) {
        // The superclass constructor must run first in Java, so the base presenter is set up even
        // when PatchProxy takes over the rest.
        super(context, scheduleBlock);
        if (PatchProxy.isSupport(new Object[]{context, scheduleBlock}, this, changeQuickRedirect, false, "ba854404b7283769335552963badc91b", 6917529027641081856L, new Class[]{Context.class, ScheduleBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, scheduleBlock}, this, changeQuickRedirect, false, "ba854404b7283769335552963badc91b", new Class[]{Context.class, ScheduleBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(Object paramObject) {
        if (PatchProxy.isSupport(new Object[]{paramObject}, this, changeQuickRedirect, false, "4aa4965ee2ac2c0ba5be77872097abc4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramObject}, this, changeQuickRedirect, false, "4aa4965ee2ac2c0ba5be77872097abc4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Null events are dropped before the model is fetched.
        if (paramObject == null) {
            return;
        }
        // The block's model is cast to ScheduleModel, so every branch below shares its
        // ScheduleData.
        ScheduleModel model = (ScheduleModel) getView().getModel();
        if ((paramObject instanceof RangeAction)) {
            // The stored timestamp is passed as the deal id, together with the action's start and
            // end, so a RangeAction before any ScheduleSelectEvent would pass 0.
            RangeAction.Range range = ((RangeAction)paramObject).range;
            long dealId = model.getValue().scheduleState.timestamp;
            AlbumDetailActivity.launch(getContext(), dealId, range.start, range.end);  // open album view
        } else if ((paramObject instanceof ExpandAction)) {
            model.expand();
        } else if ((paramObject instanceof ViewItemAction)) {
            ViewItemAction action = (ViewItemAction) paramObject;
            ViewItemAction.ViewItem holder = action.holder;
            // True only when a holder is present and its startIndex differs from the stored
            // displayMode; this decides whether the action is posted again.
            boolean dirty;
            if (PatchProxy.isSupport(new Object[]{holder}, model, ScheduleModel.changeQuickRedirect, false, "ff97ef302933574f9694aa866a94f00c", 4611686018427387904L, new Class[]{ViewItemAction.ViewItem.class}, Boolean.TYPE)) {
                dirty = (Boolean) PatchProxy.accessDispatch(new Object[]{holder}, model, ScheduleModel.changeQuickRedirect, false, "ff97ef302933574f9694aa866a94f00c", new Class[]{ViewItemAction.ViewItem.class}, Boolean.TYPE);
            } else if (holder != null) {
                ScheduleViews views = model.getValue().views;

                // Measure the top and bottom of every day in the detailed schedule.
                ViewGroup container = holder.container;
                HashMap<String, ScheduleViews.Span> positions;
                if (PatchProxy.isSupport(new Object[]{container}, model, ScheduleModel.changeQuickRedirect, false, "5d0e8e42b5880058b2bb0a10d1f3e94c", 4611686018427387904L, new Class[]{ViewGroup.class}, HashMap.class)) {
                    positions = (HashMap<String, ScheduleViews.Span>) PatchProxy.accessDispatch(new Object[]{container}, model, ScheduleModel.changeQuickRedirect, false, "5d0e8e42b5880058b2bb0a10d1f3e94c", new Class[]{ViewGroup.class}, HashMap.class);
                } else {
                    GroupTourScheduleBean schedule = model.getValue().scheduleState.schedule;
                    // Measuring needs a container, a stored schedule and at least one detailed
                    // day; otherwise the positions become null.
                    if (container != null && schedule != null && !CollectionUtils2.isEmpty(schedule.detailedSchedule)) {
                        // Found once from the first day layout and then reused for every later
                        // day.
                        ScrollView scrollView = null;
                        positions = new HashMap<>();
                        LinearLayout details = (LinearLayout) container.findViewById(R.id.schedule_details);
                        // Days are keyed from 1, so list index 0 is looked up as dayAnchorId(1).
                        for (int index = 0; index < schedule.detailedSchedule.size(); index++) {
                            String day = DealScheduleController.dayAnchorId(index + 1);
                            LinearLayout dayLayout = (LinearLayout) details.findViewWithTag(day);
                            // If any day has no tagged layout yet, the whole map is dropped, so a
                            // partially measured set is never stored.
                            if (dayLayout == null) {
                                positions = null;
                                break;
                            }
                            if (scrollView == null) {
                                scrollView = model.findScrollView(dayLayout);
                            }
                            Point point = new Point();
                            // point.y is taken as the day's top inside the ScrollView. For
                            // example, a y of 400 and a height of 250 store a span of 400 to 650.
                            ViewOffsetUtils.accumulateOffset(scrollView, dayLayout.getParent(), dayLayout, point);
                            int top = point.y;
                            int bottom = dayLayout.getHeight() + point.y;
                            positions.put(day, new ScheduleViews.Span(top, bottom));
                        }
                    } else {
                        positions = null;
                    }
                }
                // Overwritten on every ViewItemAction with a holder, including with null, which
                // makes later SelectedIndexEvent lookups return early.
                views.positions = positions;

                // Measure the title top of the block.
                ViewGroup titleContainer = holder.container;
                int titleTop;
                if (PatchProxy.isSupport(new Object[]{titleContainer}, model, ScheduleModel.changeQuickRedirect, false, "c14b7c041216104d957cdc511f4e03ef", 4611686018427387904L, new Class[]{ViewGroup.class}, Integer.TYPE)) {
                    titleTop = (Integer) PatchProxy.accessDispatch(new Object[]{titleContainer}, model, ScheduleModel.changeQuickRedirect, false, "c14b7c041216104d957cdc511f4e03ef", new Class[]{ViewGroup.class}, Integer.TYPE);
                } else if (titleContainer == null) {
                    titleTop = 0;
                } else {
                    TextView title = (TextView) titleContainer.findViewById(R.id.schedule_title);
                    ScrollView scrollView = model.findScrollView(titleContainer);
                    Point point = new Point();
                    ViewOffsetUtils.accumulateOffset(scrollView, titleContainer.getParent(), titleContainer, point);
                    // getTop is relative to the title's parent, so adding the container's
                    // accumulated offset places it in the ScrollView. For example, a container at
                    // 1200 and a title at 24 give 1224.
                    titleTop = title.getTop() + point.y;
                }
                views.titleTop = titleTop;

                // The new start index is stored before dirty is set, so the same index arriving
                // again reads as unchanged.
                if (views.displayMode != holder.startIndex) {
                    views.displayMode = holder.startIndex;
                    dirty = true;
                } else {
                    dirty = false;
                }
            } else {
                dirty = false;
            }
            // The action is re-posted only when the start index changed, so repeated actions with
            // the same index are not echoed.
            if (dirty) {
                postEvent(action);
            }
            ScheduleData data = model.getValue();
            // This is posted on every ViewItemAction with a holder, changed or not. It carries the
            // latest positions, which may be null.
            if (holder != null) {
                postEvent(new DealDetailDataEvent(
                    data.scheduleState.screenHeight,
                    data.scheduleState.anchorTop,
                    data.scheduleState.anchorBottom,
                    action.holder.startIndex,
                    action.holder.endIndex,
                    data.views.positions));
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "7505c3748701acd0af8c6ebfbdc642d6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "7505c3748701acd0af8c6ebfbdc642d6", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }

        // The three subscriptions below are registered on each call that PatchProxy does not take
        // over.
        super.setBlock(block);

        // Event <ScheduleSelectEvent>
        // Initialize schedule data.
        // Build up outline view and schedule view.
        subscribeType(ScheduleSelectEvent.class, new Action1<ScheduleSelectEvent>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ScheduleSelectEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a6c2c80a1c6e3512bb1cf05a4c569ee9", 4611686018427387904L, new Class[]{ScheduleSelectEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a6c2c80a1c6e3512bb1cf05a4c569ee9", new Class[]{ScheduleSelectEvent.class}, Void.TYPE);
                    return;
                }

                // Check input data.
                if (event == null || event.schedule == null) {
                    return; // ignore the event if it carries no schedule
                }

                // Read the anchor positions and the screen height.
                int screenTop    = event.position;
                int screenBottom = event.offset;
                int screenHeight = SchedulePresenter.this.getContext().getResources().getDisplayMetrics().heightPixels;
                
                // Block and data
                ScheduleModel model = (ScheduleModel) SchedulePresenter.this.getView().getModel();
                BasePresenter presenter = SchedulePresenter.this;
                long timestamp = event.timestamp;
                boolean expanded = event.expanded;
                GroupTourScheduleBean schedule = event.schedule;
                // The whole model update can be taken over as one step; that skips the state,
                // flags and views writes below.
                if (PatchProxy.isSupport(new Object[]{presenter, new Long(timestamp), new Byte((byte) (expanded ? 1 : 0)), schedule, new Integer(screenTop), new Integer(screenBottom), new Integer(screenHeight)}, model, ScheduleModel.changeQuickRedirect, false, "be8576131e05f86f065c76b529757b85", 4611686018427387904L, new Class[]{BasePresenter.class, Long.TYPE, Boolean.TYPE, GroupTourScheduleBean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{presenter, new Long(timestamp), new Byte((byte) (expanded ? 1 : 0)), schedule, new Integer(screenTop), new Integer(screenBottom), new Integer(screenHeight)}, model, ScheduleModel.changeQuickRedirect, false, "be8576131e05f86f065c76b529757b85", new Class[]{BasePresenter.class, Long.TYPE, Boolean.TYPE, GroupTourScheduleBean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // Initialize states.
                final ScheduleData data = model.getValue();
                ScheduleState state = data.scheduleState;
                if (PatchProxy.isSupport(new Object[]{new Long(timestamp), schedule, new Integer(screenTop), new Integer(screenBottom), new Integer(screenHeight)}, state, ScheduleState.changeQuickRedirect, false, "399236348916c42024fc3e0968fb8262", 4611686018427387904L, new Class[]{Long.TYPE, GroupTourScheduleBean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(timestamp), schedule, new Integer(screenTop), new Integer(screenBottom), new Integer(screenHeight)}, state, ScheduleState.changeQuickRedirect, false, "399236348916c42024fc3e0968fb8262", new Class[]{Long.TYPE, GroupTourScheduleBean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    // All five fields are overwritten together, so the state always reflects only
                    // the latest accepted event.
                    state.timestamp = timestamp;
                    state.schedule = schedule;
                    state.anchorTop = screenTop;
                    state.anchorBottom = screenBottom;
                    state.screenHeight = screenHeight;
                }

                // init views:
                // |- outlineView
                // |- scheduleView
                data.flags.briefVisible = GroupTourScheduleChecker.shouldShowFullSchedule(expanded, schedule, 3);
                final GroupTourScheduleViewBuilder builder = model.scheduleHelper;
                final Context context = presenter.getContext();
                if (PatchProxy.isSupport(new Object[]{context, presenter}, builder, GroupTourScheduleViewBuilder.changeQuickRedirect, false, "a1c92835adcd9ca78d13f5a1d871f4fa", 4611686018427387904L, new Class[]{Context.class, BasePresenter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, presenter}, builder, GroupTourScheduleViewBuilder.changeQuickRedirect, false, "a1c92835adcd9ca78d13f5a1d871f4fa", new Class[]{Context.class, BasePresenter.class}, Void.TYPE);
                } else {
                    // A null context keeps any earlier reference, while the presenter is replaced
                    // on every call that reaches this branch.
                    if (context != null) {
                        builder.contextRef = new WeakReference<>(context);
                    }
                    builder.presenter = presenter;
                }

                List outline = schedule.outline;
                TravelGroupTourOutlineView outlineView;
                if (PatchProxy.isSupport(new Object[]{outline}, builder, GroupTourScheduleViewBuilder.changeQuickRedirect, false, "98f8f14cc114df0a74883bdd3bb83731", 4611686018427387904L, new Class[]{List.class}, TravelGroupTourOutlineView.class)) {
                    outlineView = (TravelGroupTourOutlineView) PatchProxy.accessDispatch(new Object[]{outline}, builder, GroupTourScheduleViewBuilder.changeQuickRedirect, false, "98f8f14cc114df0a74883bdd3bb83731", new Class[]{List.class}, TravelGroupTourOutlineView.class);
                } else if (builder.contextRef != null && builder.contextRef.get() != null) {
                    if (CollectionUtils2.isEmpty(outline)) {
                        outlineView = null;
                    } else {
                        outlineView = new TravelGroupTourOutlineView(builder.contextRef.get());
                        outlineView.bindOutlineItems(outline);
                    }
                } else {
                    outlineView = null;
                }
                // briefVisible picks the list: true builds briefSchedule, false builds
                // detailedSchedule.
                final TravelGroupTourScheduleView scheduleView = data.flags.briefVisible
                    ? builder.buildScheduleView(schedule.briefSchedule)
                    : builder.buildScheduleView(schedule.detailedSchedule);

                data.views.outlineView = outlineView;
                data.views.scheduleView = scheduleView;
                
                // collapse runs only after both views are stored, so it works with the views of
                // this event.
                model.collapse();
            }

        });

        // Event <SelectedIndexEvent>
        // Post the top position of the selected day.
        subscribeType(SelectedIndexEvent.class, new Action1<SelectedIndexEvent>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final SelectedIndexEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5ff244bd8eadbd78e6d3de7cc1b2ecfa", 4611686018427387904L, new Class[]{SelectedIndexEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5ff244bd8eadbd78e6d3de7cc1b2ecfa", new Class[]{SelectedIndexEvent.class}, Void.TYPE);
                    return;
                }

                // Null events are ignored before any lookup.
                if (event == null) {
                    return;
                }

                final ScheduleViews views = ((ScheduleModel) SchedulePresenter.this.getView().getModel()).getValue().views;
                // event.index goes straight to dayAnchorId, matching the index + 1 keys used when
                // measuring, so it is read as a 1-based day number.
                final String day = DealScheduleController.dayAnchorId(event.index);
                // Null or empty positions mean no ViewItemAction has measured the days yet, so
                // there is nothing to scroll to.
                if (CollectionUtils2.isEmpty(views.positions)) return;
                final HashMap<String, ScheduleViews.Span> map = views.positions;
                final ScheduleViews.Span s = map.get(day);
                // A day that was never measured posts nothing.
                if (s == null) {
                    return;
                }
                // Only the day's top is used. For example, a span of 400 to 650 writes
                // EventCode(400) to the white board under EventCode's key.
                final EventCode action = new EventCode(s.top);
                SchedulePresenter.this.resolveWhiteBoard().
                    putValue(Event.getKey(EventCode.class), action);
            }

        });

        // Event <BooleanStateEvent>
        // Show brief schedule view or detailed schedule view.
        subscribeType(BooleanStateEvent.class, new Action1<BooleanStateEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(BooleanStateEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "15bfd7d63ed84e7ffe086293ae78706c", 4611686018427387904L, new Class[]{BooleanStateEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "15bfd7d63ed84e7ffe086293ae78706c", new Class[]{BooleanStateEvent.class}, Void.TYPE);
                    return;
                }

                // Null events are ignored, and no scroll target is written.
                if (event == null) {
                    return;
                }

                final ScheduleModel model = (ScheduleModel) SchedulePresenter.this.getView().getModel();
                // true selects the brief schedule, false the detailed one.
                boolean brief = event.flag;
                if (PatchProxy.isSupport(new Object[]{new Byte((byte) (brief ? 1 : 0))}, model, ScheduleModel.changeQuickRedirect, false, "e413eb77e1362c009deed6a793f3db8e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte((byte) (brief ? 1 : 0))}, model, ScheduleModel.changeQuickRedirect, false, "e413eb77e1362c009deed6a793f3db8e", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else {
                    ScheduleData data = model.getValue();
                    GroupTourScheduleBean schedule = data.scheduleState.schedule;
                    // This reads the schedule stored by the last ScheduleSelectEvent, so it
                    // depends on that event having arrived first.
                    TravelGroupTourScheduleView scheduleView = brief
                        ? model.scheduleHelper.buildScheduleView(schedule.briefSchedule)
                        : model.scheduleHelper.buildScheduleView(schedule.detailedSchedule);
                    data.flags.briefVisible = brief;
                    data.views.scheduleView = scheduleView;
                    model.collapse();
                }
                // titleTop was measured on the last ViewItemAction, not after this rebuild, so the
                // target is the title position from before the toggle, or 0 if it was never
                // measured.
                int top = model.getValue().views.titleTop;
                SchedulePresenter.this.resolveWhiteBoard().
                    putValue(Event.getKey(EventCode.class), new EventCode(top));
            }

        });
    }

}
