/*
 * A plain view that holds a title, an icon and a custom layout id in public fields, with no
 * drawing or behavior of its own.
 */
package com.meituan.android.travel.widgets.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("PrivateResource")
public final class MTTabItem extends View {
  public CharSequence title;
  public Drawable icon;
  public int customLayoutId;

  public MTTabItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
