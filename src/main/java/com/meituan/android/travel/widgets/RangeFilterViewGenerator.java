/*
 * Builds a two-thumb range selector for one Filter whose values are ordered steps, and writes the
 * chosen span into the shared QueryFilter as "startKey~endKey". viewGenerator splits the value map
 * into parallel key and label lists. It restores the thumb positions from a stored range when that
 * range splits into two parts. It also wires a range listener that stores the new span, or removes
 * the key when the whole span is picked. A touch listener can stop scrolling parents from
 * intercepting drags on the bar.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.ui.filter.FilterViewGenerator;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RangeFilterViewGenerator
  extends FilterViewGenerator
{
  /**
   * Robust patch hook: when a patch is loaded, each guarded method passes its arguments to
   * PatchProxy.accessDispatch instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * When this is false (the default), touches on the seek bar tell the parent not to intercept, so
   * drags move the thumbs instead of scrolling the container.
   */
  private boolean keepParentTouch;
  
  /**
   * These static getters let the anonymous listeners below read the generator's fields; each one
   * returns its field as is.
   */
  public static boolean isKeepParentTouch(RangeFilterViewGenerator generator)
  {
    return generator.keepParentTouch;
  }
  
  public static Filter getDealFilterForBounds(RangeFilterViewGenerator generator)
  {
    return generator.dealFilter;
  }
  
  public static Filter getDealFilterForClick(RangeFilterViewGenerator generator)
  {
    return generator.dealFilter;
  }
  
  public static QueryFilter getQueryFilterForRemove(RangeFilterViewGenerator generator)
  {
    return generator.queryFilter;
  }
  
  public static Filter getDealFilterForPut(RangeFilterViewGenerator generator)
  {
    return generator.dealFilter;
  }
  
  public static QueryFilter getQueryFilterForPut(RangeFilterViewGenerator generator)
  {
    return generator.queryFilter;
  }
  
  public RangeFilterViewGenerator(Context context, Filter filter, QueryFilter queryFilter)
  {
    super(context, filter, queryFilter);
    if (PatchProxy.isSupport(new Object[] { context, filter, queryFilter }, this, changeQuickRedirect, false, "b93b29dc8dcbe2a854b94cb86dc5f3bb", 6917529027641081856L, new Class[] { Context.class, Filter.class, QueryFilter.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { context, filter, queryFilter }, this, changeQuickRedirect, false, "b93b29dc8dcbe2a854b94cb86dc5f3bb", new Class[] { Context.class, Filter.class, QueryFilter.class }, Void.TYPE);
    }
  }
  
  /**
   * Runs the three-argument constructor first, then sets keepParentTouch to true, which leaves the
   * parent's touch interception in place.
   */
  public RangeFilterViewGenerator(Context context, Filter filter, QueryFilter queryFilter, boolean keepParentTouch)
  {
    this(context, filter, queryFilter);
    if (PatchProxy.isSupport(new Object[] { context, filter, queryFilter, new Byte((byte)1) }, this, changeQuickRedirect, false, "6964b8e340b4d8feb4ecd6133a699273", 6917529027641081856L, new Class[] { Context.class, Filter.class, QueryFilter.class, Boolean.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { context, filter, queryFilter, new Byte((byte)1) }, this, changeQuickRedirect, false, "6964b8e340b4d8feb4ecd6133a699273", new Class[] { Context.class, Filter.class, QueryFilter.class, Boolean.TYPE }, Void.TYPE);
      return;
    }
    this.keepParentTouch = true;
  }
  
  @Override
  public final View viewGenerator(View convertView, ViewGroup parent)
  {
    if (PatchProxy.isSupport(new Object[] { convertView, parent }, this, changeQuickRedirect, false, "013febe5c19553cd981e5f63f28ac05d", 4611686018427387904L, new Class[] { View.class, ViewGroup.class }, View.class)) {
      return (View)PatchProxy.accessDispatch(new Object[] { convertView, parent }, this, changeQuickRedirect, false, "013febe5c19553cd981e5f63f28ac05d", new Class[] { View.class, ViewGroup.class }, View.class);
    }
    // Inflated with the parent so layout params resolve, but not attached to it, because
    // attachToRoot is false.
    View view = this.mInflater.inflate(R.layout.trip_travel__filter_rangeselect, parent, false);
    view.setBackground(this.mContext.getResources().getDrawable(R.drawable.trip_travel__filter_bg_3px_corner));
    ((TextView)view.findViewById(R.id.name)).setText(this.dealFilter.getName());
    TravelRangeSeekBar seekBar = (TravelRangeSeekBar)view.findViewById(R.id.seekbar);
    // keys and labels are filled in one pass over the value map, so labels.get(i) is the text
    // shown for keys.get(i).
    final ArrayList keys = new ArrayList();
    ArrayList labels = new ArrayList();
    Iterator iterator = this.dealFilter.getValues().entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      keys.add(entry.getKey());
      labels.add(entry.getValue());
    }
    // By default the span is the full range, from 0 to the last index.
    int end = keys.size() - 1;
    int start;
    String[] range;
    // A stored value such as "100~500" splits into two parts; with keys [0, 100, 200, 500] that
    // gives start 1 and end 3. Any other shape keeps the full range.
    if ((this.queryFilter.containsKey(this.dealFilter.getKey())) && ((range = this.queryFilter.get(this.dealFilter.getKey()).split("~")).length == 2))
    {
      start = keys.indexOf(range[0]);
      end = keys.indexOf(range[1]);
    }
    else
    {
      start = 0;
    }
    seekBar.setOnTouchListener(new View.OnTouchListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final boolean onTouch(View touchedView, MotionEvent event)
      {
        if (PatchProxy.isSupport(new Object[] { touchedView, event }, this, changeQuickRedirect, false, "4d147d8e5fa3f84368e548ce3cd7bc78", 4611686018427387904L, new Class[] { View.class, MotionEvent.class }, Boolean.TYPE)) {
          return ((Boolean)PatchProxy.accessDispatch(new Object[] { touchedView, event }, this, changeQuickRedirect, false, "4d147d8e5fa3f84368e548ce3cd7bc78", new Class[] { View.class, MotionEvent.class }, Boolean.TYPE)).booleanValue();
        }
        // Returning false leaves the event to the seek bar's own handling; this listener only
        // changes the parent's interception.
        if (!RangeFilterViewGenerator.isKeepParentTouch(RangeFilterViewGenerator.this)) {
          touchedView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
      }
    });
    TravelRangeSeekBar.OnRangeChangeListener rangeListener = new TravelRangeSeekBar.OnRangeChangeListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final void onRangeChanged(TravelRangeSeekBar rangeSeekBar, int startIndex, int endIndex)
      {
        if (PatchProxy.isSupport(new Object[] { rangeSeekBar, new Integer(startIndex), new Integer(endIndex) }, this, changeQuickRedirect, false, "5911ce6a41c5ea1026b87126cd050622", 4611686018427387904L, new Class[] { TravelRangeSeekBar.class, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[] { rangeSeekBar, new Integer(startIndex), new Integer(endIndex) }, this, changeQuickRedirect, false, "5911ce6a41c5ea1026b87126cd050622", new Class[] { TravelRangeSeekBar.class, Integer.TYPE, Integer.TYPE }, Void.TYPE);
          return;
        }
        // the full range means no filter
        if ((startIndex == 0) && (endIndex == RangeFilterViewGenerator.getDealFilterForBounds(RangeFilterViewGenerator.this).getValues().size() - 1))
        {
          RangeFilterViewGenerator.getQueryFilterForRemove(RangeFilterViewGenerator.this).remove(RangeFilterViewGenerator.getDealFilterForClick(RangeFilterViewGenerator.this).getKey());
          return;
        }
        // E.g. thumbs at 1 and 2 over keys [0, 100, 200, 500] store "100~200". The full-range
        // bound above uses the value map's size, which equals keys.size().
        RangeFilterViewGenerator.getQueryFilterForPut(RangeFilterViewGenerator.this).put(RangeFilterViewGenerator.getDealFilterForPut(RangeFilterViewGenerator.this).getKey(), (String)keys.get(startIndex) + "~" + (String)keys.get(endIndex));
      }
    };
    // A patch for the seek bar's setup method replaces the direct field writes below, and the view
    // is returned as is.
    if (PatchProxy.isSupport(new Object[] { labels, rangeListener, new Integer(start), new Integer(end) }, seekBar, TravelRangeSeekBar.changeQuickRedirect, false, "da34affe6ba50afd753c439ed33eb003", 4611686018427387904L, new Class[] { List.class, TravelRangeSeekBar.OnRangeChangeListener.class, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { labels, rangeListener, new Integer(start), new Integer(end) }, seekBar, TravelRangeSeekBar.changeQuickRedirect, false, "da34affe6ba50afd753c439ed33eb003", new Class[] { List.class, TravelRangeSeekBar.OnRangeChangeListener.class, Integer.TYPE, Integer.TYPE }, Void.TYPE);
      return view;
    }
    seekBar.labels = labels;
    // There is one step fewer than the number of labels: four labels give steps 0 to 3.
    seekBar.steps = (labels.size() - 1);
    seekBar.listener = rangeListener;
    seekBar.startThumb.setStep(start);
    seekBar.endThumb.setStep(end);
    // invalidate only schedules a redraw for later, so the density set on the next line is in
    // place before the bar draws.
    seekBar.invalidate();
    seekBar.density = seekBar.getResources().getDisplayMetrics().density;
    return view;
  }
}
