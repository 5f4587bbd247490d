/*
 * Builds one labelled row of a personal-info form in code: a fixed-width title, then either an
 * editable field with a clear button (mode 1) or read-only text that is optionally clickable with
 * an arrow (mode 2), plus an optional contacts-book icon. Its settings come in as a ViewConfig,
 * usually produced by Builder, and fix the row's structure at construction. In editable mode a
 * global layout listener detects the field's first focus and pushes an item through a debounced
 * subject, and ShowKeyboardAction then opens the soft keyboard on the main thread. Unless
 * inputType is 1, losing focus hides the keyboard again. Clicks are reported through the optional
 * Listener, together with the row's key.
 */
package com.meituan.android.travel.contacts.view;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.contacts.utils.ContactsUtils;
import com.meituan.android.contacts.utils.PermissionUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.EditTextWithClearButton;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

public class TravelPersonalInfoInputView extends LinearLayout {
    /**
     * Passed to every PatchProxy.isSupport check in this class; whenever isSupport reports no
     * replacement, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ARROW_RIGHT_ICON = R.drawable.trip_travel__buy_ticket_arrow_right;
    public static final int PHONE_BOOK_ICON = R.drawable.trip_travel__ic_phone_book_normal_new;
    /**
     * Join-point descriptors filled by ajc$preClinit from the static initializer: tjp_0 for the
     * service lookup in hideKeyboard, tjp_1 for the one in showKeyboard.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * The constructor creates only one of editText and contentView, chosen by viewConfig.mode:
     * editText for mode 1, contentView otherwise; the other field stays null.
     */
    public EditTextWithClearButton editText;
    /**
     * Latch for the first-focus keyboard event. It is false after construction, set once by the
     * global layout listener and never cleared in this class, so the keyboard opens automatically
     * at most once per view.
     */
    private boolean focusHandled;
    /**
     * Optional; every click handler checks it for null at click time, so it may be set or replaced
     * after construction.
     */
    private Listener listener;
    public TextView contentView;
    /**
     * Bridges the layout callback to the keyboard action. It is created and subscribed in the
     * constructor before any child view exists, so it is ready before the first layout pass.
     */
    private rx.subjects.PublishSubject contentSubject;
    private ViewConfig viewConfig;
    private TextView titleView;
    /**
     * Holds the last non-null watcher passed to setTextWatcher; the widget itself also keeps every
     * watcher added to it.
     */
    private TextWatcher textWatcher;

    static {
        // When PatchProxy reports a replacement for the static initializer, that replacement runs
        // instead of ajc$preClinit, which otherwise fills both join-point fields.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fbedbb65434583d48843174939e356a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fbedbb65434583d48843174939e356a9", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    /**
     * Describes both call sites as a method-call to Context.getSystemService(String) returning
     * Object, so the join points built later carry that signature.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelPersonalInfoInputView.java", TravelPersonalInfoInputView.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 311);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 112);
    }

    // Connectivity and wifi services are looked up through the application context.
    private static final Object getSystemServiceAdviceInView(TravelPersonalInfoInputView travelPersonalInfoInputView, Context context, String name, JoinPoint joinPoint, CallAspect callAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Rerouting applies only when a join point exists, its target is not an Application, and
        // the requested name is connectivity or wifi.
        Object obj;
        if (!(proceedingJoinPoint == null || (proceedingJoinPoint.getTarget() instanceof Application))) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    obj = null;
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        if (!(target == null || target.getApplicationContext() == null)) {
                            // If the target or its application context is null, control falls
                            // through to the plain lookup below, while an exception during
                            // rerouting returns null instead.
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return obj;
                    }
                }
            }
        }
        // Plain lookup on the given context. hideKeyboard asks for input_method, which never
        // matches the rerouted names, so it always arrives here. Any Throwable, not just
        // Exception, is swallowed and yields null.
        obj = null;
        try {
            obj = getSystemServiceFromView(travelPersonalInfoInputView, context, name, proceedingJoinPoint);
        } catch (Throwable ignored) {
        }
        return obj;
    }

    // Connectivity and wifi services are looked up through the application context.
    private static final Object getSystemServiceAdviceFromContext(Context context, String name, JoinPoint joinPoint, CallAspect callAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj;
        // Same routing as getSystemServiceAdviceInView without the view argument. The static
        // showKeyboard uses this version, and its input_method lookup likewise always ends in the
        // plain lookup at the bottom.
        if (!(proceedingJoinPoint == null || (proceedingJoinPoint.getTarget() instanceof Application))) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    obj = null;
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        if (!(target == null || target.getApplicationContext() == null)) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return obj;
                    }
                }
            }
        }
        obj = null;
        try {
            obj = getSystemServiceFromContext(context, name, proceedingJoinPoint);
        } catch (Throwable ignored) {
        }
        return obj;
    }

    /**
     * Static accessors through which the anonymous listeners and ShowKeyboardAction read private
     * state; none of them checks for a null view or field.
     */
    public static EditTextWithClearButton getEditText(TravelPersonalInfoInputView travelPersonalInfoInputView) {
        return travelPersonalInfoInputView.editText;
    }

    /**
     * Always stores and returns true, whatever handled is, which matches its only caller, the
     * layout listener; the latch cannot be reset through it.
     */
    public static boolean setFocusHandled(TravelPersonalInfoInputView travelPersonalInfoInputView, boolean handled) {
        travelPersonalInfoInputView.focusHandled = true;
        return true;
    }

    public static boolean isFocusHandled(TravelPersonalInfoInputView travelPersonalInfoInputView) {
        return travelPersonalInfoInputView.focusHandled;
    }

    public static rx.subjects.PublishSubject getContentSubject(TravelPersonalInfoInputView travelPersonalInfoInputView) {
        return travelPersonalInfoInputView.contentSubject;
    }

    public static Listener getListener(TravelPersonalInfoInputView travelPersonalInfoInputView) {
        return travelPersonalInfoInputView.listener;
    }

    public static ViewConfig getConfigOf(TravelPersonalInfoInputView travelPersonalInfoInputView) {
        return travelPersonalInfoInputView.viewConfig;
    }

    /**
     * Opens the soft keyboard for editText through an InputMethodManager taken from the
     * application context, without reading the event. editText exists only in mode 1. In this
     * class the only path here is ShowKeyboardAction subscribed to contentSubject, which only the
     * mode 1 layout listener feeds.
     */
    public static void showKeyboard(TravelPersonalInfoInputView travelPersonalInfoInputView, Object event) {
        if (PatchProxy.isSupport(new Object[]{travelPersonalInfoInputView, event}, null, changeQuickRedirect, true, "ec78f4c951c44e184b580babfbc0b48c", 4611686018427387904L, new Class[]{TravelPersonalInfoInputView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPersonalInfoInputView, event}, null, changeQuickRedirect, true, "ec78f4c951c44e184b580babfbc0b48c", new Class[]{TravelPersonalInfoInputView.class, Object.class}, Void.TYPE);
            return;
        }
        Context applicationContext = travelPersonalInfoInputView.getContext().getApplicationContext();
        // The application context is both the join-point target and the lookup context, so the
        // advice's Application check skips rerouting whenever it is an Application instance. Flag
        // 1 passed to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, applicationContext, "input_method");
        ((InputMethodManager) getSystemServiceAdviceFromContext(applicationContext, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint)).showSoftInput(travelPersonalInfoInputView.editText, 1);
    }

    /**
     * Fallback used by getSystemServiceAdviceFromContext; the join point parameter is not read.
     */
    private static final Object getSystemServiceFromContext(Context context, String name, JoinPoint joinPoint) {
        return context.getSystemService(name);
    }

    /**
     * Wires the keyboard subject first, then adds children left to right: the title, then the
     * editable field or the text with an optional arrow, then the optional contacts icon.
     * viewConfig must be non-null, since its fields are read throughout.
     */
    public TravelPersonalInfoInputView(Context context, ViewConfig viewConfig) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, viewConfig}, this, changeQuickRedirect, false, "7853caac1adcf6ce36f16c09fdf3bd53", 6917529027641081856L, new Class[]{Context.class, ViewConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewConfig}, this, changeQuickRedirect, false, "7853caac1adcf6ce36f16c09fdf3bd53", new Class[]{Context.class, ViewConfig.class}, Void.TYPE);
            return;
        }
        this.focusHandled = false;
        this.viewConfig = viewConfig;
        // Shows the soft keyboard shortly after the edit text is first found focused on layout.
        this.contentSubject = rx.subjects.PublishSubject.create();
        // debounce emits an item only after 250 ms without a newer one, and it delivers that item
        // on a background scheduler, so observeOn moves it back to the main thread before the
        // keyboard call touches views. Because focusHandled lets at most one item through, the
        // keyboard opens about 250 ms after the first focused layout.
        this.contentSubject.asObservable().debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(ShowKeyboardAction.create(this));
        // A second dispatch check guards the layout-building part. When a replacement handles it,
        // the subject is already wired but no child views are added here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c9b3a0f0a5be69bd0c568144eceeeac8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c9b3a0f0a5be69bd0c568144eceeeac8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Full width and 53dp tall.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 53.0f));
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.titleView = new TextView(context);
        // A fixed 96dp title column keeps the fields of stacked rows aligned.
        this.titleView.setLayoutParams(new LayoutParams(DisplayUtils.dp2px(context, 96.0f), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.titleView.setTextColor(getResources().getColor(R.color.trip_hplus_contacts_row_name_color));
        this.titleView.setTextSize(15.0f);
        this.titleView.setGravity(0);
        this.titleView.setIncludeFontPadding(false);
        this.titleView.setTextColor(-9605521);
        addView(this.titleView);
        // Mode 1 builds the editable field; every other mode takes the read-only branch below.
        if (this.viewConfig.mode == 1) {
            this.editText = new EditTextWithClearButton(getContext());
            this.editText.setClearButton(R.drawable.trip_travel__ic_edit_text_clear_button);
            this.editText.setHintTextColor(-4802889);
            this.editText.setTextColor(-16052977);
            this.editText.setTextSize(15.0f);
            // Zero width with weight 1 gives the field all the horizontal space left after the
            // title column and the optional contacts icon.
            this.editText.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            this.editText.setGravity(Gravity.CENTER_VERTICAL);
            this.editText.setFocusable(true);
            this.editText.setFocusableInTouchMode(true);
            // View.setBackground exists only from API 16, so older devices use the deprecated
            // setter. Either way, the default edit-text background is removed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                this.editText.setBackgroundDrawable(null);
            } else {
                this.editText.setBackground(null);
            }
            // With config inputType 1 no focus listener is attached, so the keyboard is not hidden
            // automatically when the field loses focus.
            if (this.viewConfig.inputType != 1) {
                this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "731ffdca68bb92f2e1c9b00ecda1baff", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "731ffdca68bb92f2e1c9b00ecda1baff", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                        } else if (!hasFocus) {
                            TravelPersonalInfoInputView.this.hideKeyboard(view);
                        }
                    }
                });
            }
            // Maps config inputType to Android input classes: 3 becomes InputType.TYPE_CLASS_TEXT
            // (1) and 2 becomes TYPE_CLASS_PHONE (3), while 1 and any other value keep the
            // widget's default. The Builder default of 3 therefore yields a plain text field.
            if (this.viewConfig.inputType == 3) {
                this.editText.setInputType(1);
            } else if (this.viewConfig.inputType == 2) {
                this.editText.setInputType(3);
            }
            // This listener runs on every layout pass of the tree for the view's lifetime; the
            // focusHandled check makes only the first pass with a focused field emit.
            this.editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac06d72ab274a386a8978f9559a2c4ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac06d72ab274a386a8978f9559a2c4ad", new Class[0], Void.TYPE);
                    } else if (TravelPersonalInfoInputView.getEditText(TravelPersonalInfoInputView.this).isFocused() && !TravelPersonalInfoInputView.isFocusHandled(TravelPersonalInfoInputView.this)) {
                        TravelPersonalInfoInputView.setFocusHandled(TravelPersonalInfoInputView.this, true);
                        // A null item is enough here, because showKeyboard ignores its argument.
                        TravelPersonalInfoInputView.getContentSubject(TravelPersonalInfoInputView.this).onNext(null);
                    }
                }
            });
            addView(this.editText);
        } else {
            // The row becomes clickable only for mode 2 with clickableArrow; other modes besides 1
            // show text that does not react to taps.
            if (this.viewConfig.clickableArrow && this.viewConfig.mode == 2) {
                setClickable(true);
                setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d2bd62239113feaf79166e5c2b8d04ef", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d2bd62239113feaf79166e5c2b8d04ef", new Class[]{View.class}, Void.TYPE);
                        } else if (TravelPersonalInfoInputView.getListener(TravelPersonalInfoInputView.this) != null) {
                            // Reports the row's config key so that a single listener can tell
                            // several rows apart.
                            TravelPersonalInfoInputView.getListener(TravelPersonalInfoInputView.this).onRowClick(TravelPersonalInfoInputView.this, TravelPersonalInfoInputView.getConfigOf(TravelPersonalInfoInputView.this).key);
                        }
                    }
                });
            }
            this.contentView = new TextView(getContext());
            this.contentView.setHintTextColor(-4802889);
            this.contentView.setTextColor(-16052977);
            this.contentView.setTextSize(15.0f);
            // Weight 1 makes the text take the width left by the title and any trailing icons; the
            // layoutParams local is reused for this child.
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            this.contentView.setLayoutParams(layoutParams);
            addView(this.contentView);
            // Uses the same condition as the click handler, so the arrow appears exactly on
            // clickable rows.
            if (this.viewConfig.clickableArrow && this.viewConfig.mode == 2) {
                ImageView imageView = new ImageView(getContext());
                int padding = DisplayUtils.dp2px(context, 4.0f);
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setImageDrawable(getResources().getDrawable(this.viewConfig.arrowIcon));
                addView(imageView);
            }
        }
        // The contacts icon appears only when the config enables it and the contacts permission is
        // already granted at construction; granting the permission later does not add the icon to
        // an existing row.
        if (this.viewConfig.showPhoneButton && PermissionUtils.hasPermission(ContactsUtils.getContactsPermission(), getContext())) {
            ImageView imageView2 = new ImageView(getContext());
            int padding = com.meituan.android.contacts.base.ScreenUtils.dp2px(4);
            imageView2.setPadding(padding, padding, padding, padding);
            imageView2.setImageDrawable(getResources().getDrawable(this.viewConfig.phoneIcon));
            imageView2.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fb158ec5c5a44f7772780cf2df2383eb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fb158ec5c5a44f7772780cf2df2383eb", new Class[]{View.class}, Void.TYPE);
                    } else if (TravelPersonalInfoInputView.getListener(TravelPersonalInfoInputView.this) != null) {
                        TravelPersonalInfoInputView.getListener(TravelPersonalInfoInputView.this).onContactsIconClick();
                    }
                }
            });
            addView(imageView2);
        }
    }

    /**
     * Ignores null and keeps any earlier watcher. Otherwise it adds the watcher to whichever
     * widget the mode created, so repeated calls stack watchers instead of replacing them.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        if (PatchProxy.isSupport(new Object[]{textWatcher}, this, changeQuickRedirect, false, "4c2c0639d19dc6a965ae51cc29d7c94b", 4611686018427387904L, new Class[]{TextWatcher.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textWatcher}, this, changeQuickRedirect, false, "4c2c0639d19dc6a965ae51cc29d7c94b", new Class[]{TextWatcher.class}, Void.TYPE);
        } else if (textWatcher != null) {
            this.textWatcher = textWatcher;
            if (this.viewConfig.mode == 1) {
                if (this.editText != null) {
                    this.editText.addTextChangedListener(textWatcher);
                }
            } else if (this.contentView != null) {
                this.contentView.addTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * Routes to editText in mode 1 and to contentView otherwise, and does nothing if that widget
     * is missing.
     */
    public void setContentText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "8032867c67ad0ec7be2379ae0556565d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "8032867c67ad0ec7be2379ae0556565d", new Class[]{String.class}, Void.TYPE);
        } else if (this.viewConfig.mode == 1) {
            if (this.editText != null) {
                this.editText.setText(text);
            }
        } else if (this.contentView != null) {
            this.contentView.setText(text);
        }
    }

    /**
     * Same mode routing and null tolerance as setContentText.
     */
    public void setContentHint(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, "ea21287fd1d22c4019e4c026674b7643", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, "ea21287fd1d22c4019e4c026674b7643", new Class[]{String.class}, Void.TYPE);
        } else if (this.viewConfig.mode == 1) {
            if (this.editText != null) {
                this.editText.setHint(hint);
            }
        } else if (this.contentView != null) {
            this.contentView.setHint(hint);
        }
    }

    public void setTitleText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "23b24ea1fc227e5803e06ca929cf8969", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "23b24ea1fc227e5803e06ca929cf8969", new Class[]{String.class}, Void.TYPE);
        } else if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * Returns the current text, or null when the mode's widget is missing; an empty field yields
     * an empty string, not null.
     */
    public String getContentText() {
        String text = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8d7346422483d47c5d999e00c2af625", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8d7346422483d47c5d999e00c2af625", new Class[0], String.class);
        } else if (this.viewConfig.mode == 1) {
            if (this.editText != null) {
                text = this.editText.getText().toString();
            }
            return text;
        } else if (this.contentView != null) {
            return this.contentView.getText().toString();
        } else {
            return null;
        }
    }

    /**
     * Calls editText directly, so it needs a row built in mode 1; in any other mode editText is
     * null.
     */
    public void setDeletePasteSpace(boolean deletePasteSpace) {
        if (PatchProxy.isSupport(new Object[]{new Byte(deletePasteSpace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4a8623035ea03d962b1d1a71c19c9b2d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(deletePasteSpace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4a8623035ea03d962b1d1a71c19c9b2d", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.editText.setDeletePasteSpace(deletePasteSpace);
        }
    }

    public ViewConfig getViewConfig() {
        return this.viewConfig;
    }

    /**
     * Null unless the row was built in mode 1.
     */
    public EditText getEditTextWithClearButton() {
        return this.editText;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private static final Object getSystemServiceFromView(TravelPersonalInfoInputView travelPersonalInfoInputView, Context context, String name, JoinPoint joinPoint) {
        return context.getSystemService(name);
    }

    /**
     * Hides the soft keyboard for the window that holds view, passing no flags. The focus listener
     * calls it when the field loses focus.
     */
    public final void hideKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "859fcbfaaaa2496b128e90b54e31eb64", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "859fcbfaaaa2496b128e90b54e31eb64", new Class[]{View.class}, Void.TYPE);
            return;
        }
        Context applicationContext = getContext().getApplicationContext();
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, applicationContext, "input_method");
        ((InputMethodManager) getSystemServiceAdviceInView(this, applicationContext, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Collects row settings in fields, then build copies them into a fresh ViewConfig and
     * constructs a new view, so one Builder can produce several independent rows.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String hintText;
        public int mode;
        public int inputType;
        private int arrowIcon;
        private int phoneIcon;
        public boolean showPhoneButton;
        public boolean clickableArrow;
        private Context context;
        private String key;

        /**
         * Defaults match ViewConfig's own: editable mode 1, inputType 3, the default icons, and
         * neither a contacts icon nor an arrow. The icons, context and key are fixed here, since
         * the Builder has no setters for them.
         */
        public Builder(Context context, String key) {
            if (PatchProxy.isSupport(new Object[]{context, key}, this, changeQuickRedirect, false, "d0ecf873effb7ede6a437d835f44149b", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, key}, this, changeQuickRedirect, false, "d0ecf873effb7ede6a437d835f44149b", new Class[]{Context.class, String.class}, Void.TYPE);
                return;
            }
            this.mode = 1;
            this.inputType = 3;
            this.arrowIcon = TravelPersonalInfoInputView.ARROW_RIGHT_ICON;
            this.phoneIcon = TravelPersonalInfoInputView.PHONE_BOOK_ICON;
            this.showPhoneButton = false;
            this.clickableArrow = false;
            this.context = context;
            this.key = key;
        }

        public final TravelPersonalInfoInputView build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b36501e479340e929131ffa9c6e0fc44", 4611686018427387904L, new Class[0], TravelPersonalInfoInputView.class)) {
                return (TravelPersonalInfoInputView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b36501e479340e929131ffa9c6e0fc44", new Class[0], TravelPersonalInfoInputView.class);
            }
            ViewConfig viewConfig = new ViewConfig();
            viewConfig.key = this.key;
            viewConfig.mode = this.mode;
            viewConfig.inputType = this.inputType;
            viewConfig.arrowIcon = this.arrowIcon;
            viewConfig.phoneIcon = this.phoneIcon;
            viewConfig.showPhoneButton = this.showPhoneButton;
            viewConfig.clickableArrow = this.clickableArrow;
            // A null or empty hint is not copied, so ViewConfig.hintText keeps its default null;
            // for example, hintText "" leaves it null.
            if (!TextUtils.isEmpty(this.hintText)) {
                viewConfig.hintText = this.hintText;
            }
            return new TravelPersonalInfoInputView(this.context, viewConfig);
        }
    }

    /**
     * Settings object that the view keeps by reference. A change to mode after construction
     * redirects the text setters, but children that are already built stay as they are.
     */
    public static class ViewConfig {
        public String key;
        // 1: editable field; otherwise a read-only text row.
        public int mode = 1;
        /**
         * Config code mapped by the constructor: 3 gives text input, 2 gives phone input, and 1
         * keeps the default input type and also skips the hide-on-blur listener.
         */
        public int inputType = 3;
        public int arrowIcon = TravelPersonalInfoInputView.ARROW_RIGHT_ICON;
        public int phoneIcon = TravelPersonalInfoInputView.PHONE_BOOK_ICON;
        public boolean showPhoneButton = false;
        public boolean clickableArrow = false;
        public String hintText = null;
    }

    /**
     * Receives row clicks (mode 2 with clickableArrow) and contacts-icon taps; both arrive from
     * view click handlers on the main thread.
     */
    public interface Listener {
        void onContactsIconClick();

        void onRowClick(TravelPersonalInfoInputView view, String key);
    }
}
