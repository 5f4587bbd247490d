/*
 * Extends EditText with a clear icon in the right compound-drawable slot and an option to strip
 * spaces from pasted text. updateClearButton swaps between the icon and an invisible placeholder
 * of the same size, depending on whether the text is empty. A text watcher, the focus listener and
 * the touch handler all rerun it, and clearShown records which drawable is showing.
 * dispatchTouchEvent clears the text when a lift lands on the icon, and onTextContextMenuItem
 * rewrites the clipboard before a paste when deletePasteSpace is on.
 */
package com.meituan.android.travel.widgets;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ValidateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditTextWithClearButton extends EditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The static description of the getSystemService call site. ajc$preClinit fills it from the
     * static initializer, and onTextContextMenuItem builds its runtime join point from it.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint = null;
    private Drawable clearIcon;
    /**
     * True while clearIcon occupies the right slot; the touch handler only clears the text when
     * this is set.
     */
    private boolean clearShown;
    /**
     * Draws nothing but takes clearIcon's bounds. The right slot therefore reserves the same width
     * whether or not the icon shows, and the text does not shift when the icon toggles.
     */
    private Drawable blankDrawable;
    /**
     * These listeners are set through the setMt methods and run alongside the built-in clear logic
     * rather than replacing it.
     */
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusListener;
    /**
     * When true, a paste goes through the space-stripping path in onTextContextMenuItem; it is
     * false by default.
     */
    private boolean deletePasteSpace;
    private int defaultState;
    private int extraState;
    private int spacing;

    public EditTextWithClearButton(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f3a5ade1984b9fa1a6e44eb8df5c1fc6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f3a5ade1984b9fa1a6e44eb8df5c1fc6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The default icon is loaded before initClearButton, which reads its intrinsic size to set
        // the bounds.
        this.clearIcon = this.getResources().getDrawable(R.drawable.trip_travel__ic_edit_text_clear_button);
        this.deletePasteSpace = false;
        this.defaultState = 0;
        this.extraState = 1;
        this.spacing = 3;
        this.initClearButton();
    }

    /**
     * dispatchTouchEvent calls this listener before the clear-button check and ignores its return
     * value, so the listener cannot consume the event.
     */
    public void setMtOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * Stored rather than passed to setOnFocusChangeListener, because that slot holds the view's
     * own listener; that listener calls this one first and then refreshes the icon.
     */
    public void setMtOnFocusListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    /**
     * Sets the icon bounds and the placeholder and applies the current icon state. It then
     * registers the text watcher and focus listener that keep the icon current.
     */
    private void initClearButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acad6662ee6188e31d9650ba2350a2d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acad6662ee6188e31d9650ba2350a2d8", new Class[0], Void.TYPE);
            return;
        }
        // Compound drawables need explicit bounds, so the intrinsic size is used; for example, a
        // 48x48 icon gets the bounds (0,0,48,48).
        this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        this.blankDrawable = new Drawable() {
            @Override
            public final void draw(Canvas canvas) {
            }

            @Override
            public final void setAlpha(int alpha) {
            }

            @Override
            public final void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public final int getOpacity() {
                return 0;
            }
        };
        this.blankDrawable.setBounds(this.clearIcon.getBounds());
        // Runs once right away, so the initial text, empty or not, gets the matching drawable
        // before any edit or focus change.
        this.updateClearButton();
        this.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "b82d83bb502edbf834dc9761343d82f5", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "b82d83bb502edbf834dc9761343d82f5", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Every finished edit checks the text again, so typing the first character shows
                // the icon and deleting the last one hides it.
                EditTextWithClearButton.refreshClearButton(EditTextWithClearButton.this);
            }
        });
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "98a4367315d2d8980a7de79c08674695", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "98a4367315d2d8980a7de79c08674695", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // The external focus listener runs before the icon refresh, and only when one has
                // been set.
                if (EditTextWithClearButton.getFocusListener(EditTextWithClearButton.this) != null) {
                    EditTextWithClearButton.getFocusListener(EditTextWithClearButton.this).onFocusChange(view, hasFocus);
                }
                EditTextWithClearButton.refreshClearButton(EditTextWithClearButton.this);
            }
        });
    }

    private void updateClearButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adf8c33c144a4b6dc62f9e728281bfcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adf8c33c144a4b6dc62f9e728281bfcd", new Class[0], Void.TYPE);
            return;
        }
        // Only the right slot changes; the left, top and bottom drawables are read back and passed
        // through unchanged.
        if (!TextUtils.isEmpty(this.getText().toString())) {
            this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], this.clearIcon, this.getCompoundDrawables()[3]);
            this.clearShown = true;
        } else {
            this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], this.blankDrawable, this.getCompoundDrawables()[3]);
            this.clearShown = false;
        }
    }

    /**
     * Loads the given resource as the clear icon and falls back to the default icon if loading
     * throws. In either case, initClearButton then reapplies the bounds, the placeholder and the
     * listeners.
     */
    public void setClearButton(int resID) {
        if (PatchProxy.isSupport(new Object[]{resID}, this, changeQuickRedirect, false, "afa234e5806ac302590ccb6fc30bff26", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resID}, this, changeQuickRedirect, false, "afa234e5806ac302590ccb6fc30bff26", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.clearIcon = this.getResources().getDrawable(resID);
        } catch (Exception e) {
            this.clearIcon = this.getResources().getDrawable(R.drawable.trip_travel__ic_edit_text_clear_button);
        } finally {
            this.initClearButton();
        }

    }

    public void setDeletePasteSpace(boolean delPasteSpace) {
        this.deletePasteSpace = delPasteSpace;
    }

    /**
     * Runs the external touch listener and clears the text when a lift lands on the visible icon.
     * It then passes the event to EditText, so normal cursor and focus handling still happen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a4a391b0074e2366460f67b7e5e09318", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a4a391b0074e2366460f67b7e5e09318", new Class[]{MotionEvent.class}, Boolean.TYPE);
        } else {
            // A second guard around the listener and clear-button step. When it redirects, only
            // that step is replaced, and super.dispatchTouchEvent still runs.
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "93a2beead59b98d08d80013a0ada0e54", 4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "93a2beead59b98d08d80013a0ada0e54", new Class[]{MotionEvent.class}, Void.TYPE);
            } else {
                if (this.touchListener != null) {
                    this.touchListener.onTouch(this, event);
                }

                // The hit test uses only the x coordinate. With a width of 600, right padding of
                // 20 and a 40-wide icon, any event with action code 1 at x above 540 clears the
                // text. Requiring clearShown keeps taps on the blank placeholder from clearing
                // anything.
                if (this.getCompoundDrawables()[2] != null && event.getAction() == 1 && this.clearShown && event.getX() > (float)(this.getWidth() - this.getPaddingRight() - this.clearIcon.getIntrinsicWidth())) {
                    this.setText("");
                    // The icon is refreshed here directly as well as through the text watcher, so
                    // clearShown is already false before the event reaches EditText.
                    this.updateClearButton();
                }
            }

            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * These static accessors let the anonymous listeners above reach the private state of the
     * enclosing view.
     */
    private static OnFocusChangeListener getFocusListener(EditTextWithClearButton button) {
        return button.focusListener;
    }

    private static void refreshClearButton(EditTextWithClearButton button) {
        button.updateClearButton();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "3fe10e0bddb4eb285d5bdaf925702506", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "3fe10e0bddb4eb285d5bdaf925702506", new Class[]{Integer.TYPE}, Boolean.TYPE);
        } else {
            // The rewrite only happens for the menu item id checked here, and only when
            // deletePasteSpace is set; other menu actions go straight to EditText.
            if (this.deletePasteSpace && (id == 16908322)) {
                Context context = this.getContext();
                JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, context, "clipboard");
                // The clipboard service comes through the aspect's advice, using a join point
                // whose target is the context and whose argument is the service name.
                ClipboardManager clipboard = (ClipboardManager) getSystemServiceAdvice(this, context, "clipboard", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                String contents = this.getContents(clipboard);
                String text = ValidateUtils.removeSpaces(contents);
                // The clipboard is overwritten only when stripping leaves some text. Super then
                // pastes from the clipboard, so the stripped text is what gets inserted, and the
                // clipboard keeps it afterwards.
                if (!TextUtils.isEmpty(text)) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                }
            }

            return super.onTextContextMenuItem(id);
        }
    }

    /**
     * Reads the first clip item as text; returns null when there is no clip or the clip has no
     * items.
     */
    private String getContents(ClipboardManager clipboardManager) {
        if (PatchProxy.isSupport(new Object[]{clipboardManager}, this, changeQuickRedirect, false, "90c635b1a722efd1ce70ca367a15dc12", 4611686018427387904L, new Class[]{ClipboardManager.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{clipboardManager}, this, changeQuickRedirect, false, "90c635b1a722efd1ce70ca367a15dc12", new Class[]{ClipboardManager.class}, String.class);
        } else {
            ClipData data = clipboardManager.getPrimaryClip();
            return data != null && data.getItemCount() > 0 ? data.getItemAt(0).coerceToText(this.getContext()).toString() : null;
        }
    }

    /**
     * Builds the static part that describes the getSystemService call, so later join points can
     * refer to it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EditTextWithClearButton.java", EditTextWithClearButton.class);
        getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 231);
    }

    /**
     * Around-advice for getSystemService. When the target is not the Application and the first
     * argument names the connectivity or wifi service, the service comes from the target's
     * application context, or null if that lookup throws. Every other case proceeds to the plain
     * call.
     */
    private static final Object getSystemServiceAdvice(EditTextWithClearButton button, Context context, String name, JoinPoint joinPoint, CallAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj;
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String serviceName = (String) args[0];
                // connectivity and wifi services are taken from the application context
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    obj = null;
                    try {
                        Context targetContext = (Context)proceedingJoinPoint.getTarget();
                        if (targetContext != null && targetContext.getApplicationContext() != null) {
                            return targetContext.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return obj;
                    }

                }
            }
        }

        // Any Throwable from the plain lookup is swallowed, so the caller gets null instead of an
        // exception.
        obj = null;
        try {
            obj = getSystemServiceBody(button, context, name, proceedingJoinPoint);
        } catch (Throwable t) {
        }
        return obj;
    }

    static {
        // Prepares the static join point when the class loads, unless a redirect is registered for
        // this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8fc4ba6d7bde5d36a4c951e999285282", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8fc4ba6d7bde5d36a4c951e999285282", new Class[0], Void.TYPE);
        } else {
            EditTextWithClearButton.ajc$preClinit();
        }
    }

    /**
     * The call that the advice wraps: it asks the given context for the named service.
     */
    private static final Object getSystemServiceBody(EditTextWithClearButton button, Context context, String name, JoinPoint joinPoint) {
        return context.getSystemService(name);
    }
}
