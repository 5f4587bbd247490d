/*
 * Renders the schedule section of a group-tour deal page as a ripper view block backed by a
 * ScheduleModel. createView inflates the layout, looks up the three child views through findViews
 * and adds a layout listener. onViewCreated then fills the outline and schedule containers from
 * the model's prebuilt views and sets the title. The model's detailVisible flag is shared state:
 * onViewCreated renders only while the flag is false, then calls expand to set it, so later calls
 * return early. Whenever the container is laid out and the model has content, onLayoutChanged
 * sends the new top and bottom to the presenter as a ViewItemAction tagged with the SCHEDULE
 * module type.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScheduleBlock extends BaseRipperView {
    /**
     * Redirect hook passed to the PatchProxy.isSupport check that opens each method of this class.
     * When that check succeeds, accessDispatch handles the call and the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * findViews sets these child views. They stay null until createView has inflated the
     * container, so onViewCreated depends on createView having run first.
     */
    private TextView scheduleTitle;
    private LinearLayout outlineDetailLayout;

    private LinearLayout scheduleDetailsLayout;

    @Override
    public final ValueHolder createModel() {
        // Each call builds a new ScheduleModel around a new ScheduleData, so no state carries over
        // from an earlier model.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a662ffa829d93dfe7ce5c59827eeed4", 4611686018427387904L, new Class[0], ScheduleModel.class)) {
            return (ScheduleModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a662ffa829d93dfe7ce5c59827eeed4", new Class[0], ScheduleModel.class);
        }
        return new ScheduleModel(new ScheduleData());
    }

    public ScheduleBlock(Context context) {
        super(context);
        // The redirect check can only come after super(context), because a constructor must call
        // super first. Nothing else follows it here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "423d0b0174667d99b05b74e787619fae", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "423d0b0174667d99b05b74e787619fae", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "e793c74f4df2fc2d4550e832db71e906", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "e793c74f4df2fc2d4550e832db71e906", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Only the parent's context is used. Inflating with a null root leaves the view
        // unattached, and the parent supplies no layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        container = (ViewGroup)inflater.inflate(R.layout.trip_travel__group_tour_schedule_block, null);
        // findViews reads from container, so it must come after the assignment above.
        findViews();
        // Android calls this listener each time the container's bounds change on layout. It
        // forwards the event to the static onLayoutChanged, together with this block.
        container.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        return container;
    }


    /**
     * Only the new top and bottom are forwarded; left, right and the old bounds are ignored. A
     * block without content sends nothing. For example, a container laid out from top 480 to
     * bottom 1320 sends SCHEDULE with 480 and 1320.
     */
    public static void onLayoutChanged(ScheduleBlock scheduleBlock, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{scheduleBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "89fe92edbaee53a7dd84d0b36f36db5b", 4611686018427387904L, new Class[]{ScheduleBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scheduleBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "89fe92edbaee53a7dd84d0b36f36db5b", new Class[]{ScheduleBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (((ScheduleModel)scheduleBlock.getModel()).hasContent()) {
            ((SchedulePresenter) scheduleBlock.getPresenter()).onEvent(
                    new ViewItemAction(new ViewItemAction.ViewItem(TabBean.TabModuleType.SCHEDULE.moduleType, scheduleBlock.container, top, bottom)));
        }
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{root, savedInstanceState, parent}, this, changeQuickRedirect, false, "18c0f1502059be290a3ae332bc6fa1e1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, savedInstanceState, parent}, this, changeQuickRedirect, false, "18c0f1502059be290a3ae332bc6fa1e1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // With no context or root nothing is rendered and expand is not called, so a later call
        // can still render.
        if (getContext2() == null) {
            return;
        }
        if (root == null) {
            return;
        }
        boolean visible;
        ScheduleModel scheduleModel = (ScheduleModel)this.getModel();
        // Reads detailVisible, either through ScheduleModel's own redirect or from the field.
        // visible holds its negation, so rendering continues only while the details have not been
        // expanded.
        if (PatchProxy.isSupport(new Object[0], scheduleModel, ScheduleModel.changeQuickRedirect, false, "7e342f3dff14857ab7d20ca974a1dd4b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            visible = !(Boolean) PatchProxy.accessDispatch(new Object[0], scheduleModel, ScheduleModel.changeQuickRedirect, false, "7e342f3dff14857ab7d20ca974a1dd4b", new Class[0], Boolean.TYPE);
        } else {
            visible = !scheduleModel.getValue().flags.detailVisible;
        }
        // Once expand has run, each later call returns here, until collapse clears the flag again.
        if (!visible) {
            return;
        }
        // The whole block is hidden when there is no schedule view, even if an outline view
        // exists, because hasContent checks only scheduleView. expand is not called on this path.
        if (!((ScheduleModel) this.getModel()).hasContent()) {
            root.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.VISIBLE);
            ScheduleData data = ((ScheduleModel) this.getModel()).getValue();
            // Clearing first stops a re-render from stacking a second copy. A view can have only
            // one parent, so a prebuilt view must not already be attached elsewhere when it is
            // added here.
            this.outlineDetailLayout.removeAllViews();
            if (data.views.outlineView != null) {
                this.outlineDetailLayout.addView(data.views.outlineView);
            }
            // briefVisible chooses the simple title string; otherwise the detail title is shown.
            String scheduleTitleText = data.flags.briefVisible ? getContext2().getResources().getString(R.string.trip_travel__group_deal_schedule_simple_title)
                    : getContext2().getResources().getString(R.string.trip_travel__group_deal_schedule_detail_title);
            this.scheduleTitle.setText(scheduleTitleText);

            // After both containers are filled, the model is expanded, which closes the render
            // guard above for later calls.
            this.scheduleDetailsLayout.removeAllViews();
            if (data.views.scheduleView != null) {
                this.scheduleDetailsLayout.addView(data.views.scheduleView);
            }
            ((ScheduleModel) this.getModel()).expand();
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7eb1aa7632992896ec5ddee687c87bba", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7eb1aa7632992896ec5ddee687c87bba", new Class[0], Integer.TYPE);
        }
        // The result depends only on hasContent: View.GONE when there is no schedule view, 0
        // otherwise.
        if (!((ScheduleModel) this.getModel()).hasContent()) {
            return View.GONE;
        }
        return 0;
    }

    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3acbfbadd43ef3dd604c97b90e1ddcd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3acbfbadd43ef3dd604c97b90e1ddcd6", new Class[0], Void.TYPE);
            return;
        }
        // All three lookups run against container. If the inflated layout lacks one of these ids,
        // that field stays null.
        this.outlineDetailLayout = (LinearLayout) container.findViewById(R.id.outline_detail);
        this.scheduleTitle = (TextView) container.findViewById(R.id.schedule_title);
        this.scheduleDetailsLayout = (LinearLayout) container.findViewById(R.id.schedule_details);
    }

}
