/*
 * Action carrying a list of selected icon-label items in the public items field. The constructor
 * keeps the caller's list reference, so later changes to that list show through the action, and a
 * null list stays null.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.widgets.IconLabelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PoiListAction extends WeaverAction<List<IconLabelView.SelectedIconLabelData>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public List<IconLabelView.SelectedIconLabelData> items;

  public PoiListAction(List<IconLabelView.SelectedIconLabelData> items) {
    if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "6809afe6ca6b64e5958e8b5b1d23acda", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "6809afe6ca6b64e5958e8b5b1d23acda", new Class[]{List.class}, Void.TYPE);
      return;
    }

    this.items = items;
  }
}
