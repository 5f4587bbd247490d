/*
 * Static helpers for Android UI code. They cover null-tolerant size and emptiness checks, lenient
 * parsing of colors, numbers and coordinates, and spans for colored, bold and struck-through text.
 * Other helpers handle view geometry and enlarged touch areas, bitmap capture, status-bar tinting,
 * Picasso image loading and HTML text. Most methods first ask PatchProxy.isSupport, through
 * changeQuickRedirect, whether a replacement is registered; if so, the arguments go to
 * PatchProxy.accessDispatch and the body is skipped, and the Object and Class arrays in those
 * calls mirror each method's parameters. The shared static state is lastClickTime for isFastClick
 * and visibleRect for isViewVisible. The static initializer runs ajc$preClinit, whose join point
 * hideSoftInput later uses to route its getSystemService call through getSystemServiceAdvice.
 */
package com.meituan.android.travel.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.ContextSingleton;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.android.ui.widget.SnackbarBuilder;
import com.sankuai.meituan.aspect.CallAspect;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class TravelCompatUtils {
    /**
     * Read by each PatchProxy.isSupport call in this class; the anonymous classes below declare
     * their own static field of the same name, which their own guards read instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * AspectJ static part describing the Context.getSystemService(String) call made in
     * hideSoftInput; set once by ajc$preClinit and turned into a full join point on every
     * hideSoftInput call, so it must be set before that method runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Time in milliseconds of the previous isFastClick call; it starts at 0, so the first call
     * measures against the epoch and returns false.
     */
    private static long lastClickTime;
    /**
     * Scratch rect reused by every isViewVisible call; after a call it holds that view's visible
     * region in the view's own coordinates until the next call overwrites it, so anyone reading it
     * must do so before calling isViewVisible again.
     */
    public static Rect visibleRect;

    static {
        // Unless a PatchProxy dispatch takes over class initialisation, this prepares the join
        // point used by hideSoftInput and allocates the rect shared by isViewVisible.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9f4dea45896198835dd12d92ab867c05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9f4dea45896198835dd12d92ab867c05", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
            visibleRect = new Rect();
        }
    }

    private static void ajc$preClinit() {
        // Describes a method-call join point for Context.getSystemService taking one String and
        // returning Object; hideSoftInput pairs it with the actual target and argument on each
        // call through Factory.makeJP.
        Factory factory = new Factory("TravelCompatUtils.java", TravelCompatUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 1219);
    }

    // Connectivity and wifi services are fetched from the application context to avoid leaking the caller's context.
    private static final Object getSystemServiceAdvice(Context context, String name, JoinPoint joinPoint, CallAspect callAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj = null;
        // Rerouting applies only when a join point exists and its target is not already the
        // Application; an Application target goes straight to the plain lookup at the end.
        if (!(proceedingJoinPoint == null || (proceedingJoinPoint.getTarget() instanceof Application))) {
            Object[] args = proceedingJoinPoint.getArgs();
            // The service name is read from the join point's first argument rather than from the
            // name parameter; a missing or non-String first argument skips the rerouting.
            if (!(args == null || args.length <= 0 || !(args[0] instanceof String))) {
                String str = (String) args[0];
                // Only these two names are rerouted; every other name, including the input_method
                // lookup from hideSoftInput, reaches getSystemServiceOriginal.
                if (TextUtils.equals(str, "connectivity") || TextUtils.equals(str, "wifi")) {
                    try {
                        Context context2 = (Context) proceedingJoinPoint.getTarget();
                        // If the target or its application context is null, control leaves the try
                        // block and drops to the plain lookup below instead of returning null.
                        if (!(context2 == null || context2.getApplicationContext() == null)) {
                            return context2.getApplicationContext().getSystemService(str);
                        }
                    } catch (Exception e2) {
                        // A failure while rerouting, such as a target that is not a Context,
                        // yields null without trying the plain lookup.
                        return obj;
                    }
                }
            }
        }
        try {
            // Any Throwable from the underlying lookup is swallowed and reported as null, so
            // callers must null-check the returned service.
            return getSystemServiceOriginal(context, name, proceedingJoinPoint);
        } catch (Throwable th) {
            return obj;
        }
    }

    /**
     * Instances carry no state: every field and every other method of this class is static.
     */
    public TravelCompatUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6b439c6e1aa75e2d0db80aea07673c6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6b439c6e1aa75e2d0db80aea07673c6", new Class[0], Void.TYPE);
        }
    }

    public static boolean isMapEmpty(Map map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "4b06916938c57848db2c32f69542ccd0", 4611686018427387904L, new Class[]{Map.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "4b06916938c57848db2c32f69542ccd0", new Class[]{Map.class}, Boolean.TYPE)).booleanValue();
        }
        // A null map counts as empty, so callers can skip their own null check.
        return map == null || map.isEmpty();
    }

    public static boolean isCollectionEmpty(Collection collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, null, changeQuickRedirect, true, "9040f07b95458cc73cb6f828decec7be", 4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{collection}, null, changeQuickRedirect, true, "9040f07b95458cc73cb6f828decec7be", new Class[]{Collection.class}, Boolean.TYPE)).booleanValue();
        }
        // A null collection counts as empty, matching isMapEmpty.
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isArrayEmpty(T... tArr) {
        if (PatchProxy.isSupport(new Object[]{tArr}, null, changeQuickRedirect, true, "6ed850af09fe9dbcbe5ee0cf8088596c", 4611686018427387904L, new Class[]{Object[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tArr}, null, changeQuickRedirect, true, "6ed850af09fe9dbcbe5ee0cf8088596c", new Class[]{Object[].class}, Boolean.TYPE)).booleanValue();
        }
        // Called with no arguments, varargs passes a zero-length array, so the result is true.
        return tArr.length == 0;
    }

    public static void openUrl(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "ee1c1eca690225e684cf7a0876dca1e0", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "ee1c1eca690225e684cf7a0876dca1e0", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            // The string is parsed as given into a VIEW intent and empty or null strings do
            // nothing; if no activity handles the URI, startActivity throws
            // ActivityNotFoundException to the caller, unlike pickContact, which catches it.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        }
    }

    public static void drawWrappedText(Canvas canvas, TextPaint textPaint, String str, RectF rectF) {
        if (PatchProxy.isSupport(new Object[]{canvas, textPaint, str, rectF}, null, changeQuickRedirect, true, "5f7424d14769c4540fc0e5eb6927636e", 4611686018427387904L, new Class[]{Canvas.class, TextPaint.class, String.class, RectF.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, textPaint, str, rectF}, null, changeQuickRedirect, true, "5f7424d14769c4540fc0e5eb6927636e", new Class[]{Canvas.class, TextPaint.class, String.class, RectF.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            // Lines are cut by getDrawLines, joined with a newline after each, then laid out again
            // by StaticLayout at the rect width, so text past the number of lines that fit the
            // height never reaches the canvas.
            float height = rectF.height();
            float width = rectF.width();
            // This inner PatchProxy check covers getDrawLines, which has no guard of its own.
            Vector vector = PatchProxy.isSupport(new Object[]{textPaint, str, new Float(height), new Float(width)}, null, changeQuickRedirect, true, "cb3dd6539f136841220902b03a46f912", 4611686018427387904L, new Class[]{TextPaint.class, String.class, Float.TYPE, Float.TYPE}, Vector.class) ? (Vector) PatchProxy.accessDispatch(new Object[]{textPaint, str, new Float(height), new Float(width)}, null, changeQuickRedirect, true, "cb3dd6539f136841220902b03a46f912", new Class[]{TextPaint.class, String.class, Float.TYPE, Float.TYPE}, Vector.class) : getDrawLines(textPaint, str, height, width);
            String joinLines = joinLines(vector);
            StaticLayout staticLayout = new StaticLayout(joinLines, textPaint, (int) rectF.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            // save and restore bracket the translation so the caller's canvas matrix is unchanged
            // once drawing ends.
            canvas.save();
            // The vertical offset centres the block of lines in the rect: a rect 100 high, a text
            // height of 20 and 3 lines move the top down by (100 - 60) / 2 = 20.
            canvas.translate(rectF.left + (rectF.width() / 2.0f), rectF.top + ((rectF.height() - (getTextHeight(textPaint) * ((float) vector.size()))) / 2.0f));
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    // Splits the text into lines that fit the width, stopping once the available height is filled.
    private static Vector<String> getDrawLines(TextPaint textPaint, String str, float f2, float f3) {
        // i2 is the running pixel width of the current line, i3 the index where that line starts
        // and i4 the number of lines emitted so far.
        Vector<String> vector = new Vector<>();
        int i2 = 0;
        int maxLines = (int) (f2 / getTextHeight(textPaint));
        int length = str.length();
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < length; i5++) {
            char charAt = str.charAt(i5);
            float[] fArr = new float[1];
            // Each character is measured alone and its width rounded up, so the sum can slightly
            // exceed the width of the same run measured as one string.
            textPaint.getTextWidths(String.valueOf(charAt), fArr);
            // A newline ends the current line without including itself and resets the running
            // width for the next line.
            if (charAt == '\n') {
                i4++;
                vector.addElement(str.substring(i3, i5));
                i3 = i5 + 1;
                i2 = 0;
            } else {
                i2 += (int) Math.ceil((double) fArr[0]);
                // On overflow the line ends before the current character and i5 is stepped back,
                // so the loop measures that character again as the first of the next line. With a
                // width of 100 and characters 30 wide, three characters sum to 90, the fourth
                // makes 120, so a three-character line is emitted and the fourth starts the next
                // one.
                if (((float) i2) > f3) {
                    i4++;
                    vector.addElement(str.substring(i3, i5));
                    i3 = i5;
                    i5--;
                    i2 = 0;
                } else if (i5 == length - 1) {
                    i4++;
                    vector.addElement(str.substring(i3, length));
                }
            }
            // Checked after every character, newlines included, so a run of empty lines also
            // counts toward the limit.
            if (i4 == maxLines) {
                break;
            }
        }
        return vector;
    }

    public static float getTextHeight(TextPaint textPaint) {
        if (PatchProxy.isSupport(new Object[]{textPaint}, null, changeQuickRedirect, true, "86557fa20db1e97132e429d671b96a13", 4611686018427387904L, new Class[]{TextPaint.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{textPaint}, null, changeQuickRedirect, true, "86557fa20db1e97132e429d671b96a13", new Class[]{TextPaint.class}, Float.TYPE)).floatValue();
        }
        // bottom minus top spans the font's extreme glyph extents, at least as tall as ascent to
        // descent; drawWrappedText and getDrawLines both use it as the height of one line.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    private static String joinLines(Vector<String> vector) {
        if (PatchProxy.isSupport(new Object[]{vector}, null, changeQuickRedirect, true, "ca28c3697c58a5e07a980bc3cc59b14e", 4611686018427387904L, new Class[]{Vector.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{vector}, null, changeQuickRedirect, true, "ca28c3697c58a5e07a980bc3cc59b14e", new Class[]{Vector.class}, String.class);
        }
        // Every line, the last included, is followed by a newline, so the lines ab and cd become
        // ab, newline, cd, newline.
        StringBuffer stringBuffer = new StringBuffer();
        Iterator it = vector.iterator();
        while (it.hasNext()) {
            stringBuffer.append(((String) it.next()) + "\n");
        }
        return stringBuffer.toString();
    }

    public static <T> int getListSize(List<T> list) {
        // A null list counts as size 0.
        return PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "e93e8c59707809f0e447f76911f255f6", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "e93e8c59707809f0e447f76911f255f6", new Class[]{List.class}, Integer.TYPE)).intValue() : list != null ? list.size() : 0;
    }

    public static int getMapSize(Map map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "993312b9b2344098d4c583474ae0cfc0", 4611686018427387904L, new Class[]{Map.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "993312b9b2344098d4c583474ae0cfc0", new Class[]{Map.class}, Integer.TYPE)).intValue();
        }
        // A null map counts as size 0, matching getListSize.
        return map != null ? map.size() : 0;
    }

    public static String insertSeparators(String str, int[] iArr, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, iArr, str2}, null, changeQuickRedirect, true, "9a9d0b509f9ff5f861b408f42b8046f3", 4611686018427387904L, new Class[]{String.class, int[].class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, iArr, str2}, null, changeQuickRedirect, true, "9a9d0b509f9ff5f861b408f42b8046f3", new Class[]{String.class, int[].class, String.class}, String.class);
        }
        // Empty text or no group sizes return the input untouched, including any separators it
        // already holds.
        if (TextUtils.isEmpty(str) || iArr == null || iArr.length == 0) {
            return str;
        }
        // Existing separators are removed first so an already formatted string is not split twice;
        // 138 1234 5678 with sizes {3,4} and a space separator is first reduced to 13812345678.
        String replace = str.replace(str2, "");
        StringBuilder stringBuilder = new StringBuilder();
        int length = iArr.length;
        int i2 = 0;
        int i3 = 0;
        // Each entry of iArr is the length of the next group, and a separator follows every group
        // that ends before the text does. Tracing 13812345678 with {3,4}: the group ending at 3
        // appends 138 and a space, the one ending at 7 appends 1234 and a space, then the sizes
        // run out.
        while (i2 < length) {
            int i4 = iArr[i2] + i3;
            // A group that reaches or passes the end takes whatever is left with no trailing
            // separator: 12345 with {3,4} gives 123 45, and 1234567 gives 123 4567.
            if (i4 >= replace.length()) {
                stringBuilder.append(replace.substring(i3, replace.length()));
                i3 = i4;
                break;
            }
            stringBuilder.append(replace.substring(i3, i4)).append(str2);
            i2++;
            i3 = i4;
        }
        // Text beyond the last group is appended as one tail, which is how 5678 ends the first
        // trace.
        if (i3 < replace.length()) {
            stringBuilder.append(replace.substring(i3, replace.length()));
        }
        return stringBuilder.toString();
    }

    public static void showToast(Activity activity, String str, boolean z) {
        int i2 = 0;
        if (PatchProxy.isSupport(new Object[]{activity, str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "913742ae065cfbce0caa786adb5fbbc3", 4611686018427387904L, new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "913742ae065cfbce0caa786adb5fbbc3", new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The third SnackbarBuilder argument is -1 when the flag is set and 0 otherwise; what
        // those values do is up to the builder.
        new SnackbarBuilder(activity, str, z ? -1 : i2).show();
    }

    public static void showViewToast(View view, String str, boolean z) {
        int i2 = 0;
        if (PatchProxy.isSupport(new Object[]{view, str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e5a3e995e430636dabb52febaeff98a0", 4611686018427387904L, new Class[]{View.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e5a3e995e430636dabb52febaeff98a0", new Class[]{View.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Same choice of -1 or 0 as showToast, but the snackbar is built from a view instead of an
        // activity.
        new SnackbarBuilder(view, str, z ? -1 : i2).show();
    }

    public static String nullIfEmpty(String str) {
        // Both null and the empty string map to null; any other string, even one of only spaces,
        // is returned as it is.
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "21416d41666a77c025d22ab1d99d919a", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "21416d41666a77c025d22ab1d99d919a", new Class[]{String.class}, String.class) : TextUtils.isEmpty(str) ? null : str;
    }

    public static void loadImage(final Context context, final ImageView imageView, String str) {
        if (PatchProxy.isSupport(new Object[]{context, imageView, str}, null, changeQuickRedirect, true, "3bce3eec58c34d4aec2b0c69d5acd774", 4611686018427387904L, new Class[]{Context.class, ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, imageView, str}, null, changeQuickRedirect, true, "3bce3eec58c34d4aec2b0c69d5acd774", new Class[]{Context.class, ImageView.class, String.class}, Void.TYPE);
        } else {
            // Picasso loads in the background and calls back later, by which time the activity may
            // be closing, so onSuccess checks isFinishing before wrapping the image view in a
            // PhotoViewAttacher.
            Picasso.with(context).load(str).into(imageView, new Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "610bf4d32339997f761071af6a02edc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "610bf4d32339997f761071af6a02edc8", new Class[0], Void.TYPE);
                    } else if (!((Activity) context).isFinishing()) {
                        new PhotoViewAttacher(imageView, true).update();
                    }
                }

                // Load failures are ignored; no fallback image is set here.
                public final void onError() {
                }
            });
        }
    }

    public static int getColor(String str) {
        // Falls back to -1 when the string is empty or is not a color that Color.parseColor
        // accepts.
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "9d40ca15c5bd8c5e53be232c7fbafa0e", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "9d40ca15c5bd8c5e53be232c7fbafa0e", new Class[]{String.class}, Integer.TYPE)).intValue() : parseColor(str, -1);
    }

    public static int parseColor(String str, int i2) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i2)}, null, changeQuickRedirect, true, "b0a414f5a9b4dc7b7fc0f940d680525d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str, new Integer(i2)}, null, changeQuickRedirect, true, "b0a414f5a9b4dc7b7fc0f940d680525d", new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB; anything it rejects leaves
        // i2 as the result, so #ff0000 parses while ff0000 without the hash returns the default.
        if (!TextUtils.isEmpty(str)) {
            try {
                i2 = Color.parseColor(str);
            } catch (Exception e2) {
            }
        }
        return i2;
    }

    // Returns 0 when the two values differ by less than 1e-6.
    public static int compareDouble(double d2, double d3) {
        if (PatchProxy.isSupport(new Object[]{new Double(d2), new Double(d3)}, null, changeQuickRedirect, true, "a56ed3b97d126e80032721273195bc2a", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Double(d2), new Double(d3)}, null, changeQuickRedirect, true, "a56ed3b97d126e80032721273195bc2a", new Class[]{Double.TYPE, Double.TYPE}, Integer.TYPE)).intValue();
        }
        double diff = d2 - d3;
        // Outside that band the result is Double.compare's ordering: compareDouble(1.0, 1.0000005)
        // is 0 because the difference is 5e-7, while compareDouble(1.0, 1.00001) is negative.
        return (diff > -1.0E-6d && diff < 1.0E-6d) ? 0 : Double.compare(d2, d3);
    }

    public static void configureWebView(WebView webView) {
        if (PatchProxy.isSupport(new Object[]{webView}, null, changeQuickRedirect, true, "15456376ffefc89368c4fbd001491427", 4611686018427387904L, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView}, null, changeQuickRedirect, true, "15456376ffefc89368c4fbd001491427", new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        // A wide viewport with overview mode opens pages that declare a wider layout zoomed out to
        // the view's width, and zoom support lets users scale them; all settings here apply to
        // every later load in this WebView.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public static double normalizeDouble(double d2) {
        // Rounds through text: the value is formatted by PriceUtils.formatPrice and parsed back,
        // so the result keeps only the precision that formatting keeps, and a failed parse yields
        // 0.0.
        return PatchProxy.isSupport(new Object[]{new Double(d2)}, null, changeQuickRedirect, true, "215a97d3c80b7b8cec6c0278a026a968", 4611686018427387904L, new Class[]{Double.TYPE}, Double.TYPE) ? ((Double) PatchProxy.accessDispatch(new Object[]{new Double(d2)}, null, changeQuickRedirect, true, "215a97d3c80b7b8cec6c0278a026a968", new Class[]{Double.TYPE}, Double.TYPE)).doubleValue() : PriceUtils.parseDoubleOrDefault(PriceUtils.formatPrice(d2), 0.0d);
    }

    public static void pickContact(@NonNull Activity activity, int i2) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(i2)}, null, changeQuickRedirect, true, "12dbd3f90851572cc5461719e3a73f3c", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(i2)}, null, changeQuickRedirect, true, "12dbd3f90851572cc5461719e3a73f3c", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            // The picked contact comes back to the activity's onActivityResult under request code
            // i2; when no picker exists the ActivityNotFoundException is only logged.
            activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), i2);
        } catch (ActivityNotFoundException e2) {
            e2.printStackTrace();
        }
    }

    public static void expandTouchArea(final View view, int i2, int i3, int i4, int i5, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), viewGroup}, null, changeQuickRedirect, true, "3d3aa66c49f599c8f8da1a49f7446fb8", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), viewGroup}, null, changeQuickRedirect, true, "3d3aa66c49f599c8f8da1a49f7446fb8", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, ViewGroup.class}, Void.TYPE);
        } else if (view != null) {
            // Without an explicit container the direct parent is used; the delegate is installed
            // on that container, so only touches the container receives can reach the enlarged
            // area.
            if (viewGroup == null) {
                viewGroup = (ViewGroup) view.getParent();
            }
            if (viewGroup != null) {
                final int extraLeft = i2;
                final int extraTop = i3;
                final int extraRight = i4;
                final int extraBottom = i5;
                final ViewGroup viewGroup2 = viewGroup;
                // The delegate is built in a layout listener, so nothing changes until the
                // container next lays out, and every later layout rebuilds it from the view's
                // current position.
                viewGroup.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        if (PatchProxy.isSupport(new Object[]{v, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), new Integer(i6), new Integer(i7), new Integer(i8)}, this, changeQuickRedirect, false, "3d7753649779b6a0aae354a6e0df0637", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), new Integer(i6), new Integer(i7), new Integer(i8)}, this, changeQuickRedirect, false, "3d7753649779b6a0aae354a6e0df0637", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The rect is the view's bounds in container coordinates grown by the four
                        // extras: a view at (10,10,50,50) with 5 on every side gets a touch rect
                        // of (5,5,55,55).
                        Rect rectInParent = TravelCompatUtils.getRectInParent(view, viewGroup2);
                        rectInParent.left -= extraLeft;
                        rectInParent.top -= extraTop;
                        rectInParent.right += extraRight;
                        rectInParent.bottom += extraBottom;
                        // A container holds only one touch delegate, so enlarging a second child
                        // of the same container replaces the first child's delegate at its next
                        // layout.
                        viewGroup2.setTouchDelegate(new TouchDelegate(rectInParent, view) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // While the view is not VISIBLE the delegate handles nothing, so the
                            // enlarged area cannot trigger an invisible or gone view.
                            @Override
                            public final boolean onTouchEvent(MotionEvent motionEvent) {
                                return PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "9e6dce5b889af972dbca0c1e59a5ad4d", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "9e6dce5b889af972dbca0c1e59a5ad4d", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue() : view.getVisibility() == View.VISIBLE ? super.onTouchEvent(motionEvent) : false;
                            }
                        });
                    }
                });
            }
        }
    }

    public static CharSequence buildColoredText(List<ColorTextUnit> list) {
        // Delegates with a constant default color, used for units whose color string cannot be
        // parsed.
        return PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "6d5c55e300f8d0c349383ecd3011848c", 4611686018427387904L, new Class[]{List.class}, CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "6d5c55e300f8d0c349383ecd3011848c", new Class[]{List.class}, CharSequence.class) : buildColoredTextWithColor(list, -16777216);
    }

    public static CharSequence buildColoredTextWithColor(List<ColorTextUnit> list, int i2) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i2)}, null, changeQuickRedirect, true, "9ff70b514709c3e08cdee35d8dc2b906", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{list, new Integer(i2)}, null, changeQuickRedirect, true, "9ff70b514709c3e08cdee35d8dc2b906", new Class[]{List.class, Integer.TYPE}, CharSequence.class);
        }
        CharSequence charSequence;
        // Returns null, not an empty string, when CollectionUtils2.isEmpty reports the list empty;
        // units that yield null are skipped, so a list of only blank units gives an empty builder.
        if (CollectionUtils2.isEmpty(list)) {
            charSequence = null;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (ColorTextUnit colorTextUnit : list) {
                CharSequence buildColoredUnitWithColor = buildColoredUnitWithColor(colorTextUnit, i2);
                if (buildColoredUnitWithColor != null) {
                    spannableStringBuilder.append(buildColoredUnitWithColor);
                }
            }
            charSequence = spannableStringBuilder;
        }
        return charSequence;
    }

    public static CharSequence buildColoredUnit(ColorTextUnit colorTextUnit) {
        // Same constant default color as buildColoredText, for a single unit.
        return PatchProxy.isSupport(new Object[]{colorTextUnit}, null, changeQuickRedirect, true, "a12de1ace9e2ae334a2bd880dff51334", 4611686018427387904L, new Class[]{ColorTextUnit.class}, CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[]{colorTextUnit}, null, changeQuickRedirect, true, "a12de1ace9e2ae334a2bd880dff51334", new Class[]{ColorTextUnit.class}, CharSequence.class) : buildColoredUnitWithColor(colorTextUnit, -16777216);
    }

    public static CharSequence buildColoredUnitWithColor(ColorTextUnit colorTextUnit, int i2) {
        if (PatchProxy.isSupport(new Object[]{colorTextUnit, new Integer(i2)}, null, changeQuickRedirect, true, "7935ab748b98e77f802fffb204f76512", 4611686018427387904L, new Class[]{ColorTextUnit.class, Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{colorTextUnit, new Integer(i2)}, null, changeQuickRedirect, true, "7935ab748b98e77f802fffb204f76512", new Class[]{ColorTextUnit.class, Integer.TYPE}, CharSequence.class);
        }
        CharSequence charSequence;
        // A null unit or empty text gives null, which buildColoredTextWithColor skips.
        if (colorTextUnit == null || TextUtils.isEmpty(colorTextUnit.text)) {
            charSequence = null;
        } else {
            SpannableString spannableString = new SpannableString(colorTextUnit.text);
            charSequence = spannableString;
            int length = spannableString.length();
            // The fallback i2 is used only when a color string is present but unparsable; a unit
            // with no color gets no span at all and takes the TextView's own color.
            if (!TextUtils.isEmpty(colorTextUnit.color)) {
                spannableString.setSpan(new ForegroundColorSpan(parseColor(colorTextUnit.color, i2)), 0, length, 18);
            }
            if (colorTextUnit.bold) {
                // Bold is applied independently of color, over the same full range.
                spannableString.setSpan(new StyleSpan(1), 0, length, 33);
            }
        }
        return charSequence;
    }

    public static boolean isTextEllipsized(@NonNull TextView textView) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{textView}, null, changeQuickRedirect, true, "89113fcff9e57961a98f6e8585e24a53", 4611686018427387904L, new Class[]{TextView.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView}, null, changeQuickRedirect, true, "89113fcff9e57961a98f6e8585e24a53", new Class[]{TextView.class}, Boolean.TYPE)).booleanValue();
        }
        // Before the view's first layout getLayout is null and the result is false; after layout
        // only the last line's ellipsis count is checked.
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                return z;
            }
        }
        z = false;
        return z;
    }

    public static CharSequence strikeThrough(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, null, changeQuickRedirect, true, "f876790369a8f4871ec2d7d096609034", 4611686018427387904L, new Class[]{CharSequence.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{charSequence}, null, changeQuickRedirect, true, "f876790369a8f4871ec2d7d096609034", new Class[]{CharSequence.class}, CharSequence.class);
        } else if (TextUtils.isEmpty(charSequence)) {
            return charSequence;
        } else {
            // A new SpannableString is built from the input, which keeps the spans the input
            // already has and leaves the original object unchanged.
            SpannableString spannableString = new SpannableString(charSequence);
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 33);
            return spannableString;
        }
    }

    public static int blendColor(int i2, int i3, float f2) {
        // Each channel, alpha included, moves linearly from i2 at f2 = 0 to i3 at f2 = 1 and is
        // then truncated and masked to 0..255, so halfway between alpha 255 and 0 gives 127. A
        // value of f2 outside 0..1 extrapolates, and the mask wraps the result instead of clamping
        // it.
        return PatchProxy.isSupport(new Object[]{new Integer(i2), new Integer(i3), new Float(f2)}, null, changeQuickRedirect, true, "ce20c54155d9fc8e990e31d18a8df049", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i2), new Integer(i3), new Float(f2)}, null, changeQuickRedirect, true, "ce20c54155d9fc8e990e31d18a8df049", new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE)).intValue() : Color.argb(((int) ((((float) Color.alpha(i2)) * (1.0f - f2)) + (((float) Color.alpha(i3)) * f2))) & 255, ((int) ((((float) Color.red(i2)) * (1.0f - f2)) + (((float) Color.red(i3)) * f2))) & 255, ((int) ((((float) Color.green(i2)) * (1.0f - f2)) + (((float) Color.green(i3)) * f2))) & 255, ((int) ((((float) Color.blue(i2)) * (1.0f - f2)) + (((float) Color.blue(i3)) * f2))) & 255);
    }

    public static boolean isPointInView(View view, float f2, float f3) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(f2), new Float(f3)}, null, changeQuickRedirect, true, "7c0e6c69b0539f529c1ce68a2d2f84ff", 4611686018427387904L, new Class[]{View.class, Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Float(f2), new Float(f3)}, null, changeQuickRedirect, true, "7c0e6c69b0539f529c1ce68a2d2f84ff", new Class[]{View.class, Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (view == null) {
            return false;
        } else {
            // getHitRect gives the view's bounds in its parent's coordinates, so the point must be
            // in the parent's space; coordinates are truncated toward zero, so 9.9 tests as 9.
            Rect rect = new Rect();
            view.getHitRect(rect);
            return rect.contains((int) f2, (int) f3);
        }
    }

    public static <ITEM> String joinItems(List<ITEM> list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, null, changeQuickRedirect, true, "18812527e00c51043654ee2f2b5290c6", 4611686018427387904L, new Class[]{List.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list, str}, null, changeQuickRedirect, true, "18812527e00c51043654ee2f2b5290c6", new Class[]{List.class, String.class}, String.class);
        } else if (PatchProxy.isSupport(new Object[]{list, str, null}, null, changeQuickRedirect, true, "5f9ea4ee03091efe94964fdf598ede1b", 4611686018427387904L, new Class[]{List.class, String.class, ItemConverter.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list, str, null}, null, changeQuickRedirect, true, "5f9ea4ee03091efe94964fdf598ede1b", new Class[]{List.class, String.class, ItemConverter.class}, String.class);
        } else if (CollectionUtils2.isEmpty(list)) {
            return null;
        } else {
            if (str == null) {
                str = "";
            }
            // Items are turned into text with String.valueOf, which calls their toString.
            ItemConverter itemConverter = new ItemConverter() {
                @Override
                public String convert(Object item) {
                    return String.valueOf(item);
                }
            };
            // Every item is preceded by the separator and the leading one is cut off at the end:
            // items a and b with a comma build ,a,b and return a,b. A null separator becomes the
            // empty string, and null items appear as null through String.valueOf.
            StringBuilder stringBuilder = new StringBuilder();
            for (ITEM item : list) {
                stringBuilder.append(str);
                stringBuilder.append(itemConverter.convert(item));
            }
            return stringBuilder.substring(str.length());
        }
    }

    public static Bitmap captureBitmap(View view) {
        Bitmap bitmap = null;
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "8844968f12eaecf60249c7bad942d6ed", 4611686018427387904L, new Class[]{View.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "8844968f12eaecf60249c7bad942d6ed", new Class[]{View.class}, Bitmap.class);
        } else if (view == null) {
            return null;
        } else {
            // Measuring with UNSPECIFIED lets the view take its full desired size regardless of
            // any parent limit, and the measure and layout below replace the view's current
            // bounds.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.requestLayout();
            view.measure(makeMeasureSpec, makeMeasureSpec);
            int measuredHeight = view.getMeasuredHeight();
            int measuredWidth = view.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int i2 = 0;
            int i3 = 0;
            // Only left and top margins move the layout origin; they shift the view's position but
            // not the captured size, since the bitmap uses getWidth and getHeight.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                i2 = 0 + marginLayoutParams.leftMargin;
                i3 = 0 + marginLayoutParams.topMargin;
            }
            view.layout(i2, i3, measuredWidth + i2, measuredHeight + i3);
            // Pre-draw callbacks are run by hand before drawing, so views that prepare themselves
            // in onPreDraw are ready for the capture.
            dispatchPreDraw(view);
            // The bitmap matches the laid-out size; a view that measures to zero width or height
            // makes createBitmap throw IllegalArgumentException.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
    }

    private static void dispatchPreDraw(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "02c3d4994b10a0390b3bddcd457c32bb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "02c3d4994b10a0390b3bddcd457c32bb", new Class[]{View.class}, Void.TYPE);
            return;
        }
        ViewTreeObserver.OnPreDrawListener onPreDrawListener;
        // Depth-first: a view's own onPreDraw runs before those of its children, and the boolean
        // each one returns is ignored.
        if (view instanceof ViewTreeObserver.OnPreDrawListener) {
            onPreDrawListener = (ViewTreeObserver.OnPreDrawListener) view;
            onPreDrawListener.onPreDraw();
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                dispatchPreDraw(viewGroup.getChildAt(i2));
            }
        }
    }

    public static void remeasureListView(ListView listView) {
        if (PatchProxy.isSupport(new Object[]{listView}, null, changeQuickRedirect, true, "04fab56b2e7f128b6f12e9eafd5976af", 4611686018427387904L, new Class[]{ListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listView}, null, changeQuickRedirect, true, "04fab56b2e7f128b6f12e9eafd5976af", new Class[]{ListView.class}, Void.TYPE);
        } else if (listView != null) {
            // Re-measures at exactly the current measured size and re-lays out at the current
            // bounds, so the list refreshes its children at once without changing its own size.
            listView.requestLayout();
            listView.measure(View.MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(listView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            listView.layout(listView.getLeft(), listView.getTop(), listView.getRight(), listView.getBottom());
        }
    }

    public static int getRectTop(View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, viewGroup}, null, changeQuickRedirect, true, "181178a89b72205496399faf592b286f", 4611686018427387904L, new Class[]{View.class, ViewGroup.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{view, viewGroup}, null, changeQuickRedirect, true, "181178a89b72205496399faf592b286f", new Class[]{View.class, ViewGroup.class}, Integer.TYPE)).intValue();
        }
        Rect rectInParent = getRectInParent(view, viewGroup);
        // -1 stands for a null argument or a view that is not inside viewGroup.
        return rectInParent != null ? rectInParent.top : -1;
    }

    public static Rect getRectInParent(View view, ViewGroup viewGroup) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{view, viewGroup}, null, changeQuickRedirect, true, "a32e0b864e863d59b2c996ceb9f3eca2", 4611686018427387904L, new Class[]{View.class, ViewGroup.class}, Rect.class)) {
            return (Rect) PatchProxy.accessDispatch(new Object[]{view, viewGroup}, null, changeQuickRedirect, true, "a32e0b864e863d59b2c996ceb9f3eca2", new Class[]{View.class, ViewGroup.class}, Rect.class);
        }
        // This inner PatchProxy check covers the descendant test that follows.
        if (PatchProxy.isSupport(new Object[]{view, viewGroup}, null, changeQuickRedirect, true, "23be9018cab30b28a3f3727fe458c4b8", 4611686018427387904L, new Class[]{View.class, ViewGroup.class}, Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{view, viewGroup}, null, changeQuickRedirect, true, "23be9018cab30b28a3f3727fe458c4b8", new Class[]{View.class, ViewGroup.class}, Boolean.TYPE)).booleanValue();
        } else if (view == null || viewGroup == null) {
            z = false;
        } else {
            // The view must be a descendant of viewGroup.
            ViewParent parent = view.getParent();
            while (parent instanceof ViewGroup && parent != viewGroup) {
                parent = parent.getParent();
            }
            // Reaching viewGroup means the view lies inside it; a walk that ends at a parent which
            // is not a ViewGroup leaves z false.
            if (parent == viewGroup) {
                z = true;
            }
        }
        if (z) {
            try {
                Rect rect = new Rect();
                rect.setEmpty();
                // Starting from an empty rect at the view's own origin,
                // offsetDescendantRectToMyCoords gives the view's top-left in viewGroup
                // coordinates, adding each position and scroll offset along the path.
                viewGroup.offsetDescendantRectToMyCoords(view, rect);
                // Size comes from the measured dimensions, not getWidth and getHeight, so it
                // reflects the last measure even before a layout has run.
                rect.right = rect.left + view.getMeasuredWidth();
                rect.bottom = rect.top + view.getMeasuredHeight();
                return rect;
            } catch (Exception e2) {
                // Failures are logged and end in null, the same result as for a view outside
                // viewGroup.
                e2.printStackTrace();
            }
        }
        return null;
    }

    public static Bitmap loadBitmap(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "c6a6eed2c0220e253c163856731dd449", 4611686018427387904L, new Class[]{Context.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "c6a6eed2c0220e253c163856731dd449", new Class[]{Context.class, String.class}, Bitmap.class);
        }
        // Empty URLs become null through sanitizeUrl; Picasso's get() then loads synchronously and
        // must not run on the main thread, and an IOException is logged and gives null.
        str = sanitizeUrl(str);
        Bitmap bitmap = null;
        try {
            bitmap = Picasso.with(context).load(str).get();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return bitmap;
    }

    public static String sanitizeUrl(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "71ffd55aba987170da287c2e589cadae", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "71ffd55aba987170da287c2e589cadae", new Class[]{String.class}, String.class) : nullIfEmpty(str);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Uses a private preferences file named after the app's package, so every caller in that
        // package shares one store; a null context gives null.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "71947a8d8ad1fb6b0a4901e98ef96790", 4611686018427387904L, new Class[]{Context.class}, SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "71947a8d8ad1fb6b0a4901e98ef96790", new Class[]{Context.class}, SharedPreferences.class) : context != null ? context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE) : null;
    }

    public static int getStatusBarHeight(Context context) {
        int i2 = 0;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fc15766bd346aee29da596014e935bf5", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fc15766bd346aee29da596014e935bf5", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        if (context != null) {
            // Looks up the platform's status_bar_height dimension through Transformer; an id of 0
            // or less, or a null context, leaves the result at 0.
            int resources_getIdentifier = Transformer.resources_getIdentifier(context.getResources(), "status_bar_height", "dimen", "android", "com.meituan.android.travel", TravelCompatUtils.class.getClassLoader());
            if (resources_getIdentifier > 0) {
                i2 = context.getResources().getDimensionPixelSize(resources_getIdentifier);
            }
        }
        return i2;
    }

    /**
     * On API 19 and above this makes the status bar translucent and sets up a SystemBarTintManager
     * with a constant tint color at full alpha; older releases or any exception return null, so
     * callers must check before using the manager.
     */
    @TargetApi(19)
    public static SystemBarTintManager createSystemBarTint(Activity activity, int i2) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(1)}, null, changeQuickRedirect, true, "477273718dbe168be924d8391ddef2c4", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE}, SystemBarTintManager.class)) {
            return (SystemBarTintManager) PatchProxy.accessDispatch(new Object[]{activity, new Integer(1)}, null, changeQuickRedirect, true, "477273718dbe168be924d8391ddef2c4", new Class[]{Activity.class, Integer.TYPE}, SystemBarTintManager.class);
        }
        SystemBarTintManager aVar = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                aVar = new SystemBarTintManager(activity);
                aVar.setStatusBarTintEnabled(true);
                aVar.setStatusBarTintColor(-5197648);
                aVar.setStatusBarAlpha(1.0f);
            }
        } catch (Exception e2) {
        }
        return aVar;
    }

    public static ColorStateList createColorStateList(int i2, int i3) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), new Integer(i3)}, null, changeQuickRedirect, true, "bdb2beeb12612b44d9589f8ac5f19a77", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, ColorStateList.class)) {
            return (ColorStateList) PatchProxy.accessDispatch(new Object[]{new Integer(i2), new Integer(i3)}, null, changeQuickRedirect, true, "bdb2beeb12612b44d9589f8ac5f19a77", new Class[]{Integer.TYPE, Integer.TYPE}, ColorStateList.class);
        }
        // State specs are matched in order and the empty spec matches every state, so the selected
        // row must come first: selected views get i3 and all others i2, while swapped rows would
        // make i2 win every time.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]}, new int[]{i3, i2});
    }

    public static int getInt(String str) {
        // Returns -1 for empty or non-numeric text and also for the text -1 itself, so callers
        // cannot tell those cases apart.
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "227e76b414c87223b2bd1b527d53a9c1", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "227e76b414c87223b2bd1b527d53a9c1", new Class[]{String.class}, Integer.TYPE)).intValue() : parseInt(str, -1);
    }

    public static int parseInt(String str, int i2) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(-1)}, null, changeQuickRedirect, true, "c81a5332727a45e10627ac51a2bb82dc", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str, new Integer(-1)}, null, changeQuickRedirect, true, "c81a5332727a45e10627ac51a2bb82dc", new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (TextUtils.isEmpty(str)) {
            return -1;
        } else {
            // Values outside the int range, such as 2147483648, throw NumberFormatException here
            // and also give -1.
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e2) {
                return -1;
            }
        }
    }

    public static long getLong(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "89229c936f52363b14abc71797ac052d", 4611686018427387904L, new Class[]{String.class}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "89229c936f52363b14abc71797ac052d", new Class[]{String.class}, Long.TYPE)).longValue() : parseLong(str, -1);
    }

    public static long parseLong(String str, long j) {
        if (PatchProxy.isSupport(new Object[]{str, new Long(-1)}, null, changeQuickRedirect, true, "905292114c3108046bedad71a1447e90", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{str, new Long(-1)}, null, changeQuickRedirect, true, "905292114c3108046bedad71a1447e90", new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        }
        long j2 = -1;
        // Empty, non-numeric and out-of-range text leave the result at -1, the same result as
        // parsing -1 itself.
        if (!TextUtils.isEmpty(str)) {
            try {
                j2 = Long.parseLong(str);
            } catch (NumberFormatException e2) {
            }
        }
        return j2;
    }

    public static boolean isWithinThreeDays(int i2, long j) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), new Long(j)}, null, changeQuickRedirect, true, "8afdf069da8ff66ee1f3eb52e7d2cd92", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i2), new Long(j)}, null, changeQuickRedirect, true, "8afdf069da8ff66ee1f3eb52e7d2cd92", new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (i2 != 0) {
            return false;
        } else {
            long a2 = ServerTime.currentTimeMillis();
            // j must lie strictly after ServerTime.currentTimeMillis() and less than 259200000 ms
            // ahead of it: with the clock at 1000, j = 1000 gives false and j = 1000 + 259199999
            // gives true.
            if (j <= a2 || j - a2 >= 259200000) {
                z = false;
            }
            return z;
        }
    }

    public static String getLocationString(Location location) {
        // A null location gives the empty string, otherwise the same lat,lng text as formatLatLng.
        return PatchProxy.isSupport(new Object[]{location}, null, changeQuickRedirect, true, "478f618c16b7ea8d4cc6067f82cd27bd", 4611686018427387904L, new Class[]{Location.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{location}, null, changeQuickRedirect, true, "478f618c16b7ea8d4cc6067f82cd27bd", new Class[]{Location.class}, String.class) : location == null ? "" : formatLatLng(location.getLatitude(), location.getLongitude());
    }

    public static String formatLatLng(double d2, double d3) {
        // Locale.US makes the decimal mark a point, so the only comma is the separator and
        // isValidLatLng can split the result; %f prints six decimals, so (39.9, 116.4) becomes
        // 39.900000,116.400000.
        return PatchProxy.isSupport(new Object[]{new Double(d2), new Double(d3)}, null, changeQuickRedirect, true, "2c19dd405ad45f5a488305f06d190d9e", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Double(d2), new Double(d3)}, null, changeQuickRedirect, true, "2c19dd405ad45f5a488305f06d190d9e", new Class[]{Double.TYPE, Double.TYPE}, String.class) : String.format(Locale.US, "%f,%f", new Object[]{Double.valueOf(d2), Double.valueOf(d3)});
    }

    // Drops the size placeholder and, where supported, requests the WebP variant from the image hosts.
    public static String optimizeImageUrl(String str) {
        String url;
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "16ed60c54147566c6c2ab0e1ed08f04d", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            url = (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "16ed60c54147566c6c2ab0e1ed08f04d", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(str)) {
            // Empty input gives the empty string, never null.
            url = "";
        } else {
            // The literal segment /w.h/ collapses to a single slash, so .../w.h/a.jpg becomes
            // .../a.jpg.
            url = str.replace("/w.h/", "/");
            if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "c3409978f8e1735a57ddf1ff464cd229", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                url = (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "c3409978f8e1735a57ddf1ff464cd229", new Class[]{String.class}, String.class);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !"Nokia_X".equals(Build.MODEL)) {
                if (TextUtils.isEmpty(url)) {
                    url = "";
                } else if (!url.toLowerCase().endsWith(".webp")) {
                    String host = Uri.parse(url).getHost();
                    if (!TextUtils.isEmpty(host) && (host.contains("p0.cdn.example") || host.contains("p1.cdn.example") || host.contains("img.cdn.example"))) {
                        url = url + ".webp";
                    }
                }
            }
        }
        return url;
    }

    public static boolean isViewVisible(View view) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "8b0029eca6ad0a56ea0307d324e52fe0", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "8b0029eca6ad0a56ea0307d324e52fe0", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        } else if (view != null) {
            // getLocalVisibleRect is true when any part of the view is visible on screen and false
            // when it is fully clipped, scrolled away or detached.
            visibleRect.setEmpty();
            z = view.getLocalVisibleRect(visibleRect);
        }
        return z;
    }

    public static void showDialogSafely(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, changeQuickRedirect, true, "d4fdaedc9a41238b9fd47480121d7416", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, changeQuickRedirect, true, "d4fdaedc9a41238b9fd47480121d7416", new Class[]{Dialog.class}, Void.TYPE);
        } else if (dialog != null) {
            // Dialog wraps the context it is given in a ContextThemeWrapper, so one level is
            // unwrapped to reach the activity; only an Activity that is not finishing gets the
            // dialog shown, and any other context skips it silently.
            Context context = dialog.getContext();
            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            }
            if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
    }

    public static void openUrlForResult(Context context, int i2, String str) {
        // Only an Activity context and a non-empty URL start anything; the intent comes from
        // UriUtils.UriIntentBuilder and the result returns to onActivityResult under request code
        // 100.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(100), str}, null, changeQuickRedirect, true, "e49a36795332619d21e14bcf17d49770", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(100), str}, null, changeQuickRedirect, true, "e49a36795332619d21e14bcf17d49770", new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str) && (context instanceof Activity)) {
            ((Activity) context).startActivityForResult(new UriUtils.UriIntentBuilder(Uri.parse(str)).buildIntent(), 100);
        }
    }

    @TargetApi(19)
    public static void setStatusBarAlpha(int i2, SystemBarTintManager aVar) {
        int i3 = 1;
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), aVar}, null, changeQuickRedirect, true, "e03cbd330d39234cf9ca082cd9f89592", 4611686018427387904L, new Class[]{Integer.TYPE, SystemBarTintManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i2), aVar}, null, changeQuickRedirect, true, "e03cbd330d39234cf9ca082cd9f89592", new Class[]{Integer.TYPE, SystemBarTintManager.class}, Void.TYPE);
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                aVar.setStatusBarTintColor(-5197648);
                // i3 clamps i2 to 0 or 1: negative values give 0, 0 and 1 pass through and
                // anything above 1 stays at 1, so 5 gives full alpha; a null manager or a failure
                // in the tint calls ends in the empty catch.
                if (i2 < 0) {
                    i3 = 0;
                } else if (i2 <= 1) {
                    i3 = i2;
                }
                aVar.setStatusBarAlpha((float) i3);
            }
        } catch (Exception e2) {
        }
    }

    public static boolean isFastClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a79be1e5cb441800b85f21f00f81ae35", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a79be1e5cb441800b85f21f00f81ae35", new Class[0], Boolean.TYPE)).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime is updated on every call, even when true is returned, so the 800 ms window
        // restarts each time: first calls at 10000, 10500 and 11200 give false, true and true,
        // because 11200 - 10500 = 700.
        boolean z = currentTimeMillis - lastClickTime < 800;
        lastClickTime = currentTimeMillis;
        return z;
    }

    // Clears the InputMethodManager's references to views of this context so they can be collected.
    public static void hideSoftInput(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c8a15fa069970720775e9ffc5de475ce", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c8a15fa069970720775e9ffc5de475ce", new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, null, context, "input_method");
            // The manager is fetched through getSystemServiceAdvice with a join point built from
            // ajc$tjp_0, so ajc$preClinit must already have run; input_method is not a rerouted
            // name, so the plain lookup on context is used.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemServiceAdvice(context, "input_method", makeJP, CallAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
            if (inputMethodManager != null) {
                // Fields are read by reflection from the manager's own class; a name that class
                // does not declare throws, is logged, and the loop moves to the next name.
                for (String str : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
                    try {
                        Field declaredField = inputMethodManager.getClass().getDeclaredField(str);
                        if (!declaredField.isAccessible()) {
                            declaredField.setAccessible(true);
                        }
                        Object obj = declaredField.get(inputMethodManager);
                        if (obj != null && (obj instanceof View)) {
                            // A held view of this context is cleared; the first held view of
                            // another context ends the whole method and leaves later fields as
                            // they are, while null or non-View values are passed over.
                            if (((View) obj).getContext() == context) {
                                declaredField.set(inputMethodManager, null);
                            } else {
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }

    private static final Object getSystemServiceOriginal(Context context, String name, JoinPoint joinPoint) {
        // The plain lookup that getSystemServiceAdvice falls back to; the join point argument is
        // not used.
        return context.getSystemService(name);
    }

    public static int convertDpToPx(int dp) {
        // Uses the app-wide context from ContextSingleton, so no caller context is needed and the
        // result follows that context's display metrics.
        return PatchProxy.isSupport(new Object[]{new Integer(dp)}, null, changeQuickRedirect, true, "a1ce38e39d696c9d1099ae78ab456220", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dp)}, null, changeQuickRedirect, true, "a1ce38e39d696c9d1099ae78ab456220", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue()
                : DisplayUtils.dp2px(ContextSingleton.getInstance(), dp);
    }

    public static int spToPx(Context context, float sp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 13 sp at a
        // scaledDensity of 2.75 is 35.75, plus 0.5 is 36.25, cast to 36; scaledDensity includes
        // the user's font scale, unlike density.
        return PatchProxy.isSupport(new Object[]{context, new Float(sp)}, null, changeQuickRedirect, true, "26e1e8c94a9c0fcbcbbcc7b1cf8e1e1a", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(sp)}, null, changeQuickRedirect, true, "26e1e8c94a9c0fcbcbbcc7b1cf8e1e1a", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue()
                : (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void styleTextView(TextView textView, int textSize, int textColor) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(13), new Integer(textColor)}, null, changeQuickRedirect, true, "e0d6d5e192bd931207cd079aae92b7d9", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(13), new Integer(textColor)}, null, changeQuickRedirect, true, "e0d6d5e192bd931207cd079aae92b7d9", new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{textView, new Integer(13), new Integer(textColor), new Integer(1)}, null, changeQuickRedirect, true, "ad27bd94a9dcad36974bf4a28d5e5939", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(13), new Integer(textColor), new Integer(1)}, null, changeQuickRedirect, true, "ad27bd94a9dcad36974bf4a28d5e5939", new Class[]{TextView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // setTextSize(float) takes scaled pixels, so the size follows the user's font scale;
            // the other settings give one centred line that ends in an ellipsis when cut, with no
            // extra font padding.
            textView.setTextSize(13.0f);
            textView.setTextColor(textColor);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setIncludeFontPadding(false);
            textView.setGravity(Gravity.CENTER);
        }
    }

    public static boolean isValidLatLng(String str) {
        boolean booleanValue;
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "9c9f36be17f62a57f360bcb6d00bd857", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            booleanValue = ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "9c9f36be17f62a57f360bcb6d00bd857", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (str == null) {
            booleanValue = false;
        } else {
            // Expects lat,lng as formatLatLng writes it. Fewer than two fields or an empty first
            // or second field fails, and fields after the second are ignored, so 1,2,3 passes.
            // split drops trailing empty fields, so 1, fails.
            String[] split = str.split(",");
            if (split.length < 2) {
                booleanValue = false;
            } else if (TextUtils.equals("", split[0]) || TextUtils.equals("", split[1])) {
                booleanValue = false;
            } else {
                double doubleValue;
                double doubleValue2;
                // Fields Double.valueOf cannot parse, such as a,1, fail through the catch.
                try {
                    doubleValue = Double.valueOf(split[0]).doubleValue();
                    doubleValue2 = Double.valueOf(split[1]).doubleValue();
                } catch (Exception e2) {
                    return false;
                }
                // After parsing, only the exact pair 0,0 is rejected: 0.0,5 passes while 0,0 and
                // 0.0,-0.0 fail, since -0.0 equals 0.0.
                booleanValue = PatchProxy.isSupport(new Object[]{new Double(doubleValue), new Double(doubleValue2)}, null, changeQuickRedirect, true, "a7a5c6e0ac9d3e5dc4a211ec9208e6cb", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(doubleValue), new Double(doubleValue2)}, null, changeQuickRedirect, true, "a7a5c6e0ac9d3e5dc4a211ec9208e6cb", new Class[]{Double.TYPE, Double.TYPE}, Boolean.TYPE)).booleanValue() : (doubleValue != 0.0d || doubleValue2 != 0.0d);
            }
        }
        return booleanValue;
    }

    public static int findPositionBelow(RecyclerView recyclerView, int startPosition, int y) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(startPosition), new Integer(y)}, null, changeQuickRedirect, true, "5fcc148c24308f36ade53675c0320eb6", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(startPosition), new Integer(y)}, null, changeQuickRedirect, true, "5fcc148c24308f36ade53675c0320eb6", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (recyclerView == null) {
            return startPosition;
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Scans upward from startPosition and returns the first position whose decorated
            // bottom lies below y: bottoms of 100, 200 and 300 from position 0 with y = 150 give
            // 1. A null RecyclerView, a position with no attached view, or running out of items
            // all return startPosition unchanged.
            int i2 = startPosition;
            while (i2 < layoutManager.getItemCount()) {
                View findViewByPosition = layoutManager.findViewByPosition(i2);
                if (findViewByPosition == null) {
                    return startPosition;
                } else if (layoutManager.getDecoratedBottom(findViewByPosition) > y) {
                    return i2;
                } else {
                    i2++;
                }
            }
            return startPosition;
        }
    }

    public static void setHtmlText(String str, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{str, textView}, null, changeQuickRedirect, true, "f786fe9056e9f77caabdd486f32dc40f", 4611686018427387904L, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, textView}, null, changeQuickRedirect, true, "f786fe9056e9f77caabdd486f32dc40f", new Class[]{String.class, TextView.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            // Empty or null text leaves the TextView's current text in place rather than clearing
            // it; API 24 and above use the flag-taking fromHtml overload, older releases the
            // single-argument form.
            textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(str, 63) : Html.fromHtml(str));
        }
    }

    public static String stripHtml(String html) {
        // Returns the plain text of the parsed HTML with tags and styling dropped, so <b>Hi</b>
        // gives Hi; empty or null input gives the empty string.
        return PatchProxy.isSupport(new Object[]{html}, null, changeQuickRedirect, true, "2a61d94ad772f00c9427ba44988bf6a7", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{html}, null, changeQuickRedirect, true, "2a61d94ad772f00c9427ba44988bf6a7", new Class[]{String.class}, String.class) : TextUtils.isEmpty(html) ? "" : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, 63) : Html.fromHtml(html)).toString();
    }
}
