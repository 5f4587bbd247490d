package com.meituan.android.travel.widgets;

import android.view.View;

import com.meituan.android.base.ui.widget.InProportionGridLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Click listener that holds the grid and key list given at construction and passes each click,
 * together with them, to the handler's clickAction.
 */
public final class GridItemClickHandler$1
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final GridItemClickHandler this$0;
  public final InProportionGridLayout val$grid;
  public final ArrayList val$keys;
  
  public GridItemClickHandler$1(GridItemClickHandler handler, InProportionGridLayout grid, ArrayList keys)
  {
    this.this$0 = handler;
    this.val$grid = grid;
    this.val$keys = keys;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, "6fe3a819659c7628dd283c8640bd4a32", 4611686018427387906L, new Class[] { View.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, "6fe3a819659c7628dd283c8640bd4a32", new Class[] { View.class }, Void.TYPE);
      return;
    }
    // Runs only when no patch took the click.
    this.this$0.clickAction(this.val$grid, this.val$keys, view);
  }
}
