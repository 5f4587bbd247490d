/*
 * Draws a solid rectangle of one color with a single line of text centered on it, for any place
 * that accepts a Drawable. The constructor fixes the colors, text and text size. draw reuses one
 * Paint and switches its color between the fill and the text. setAlpha and setColorFilter act on
 * that same Paint.
 */
package com.meituan.android.travel.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextDrawable
  extends Drawable
{
  /**
   * Robust patch hook: when a patch is loaded, each guarded method dispatches to it and skips its
   * own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private int color;
  private Paint paint;
  private String text;
  private int textColor;
  
  public TextDrawable(int color, int textColor, String text, int textSize)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(color), new Integer(textColor), text, new Integer(textSize) }, this, changeQuickRedirect, false, "889ca750cb9928b336915a534ff2e250", 6917529027641081856L, new Class[] { Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(color), new Integer(textColor), text, new Integer(textSize) }, this, changeQuickRedirect, false, "889ca750cb9928b336915a534ff2e250", new Class[] { Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE }, Void.TYPE);
      return;
    }
    // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the glyph edges.
    this.paint = new Paint(1);
    this.color = color;
    this.textColor = textColor;
    this.text = text;
    this.paint.setTextSize(textSize);
  }
  
  @Override
  public final void draw(Canvas canvas)
  {
    if (PatchProxy.isSupport(new Object[] { canvas }, this, changeQuickRedirect, false, "e8d0b890f15489d9228bf6d9f80a52cc", 4611686018427387904L, new Class[] { Canvas.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { canvas }, this, changeQuickRedirect, false, "e8d0b890f15489d9228bf6d9f80a52cc", new Class[] { Canvas.class }, Void.TYPE);
      return;
    }
    this.paint.setColor(this.color);
    // Fills the whole canvas rather than getBounds(), so the fill covers whatever canvas the
    // drawable is drawn on.
    canvas.drawRect(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), this.paint);
    this.paint.setColor(this.textColor);
    this.paint.setTextAlign(Paint.Align.CENTER);
    // Vertically centering baseline: ascent is negative, so for height 40, ascent -11 and descent
    // 3 the baseline is 20 - (-8 / 2) = 24.
    int baseline = (int)(canvas.getHeight() / 2 - (this.paint.descent() + this.paint.ascent()) / 2.0F);
    canvas.drawText(this.text, canvas.getWidth() / 2, baseline, this.paint);
  }
  
  @Override
  public final int getOpacity()
  {
    // -3 is PixelFormat.TRANSLUCENT.
    return -3;
  }
  
  @Override
  public final void setAlpha(int alpha)
  {
    if (PatchProxy.isSupport(new Object[] { new Integer(alpha) }, this, changeQuickRedirect, false, "eb9f02e5572462a771263ebe41392050", 4611686018427387904L, new Class[] { Integer.TYPE }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(alpha) }, this, changeQuickRedirect, false, "eb9f02e5572462a771263ebe41392050", new Class[] { Integer.TYPE }, Void.TYPE);
      return;
    }
    this.paint.setAlpha(alpha);
  }
  
  @Override
  public final void setColorFilter(@Nullable ColorFilter colorFilter)
  {
    if (PatchProxy.isSupport(new Object[] { colorFilter }, this, changeQuickRedirect, false, "8bf3011f731e9d7e43bb33437099dd5a", 4611686018427387904L, new Class[] { ColorFilter.class }, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[] { colorFilter }, this, changeQuickRedirect, false, "8bf3011f731e9d7e43bb33437099dd5a", new Class[] { ColorFilter.class }, Void.TYPE);
      return;
    }
    this.paint.setColorFilter(colorFilter);
  }
}
