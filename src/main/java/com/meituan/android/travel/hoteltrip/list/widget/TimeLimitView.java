/*
 * Shows a titled, horizontally scrolling strip of TimeDeal items from one TimeGroup, with a snap
 * helper aligning items to the start edge. Construction inflates the layout, sets up the
 * RecyclerView and attaches the snap helper. setData then binds a group, or hides the whole view
 * when the group is null or has no items. An item click goes through the adapter's item listener,
 * which passes the deal id and position to the optional buriedListener and then opens the deal's
 * schema.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.bean.TimeDeal;
import com.meituan.android.travel.hoteltrip.list.bean.TimeGroup;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.android.travel.widgets.gravitysnap.GravitySnapHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimeLimitView extends LinearLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  private RecyclerView recyclerView;
  private TimeDealAdapter adapter;
  private JJCellTitleView titleView;
  /**
   * Optional. setData copies it into each new adapter, and the item listener also reads it at
   * click time.
   */
  private TimeDealAdapter.OnDealActionListener buriedListener;
  /**
   * The last group passed to setData, including a null or empty one. setData compares against it
   * by reference.
   */
  private TimeGroup group;

  /**
   * Both shorter constructors chain into the three-argument one, where all setup happens. Their
   * own redirect checks run only after that chain has returned.
   */
  public TimeLimitView(Context context) {
    this(context, null);
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fe2a9539b0fd89940e2e9fb0c838e61d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fe2a9539b0fd89940e2e9fb0c838e61d", new Class[]{Context.class}, Void.TYPE);
    }
  }

  public TimeLimitView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
    if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "5328fc04ea1c879eb8d30c886ead94cb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "5328fc04ea1c879eb8d30c886ead94cb", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
    }
  }

  public TimeLimitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, 0);
    if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "b04b1393145236343ef5d84c78468c00", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "b04b1393145236343ef5d84c78468c00", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fbac2db13f2a29418b96e5ea70c33a70", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fbac2db13f2a29418b96e5ea70c33a70", new Class[]{Context.class}, Void.TYPE);
      return;
    }
    setOrientation(VERTICAL);
    // inflate attaches the layout to this view, so jj_pager and jj_header can be found among its
    // children right afterwards.
    inflate(context, R.layout.trip_travel__jj_list_timelimit, this);
    recyclerView = (RecyclerView) findViewById(R.id.jj_pager);
    // HORIZONTAL is the constant inherited from LinearLayout. It has the same value as the
    // RecyclerView horizontal orientation that LinearLayoutManager expects.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    titleView = (JJCellTitleView) findViewById(R.id.jj_header);
    // The helper is attached only once, here. setData only swaps adapters, so the start-edge
    // snapping stays in place for every group.
    GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, true);
    helper.attachToRecyclerView(recyclerView);
  }

  public void setData(TimeGroup group) {
    if (PatchProxy.isSupport(new Object[]{group}, this, changeQuickRedirect, false, "b3fab587fc47f6005966939862db4b9f", 4611686018427387904L, new Class[]{TimeGroup.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{group}, this, changeQuickRedirect, false, "b3fab587fc47f6005966939862db4b9f", new Class[]{TimeGroup.class}, Void.TYPE);
      return;
    }
    // This is a reference check. Passing the same TimeGroup object again does nothing, even if its
    // items were changed in place; a different object is needed to rebind.
    if (this.group == group) {
      return;
    }
    // The group is stored before the emptiness check, so a repeated null or empty group also
    // returns early on the next call.
    this.group = group;
    if (group == null || CollectionUtils2.isEmpty(group.items)) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    titleView.bindTitles(group.title, group.subTitle);
    // A new adapter is built for each new group and replaces the previous one entirely when set on
    // the RecyclerView below.
    adapter = new TimeDealAdapter(getContext(), group.items);
    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public final void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "9876c984796840dfc880f70b17065b91", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "9876c984796840dfc880f70b17065b91", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
          return;
        }
        // If getItem returns null, the click ends with no report and no navigation.
        TimeDeal dealItem = adapter.getItem(position);
        if (dealItem != null) {
          // buriedListener is read when the click happens, so a listener set after setData still
          // receives item clicks here.
          if (buriedListener != null)
            buriedListener.onClick(dealItem.id, position);
          CollectionUtils2.openSchema(getContext(), dealItem.schema);
        }
      }
    });
    // The adapter gets the listener as it is at this moment. A listener set later reaches this
    // field only on the next setData with a different group.
    adapter.clickListener = buriedListener;
    recyclerView.setAdapter(adapter);

  }


  /**
   * 设置卡片埋点回调处理
   *
   * @param listener 回调接口
   */
  public void setOnCellBuriedListener(TimeDealAdapter.OnDealActionListener listener) {
    this.buriedListener = listener;
  }

  @Override
  public void onDetachedFromWindow() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6e9598595dae4d9743db53d3c4b4afe", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6e9598595dae4d9743db53d3c4b4afe", new Class[0], Void.TYPE);
    } else {
      super.onDetachedFromWindow();
    }
  }
}
