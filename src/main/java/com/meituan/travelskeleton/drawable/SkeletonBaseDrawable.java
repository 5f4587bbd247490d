/*
 * Supplies the shared painting state for the skeleton drawables: an anti-aliased paint with a
 * default fill colour, and the screen width in pixels, both set in the constructor before a
 * subclass draws. The width comes from the default display of the WindowManager service. That
 * lookup goes through getSystemServiceAdvice, using a join point prepared in the static
 * initializer. The advice sends connectivity and wifi lookups to the application context and
 * passes other names straight to the given context. drawBlock fills one rectangle with the shared
 * paint, and setAlpha changes that paint for all later drawing.
 */
package com.meituan.travelskeleton.drawable;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class SkeletonBaseDrawable extends Drawable {

    /**
     * Static description of the getSystemService call site, built once by initJoinPoints and used
     * by getWidth to make a join point for each lookup.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Paint paint;
    /**
     * Display width in pixels, or 0 when it could not be read; subclasses divide it among
     * equal-width columns.
     */
    protected int screenWidth;

    static {
        // Unless a replacement is registered, the join point description is prepared at class
        // load, before any constructor can call getWidth.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "3ca8b3ab5be0f01de8b35bf63c632658", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "3ca8b3ab5be0f01de8b35bf63c632658", new Class[0], void.class);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SkeletonBaseDrawable.java", SkeletonBaseDrawable.class);
        getSystemServiceJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String",
                        "arg0", "", "java.lang.Object"), 65);
    }

    public SkeletonBaseDrawable(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "edeff33bf53f837cc6ac5b541be0ae3f", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "edeff33bf53f837cc6ac5b541be0ae3f", new Class[]{Context.class}, void.class);
            return;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFDFE2E5);
        // screenWidth is still at its default of 0 here, so getWidth reads the display.
        screenWidth = getWidth(context);
    }

    @Override
    public void setAlpha(int alpha) {
        if (PatchProxy.isSupport(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false,
                "2f8dc92d416d5350cf064a862718dfdd", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false,
                    "2f8dc92d416d5350cf064a862718dfdd", new Class[]{int.class}, void.class);
            return;
        }
        // Changes the shared paint, so every rectangle drawn afterwards uses the new alpha.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as transparent whatever the paint's colour or alpha.
        return PixelFormat.TRANSPARENT;
    }

    /**
     * Returns the width already stored when it is positive, otherwise reads the default display's
     * metrics; gives 0 for a null context and leaves screenWidth unchanged when there is no
     * display.
     */
    private int getWidth(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "fbabe9680d9a3b164e97b588a47b9530", 4611686018427387904L, new Class[]{Context.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "fbabe9680d9a3b164e97b588a47b9530", new Class[]{Context.class}, int.class);
        }
        if (context == null) {
            return 0;
        }

        if (screenWidth <= 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The join point carries this drawable, the context as target and WINDOW_SERVICE as
            // its argument; the advice reads the target and argument to choose where to look the
            // service up.
            JoinPoint point = Factory.makeJP(getSystemServiceJoinPoint, this, context, Context.WINDOW_SERVICE);
            Display mDisplay = ((WindowManager) getSystemServiceAdvice(this, context, Context.WINDOW_SERVICE, point,
                    CallAspect.aspectOf(), (ProceedingJoinPoint) point))
                    .getDefaultDisplay();
            if (mDisplay != null) {
                mDisplay.getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
            }
        }
        return screenWidth;
    }

    /**
     * Fills the given pixel rectangle with the shared paint; subclasses use it for the mark block.
     */
    public final void drawBlock(Canvas canvas, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(left), new Integer(top), new Integer(right),
                new Integer(bottom)}, this, changeQuickRedirect, false, "341dced5a5d430bdafd183fc6f446f86",
                4611686018427387904L, new Class[]{Canvas.class, int.class, int.class, int.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, new Integer(left), new Integer(top), new Integer(right),
                    new Integer(bottom)}, this, changeQuickRedirect, false, "341dced5a5d430bdafd183fc6f446f86",
                    new Class[]{Canvas.class, int.class, int.class, int.class, int.class}, void.class);
            return;
        }
        canvas.drawRect(left, top, right, bottom, paint);
    }

    // Connectivity and wifi services are fetched from the application context unless the caller already is the application.
    private static final Object getSystemServiceAdvice(SkeletonBaseDrawable drawable, Context context, String serviceName, JoinPoint point, CallAspect advice, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args;
        Object result = null;
        // Only targets that are not an Application and ask for connectivity or wifi are
        // redirected; a WINDOW_SERVICE request, as from getWidth, falls through to the direct
        // lookup.
        if (null != proceedingJoinPoint) {
            if (!(proceedingJoinPoint.getTarget() instanceof Application)) {
                args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && args[0] instanceof String) {
                    String name = (String) args[0];
                    if (TextUtils.equals(name, Context.CONNECTIVITY_SERVICE) || TextUtils.equals(name, Context.WIFI_SERVICE)) {
                        // A failing application-context lookup returns null rather than falling
                        // back to the direct call.
                        try {
                            Context target = (Context) proceedingJoinPoint.getTarget();
                            if (target != null) {
                                if (target.getApplicationContext() != null) {
                                    return target.getApplicationContext().getSystemService(name);
                                }
                            }
                        } catch (Exception e) {
                            return null;
                        }

                    }
                }
            }
        }

        // Any Throwable from the direct lookup is swallowed, and null is returned.
        try {
            result = getSystemServiceBody(drawable, context, serviceName, proceedingJoinPoint);
        } catch (Throwable throwable) {
        }
        return result;
    }

    private static final Object getSystemServiceBody(SkeletonBaseDrawable drawable, Context context, String serviceName, JoinPoint point) {
        return context.getSystemService(serviceName);
    }
}
