/*
 * Action with a public poi field that the constructor never sets. The field stays null until a
 * caller assigns it after construction, so any handler must check it for null.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiSelectionAction extends WeaverAction<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Public and mutable; it is filled in by callers, not by the constructor.
   */
  public TravelDestinationMapSearchData.Poi poi;

  public PoiSelectionAction() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4e2d2bbc52bd501be3358802ef159b9", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4e2d2bbc52bd501be3358802ef159b9", new Class[0], Void.TYPE);
    }
  }
}
