/*
 * Turns grid item clicks into calls on the destination picker. The factory wraps a
 * TripDestinationSelectView in this listener. Each click is then forwarded with all its arguments
 * to the static TripDestinationSelectView.onGridItemClick, together with the held view.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestinationItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * When PatchProxy.isSupport reports a redirect installed here, each method hands its arguments
     * to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripDestinationSelectView destinationView;

    public DestinationItemClickListener(TripDestinationSelectView destinationView) {
    this.destinationView = destinationView;
  }

  /**
   * Returns a new listener bound to the given view, unless a redirect supplies the result instead.
   */
  public static AdapterView.OnItemClickListener createItemClickListener(TripDestinationSelectView destinationView) {
      return PatchProxy.isSupport(new Object[]{destinationView}, null, changeQuickRedirect, true, "788f869e4e69e7fc68f5653529e9a519", 4611686018427387904L, new Class[]{TripDestinationSelectView.class}, AdapterView.OnItemClickListener.class) ? (AdapterView.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{destinationView}, null, changeQuickRedirect, true, "788f869e4e69e7fc68f5653529e9a519", new Class[]{TripDestinationSelectView.class}, AdapterView.OnItemClickListener.class) : new DestinationItemClickListener(destinationView);
    }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "90aba8e4a9b8514eef855705760a5381", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "90aba8e4a9b8514eef855705760a5381", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
          return;
      }
      // The listener keeps no state of its own; position and id pass through unchanged.
      TripDestinationSelectView.onGridItemClick(destinationView, parent, view, position, id);
  }
}
