/*
 * Blurs a bitmap with the RenderScript intrinsic blur and returns the result as a new bitmap. The
 * radius is clamped, and the input is resized by the shared downScale factor. The blur then runs
 * from an input allocation into an output allocation, which is copied back into a fresh bitmap.
 * The result is null below KitKat, when the intrinsic class cannot be loaded, when a scaled side
 * is under 2 pixels, or on any exception.
 */
package com.meituan.android.travel.buy.utils.blur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint({"NewApi"})
public final class RenderScriptBlur {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Resize factor applied before blurring, where 1.0 keeps the original size. If a patch
    // redirect replaces the static block, the field stays 0, and every call then returns null
    // through the size check.
    private static float downScale;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "71b13fa4932c293f39f5d6ad7d79c4e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "71b13fa4932c293f39f5d6ad7d79c4e6", new Class[0], Void.TYPE);
        } else {
            downScale = 1.0f;
        }
    }

    public RenderScriptBlur() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28561150841ad37c7a1dd0a75125dd6f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28561150841ad37c7a1dd0a75125dd6f", new Class[0], Void.TYPE);
        }
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, new Float(radius)}, null, changeQuickRedirect, true, "96373e37b718e2f0fb0396c91e14b605", 4611686018427387904L, new Class[]{Context.class, Bitmap.class, Float.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, new Float(radius)}, null, changeQuickRedirect, true, "96373e37b718e2f0fb0396c91e14b605", new Class[]{Context.class, Bitmap.class, Float.TYPE}, Bitmap.class);
        }
        Bitmap result = null;
        // Clamp the radius to the range passed to ScriptIntrinsicBlur
        float clampedRadius = radius < 0.0f ? 0.0f : radius;
        if (clampedRadius > 25.0f) {
            clampedRadius = 25.0f;
        }
        // On older platforms all work is skipped and the initial null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Loading the class by name makes a platform without it throw, and the catch turns
                // that into a null result.
                Class.forName("android.renderscript.ScriptIntrinsicBlur");
                int scaledWidth = Math.round(((float) bitmap.getWidth()) * downScale);
                int scaledHeight = Math.round(((float) bitmap.getHeight()) * downScale);
                if (scaledWidth >= 2 && scaledHeight >= 2) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
                    // The output bitmap matches the scaled bitmap's size and config, so both
                    // allocations have the same shape. Element.U8_4 describes four 8-bit channels
                    // per pixel.
                    Bitmap outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, scaledBitmap.getConfig());
                    RenderScript renderScript = RenderScript.create(context);
                    ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
                    Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
                    blurScript.setRadius(clampedRadius);
                    blurScript.setInput(inputAllocation);
                    blurScript.forEach(outputAllocation);
                    // The blurred pixels reach outputBitmap only after copyTo. Both allocations
                    // are destroyed once the copy is done.
                    outputAllocation.copyTo(outputBitmap);
                    inputAllocation.destroy();
                    outputAllocation.destroy();
                    result = outputBitmap;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
}
