/*
 * Abstract base view group for a deal cell. It paints its own background, switching colour while
 * pressed, and lays out one built-in child, a PriceButton that draws a label or a price centred in
 * a fixed box. Layout sizes are static and computed once per class load, so all cells share them.
 * Per-cell values (cellHeight and the layoutLeft, layoutTop, layoutRight and layoutBottom
 * rectangle) are plain int fields that onMeasure and onLayout read as they stand. A subclass has
 * to set them before a layout pass; until then they are 0.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.deal.cell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TextMetrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.squareup.picasso.Picasso;

public abstract class CellView extends ViewGroup implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Height of the box the PriceButton centres its text in vertically; it is used only as a number
    * inside PriceButton.onDraw.
    */
   protected static int contentHeight;
   /**
    * Every cell measures to this width, whatever width its parent offers.
    */
   protected static int contentWidth;
   protected static int coverWidth;
   protected static int cornerRadius;
   protected static int iconWidth;
   protected static int marginEnd;
   protected static int marginStart;
   protected static int marginTop;
   /**
    * Width that PriceButton text must fit in; text wider than this is shrunk one size step at a
    * time.
    */
   protected static int maxTextWidth;
   protected static int pressedColor;
   protected static int textMargin;
   protected static int titleHeight;
   /**
    * Read directly by onMeasure. getCellHeight is not called there, so this field is what decides
    * the measured height.
    */
   protected int cellHeight;
   protected int contentPadding;
   protected int dividerHeight;
   protected int itemSpacing;
   /**
    * The four layout fields together form the rectangle given to priceButton in onLayout, in this
    * view's own coordinates.
    */
   protected int layoutBottom;
   protected int layoutLeft;
   protected int layoutRight;
   protected int layoutTop;
   /**
    * Background colour used when the cell is not pressed. The constructor sets it to -1, which as
    * an ARGB int is opaque white.
    */
   protected int normalColor;
   protected TextPaint textPaint;
   /**
    * Mirrors whether the drawable state contains the pressed state; it changes only in
    * drawableStateChanged.
    */
   private boolean pressed;
   protected Picasso picasso;
   public CellView.PriceButton priceButton;
   protected TextPaint originPricePaint;

   static {
      if(PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "403e3ea9b5f81a9d0f36ee9e3c444bd4", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "403e3ea9b5f81a9d0f36ee9e3c444bd4", new Class[0], Void.TYPE);
      } else {
         // Runs once when the class loads. Each size is the value CollectionUtils2.toPx returns
         // for the given number, and the results are shared by every CellView and PriceButton.
         pressedColor = Color.parseColor("#F8F9FA");
         contentWidth = CollectionUtils2.getScreenWidth();
         marginStart = CollectionUtils2.toPx(12);
         marginEnd = CollectionUtils2.toPx(12);
         marginTop = CollectionUtils2.toPx(15);
         iconWidth = CollectionUtils2.toPx(68);
         maxTextWidth = CollectionUtils2.toPx(71);
         contentHeight = CollectionUtils2.toPx(30);
         coverWidth = CollectionUtils2.toPx(136);
         titleHeight = CollectionUtils2.toPx(47);
         textMargin = CollectionUtils2.toPx(15);
         cornerRadius = CollectionUtils2.toPx(6);
      }
   }

   public CellView(Context context) {
      super(context);
      if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cd10217da7aa8fc292650a8b7d3cdcb9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cd10217da7aa8fc292650a8b7d3cdcb9", new Class[]{Context.class}, Void.TYPE);
      } else {
         this.normalColor = -1;
         this.textPaint = new TextPaint(1);
         this.originPricePaint = new TextPaint(17);
         // A ViewGroup skips onDraw by default; without this call the pressed and normal
         // backgrounds would never be painted.
         this.setWillNotDraw(false);
         this.picasso = Picasso.with(context);
         this.priceButton = new CellView.PriceButton(context);
         // The PriceButton is added as a child here, so every subclass starts with it as a child
         // before adding its own views.
         this.addView(this.priceButton);
      }
   }

   public abstract int getCellHeight();

   @Override
   public void onDraw(Canvas canvas) {
      if(PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "1ad463922d73ec1d5f315bea19fd7968", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "1ad463922d73ec1d5f315bea19fd7968", new Class[]{Canvas.class}, Void.TYPE);
      } else if(this.pressed) {
         // Fills the whole canvas, so the background covers the cell regardless of its children.
         canvas.drawColor(pressedColor);
      } else {
         canvas.drawColor(this.normalColor);
      }

   }

   @Override
   public void drawableStateChanged() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b02e8f143f371f2f3cdce3d3606ed16", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b02e8f143f371f2f3cdce3d3606ed16", new Class[0], Void.TYPE);
      } else {
         super.drawableStateChanged();
         int[] drawableState = this.getDrawableState();
         int count = drawableState.length;
         // Linear scan for the pressed state. For example, the state array {enabled, pressed}
         // matches at index 1 and sets pressed, while an array without it reaches the end and
         // clears the flag.
         int index = 0;

         while(true) {
            if(index >= count) {
               if(this.pressed) {
                  this.pressed = false;
                  // invalidate is called only when the flag actually flips, so repeated state
                  // changes with the same pressed value do not trigger redraws.
                  this.invalidate();
               }
               break;
            }

            // android.R.attr.state_pressed
            if(drawableState[index] == 16842919) {
               if(!this.pressed) {
                  this.pressed = true;
                  this.invalidate();
               }
               break;
            }

            ++index;
         }
      }

   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      if(PatchProxy.isSupport(new Object[]{Byte.valueOf(changed ? (byte)1 : (byte)0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "60a5fb1ab007d59b119f0d1af95f4afc", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{Byte.valueOf(changed ? (byte)1 : (byte)0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "60a5fb1ab007d59b119f0d1af95f4afc", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
      } else {
         // Only the price button is positioned here. Any other children a subclass adds are not
         // laid out by this method.
         this.priceButton.layout(this.layoutLeft, this.layoutTop, this.layoutRight, this.layoutBottom);
      }

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if(PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "c62110e19196c4bbd1ad1ae18fff994f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "c62110e19196c4bbd1ad1ae18fff994f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
      } else {
         // Both measure specs are ignored. For example, a parent offering AT_MOST 300px still gets
         // a width of contentWidth and a height of cellHeight.
         this.setMeasuredDimension(contentWidth, this.cellHeight);
      }

   }

   /**
    * Image view that draws either a text label or a currency-plus-price pair on top of its image.
    * A non-empty content string takes precedence over price. If both are empty, only the image is
    * drawn.
    */
   public static class PriceButton extends ImageView {
      public static ChangeQuickRedirect changeQuickRedirect;
      private static int whiteColor;
      private String content;
      private Context context;
      private TextPaint paint;
      private String price;

      static {
         if(PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "1dda5db4209081377a2fe204e671bc91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "1dda5db4209081377a2fe204e671bc91", new Class[0], Void.TYPE);
         } else {
            whiteColor = Color.parseColor("#ffffff");
         }
      }

      public PriceButton(Context context) {
         super(context);
         if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7cc6ab2f185dab25ac6aa964351dca8f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7cc6ab2f185dab25ac6aa964351dca8f", new Class[]{Context.class}, Void.TYPE);
         } else {
            this.paint = new TextPaint(1);
            this.context = context;
            this.paint.setFakeBoldText(true);
            this.paint.setColor(whiteColor);
         }
      }

      /**
       * No invalidate is issued here or in setPrice, so the new text appears on the next redraw
       * that something else triggers.
       */
      public void setContent(String content) {
         this.content = content;
      }

      public void setPrice(String price) {
         this.price = price;
      }

      @Override
      public void onDraw(Canvas canvas) {
         if(PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "89f347c032ff99b93d57926aaad57ce2", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "89f347c032ff99b93d57926aaad57ce2", new Class[]{Canvas.class}, Void.TYPE);
         } else {
            super.onDraw(canvas);
            if(!TextUtils.isEmpty(this.content)) {
               // The first measurement uses TextMetrics.textSize12. After that, each pass of the
               // loop sets DensityUtils.dpToPx of the decremented counter, starting at 11.
               this.paint.setTextSize(TextMetrics.textSize12);

               // shrink the text size until the content fits the button
               int textSize = 12;
               float textWidth;
               for(textWidth = this.paint.measureText(this.content); textWidth > (float)CellView.maxTextWidth; textWidth = this.paint.measureText(this.content)) {
                  --textSize;
                  this.paint.setTextSize(DensityUtils.dpToPx(this.context, textSize));
               }

               // Centres the text horizontally in maxTextWidth. For example, with maxTextWidth 142
               // and textWidth 100, x = 21.
               float x = ((float)CellView.maxTextWidth - textWidth) / 2.0F;
               Paint.FontMetricsInt metrics = this.paint.getFontMetricsInt();
               int top = metrics.top;
               int textHeight = metrics.bottom - metrics.top;
               // Vertically centres the text within contentHeight. For example, with top -30,
               // bottom 8 and contentHeight 60, textHeight is 38 and the baseline is (60-38)/2 +
               // 30 = 41.
               int baseline = (CellView.contentHeight - textHeight) / 2 - top;
               canvas.drawText(this.content, x, (float)baseline, this.paint);
            } else if(!TextUtils.isEmpty(this.price)) {
               this.paint.setTextSize(TextMetrics.textSize11);
               // The currency sign is measured once at textSize11 and never shrinks; only the
               // price size is reduced in the loop below.
               float yuanWidth = this.paint.measureText(this.getResources().getString(R.string.trip_travel__ticket_yuan));
               this.paint.setTextSize(TextMetrics.textSize15);
               float priceWidth = this.paint.measureText(this.price);

               // shrink the price until currency sign and price fit the button
               int textSize;
               // The loop stops once the sign and price together fit in maxTextWidth, reducing the
               // price by one size step per pass from 15.
               for(textSize = 15; yuanWidth + priceWidth > (float)CellView.maxTextWidth; priceWidth = this.paint.measureText(this.price)) {
                  --textSize;
                  this.paint.setTextSize(DensityUtils.dpToPx(this.context, textSize));
               }

               // Centres the pair as one block. For example, with maxTextWidth 142, sign 14 and
               // price 90, left = 19, so the sign starts at 19 and the price at 33.
               int left = (int)(((float)CellView.maxTextWidth - (priceWidth + yuanWidth)) / 2.0F);
               Paint.FontMetricsInt metrics = this.paint.getFontMetricsInt();
               int top = metrics.top;
               int textHeight = metrics.bottom - metrics.top;
               // The baseline comes from the price's final metrics and is shared with the sign, so
               // both sit on the same line even though their sizes differ.
               int baseline = (CellView.contentHeight - textHeight) / 2 - top;
               canvas.drawText(this.price, yuanWidth + (float)left, (float)baseline, this.paint);
               // The paint is switched back to the sign's size before the sign is drawn. Because
               // the price is drawn first, the paint ends up at textSize11.
               this.paint.setTextSize(TextMetrics.textSize11);
               canvas.drawText(this.getResources().getString(R.string.trip_travel__ticket_yuan), (float)left, (float)baseline, this.paint);
            }
         }

      }
   }
}
