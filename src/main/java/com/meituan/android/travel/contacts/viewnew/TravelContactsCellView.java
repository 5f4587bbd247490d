/*
 * A contact-form row: a FrameLayout that inflates one field's layout, plus small listener classes
 * that pass user actions on its value field to a ContactCellListener, using field metadata read
 * from ContactCellData. Text edits go through ValueInputFormatter, which reports the unformatted
 * text and, for mobile numbers and subtype "0" credentials, hides the keyboard once the value
 * passes validation. Choosing a card type opens a dialog of labels taken from the style's
 * cardRequiredMap, and CardTypeChoiceListener maps the chosen label back to its key. The nested
 * classes reach the shared data and listener fields through static accessors, so both fields must
 * be assigned before any of them fires.
 */
package com.meituan.android.travel.contacts.viewnew;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.ContactsInputFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no view references of its own; helpers look up the value field by R.id.value on each call,
 * so the inflated layout must contain an EditText with that id.
 */
public class TravelContactsCellView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read-only description of the field this cell shows; the code here reads only the field key,
     * subtype and style.
     */
    public interface ContactCellData {
        int getIndex();
        String getFieldKey();
        String getFieldSubtype();
        boolean isPhoneBookEnabled();
        boolean isEditable();
        boolean isRequired();
        TravelContactsStyle getStyle();
        void setSelection(int i, int i2);
        int getSelectionStart();
        int getSelectionEnd();
    }

    /**
     * Receives every user action from this cell, each tagged with the field key so one listener
     * can serve many cells.
     */
    public interface ContactCellListener {
        void onCardTypeChanged(String str);
        void onFieldSelected(String str);
        void onFieldTextChanged(String str, String str2);
        void onFieldFocusChanged(String str, View view, boolean z);
    }

    /**
     * Set from outside and never null-checked here; any listener firing before it is assigned
     * would throw.
     */
    ContactCellData data;
    /**
     * Dereferenced directly by the nested listeners, so it must be non-null before the user can
     * interact with the cell.
     */
    ContactCellListener listener;

    /**
     * Static so nested listener classes can call it with the cell they hold.
     */
    public static void showCardTypeDialog(TravelContactsCellView travelContactsCellView) {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body below is skipped; most methods in this file start with the same guard.
        if (PatchProxy.isSupport(new Object[0], travelContactsCellView, changeQuickRedirect, false, "65536ef92a005baebc25bd44aa9b5fe2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelContactsCellView, changeQuickRedirect, false, "65536ef92a005baebc25bd44aa9b5fe2", new Class[0], Void.TYPE);
            return;
        }
        // A null or empty label list means there is nothing to choose, so no dialog is shown.
        final String[] cardRequiredLabelArray = travelContactsCellView.getCardRequiredLabelArray();
        if (CollectionUtils2.isEmpty(cardRequiredLabelArray)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(travelContactsCellView.getContext());
        builder.setTitle(travelContactsCellView.getContext().getResources().getString(R.string.trip_travel__buy_order_card_type_select));
        builder.setCancelable(true);
        // The same array is handed to the choice listener, so the index the dialog reports lines
        // up with the label it displayed.
        builder.setItems(cardRequiredLabelArray, new CardTypeChoiceListener(travelContactsCellView, cardRequiredLabelArray));
        AlertDialog create = builder.create();
        // Together with setCancelable(true), back or an outside tap closes the dialog without
        // calling the choice listener, leaving the card type unchanged.
        create.setCanceledOnTouchOutside(true);
        create.show();
    }

    /**
     * Exposes the package-level field to static nested classes; returns whatever is assigned,
     * including null.
     */
    public static ContactCellListener getListener(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.listener;
    }

    public static ContactCellData getDataSource(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.data;
    }

    /**
     * Delegates to the two-argument constructor, which does the inflation, then runs its own
     * redirect check.
     */
    public TravelContactsCellView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "522e3213013ee1384000dc7f7844b325", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "522e3213013ee1384000dc7f7844b325", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * The layout is attached to this view at construction, so child lookups by id work as soon as
     * the constructor returns.
     */
    public TravelContactsCellView(Context context, AttributeSet attributeSet) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "4df04178235c636664bc8296ef3cb743", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "4df04178235c636664bc8296ef3cb743", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_combine_contacts_cell_new, this, true);
    }

    /**
     * Returns the display labels of cardRequiredMap in the map's iteration order, or null when the
     * style or map is missing; an empty map yields an empty array.
     */
    private String[] getCardRequiredLabelArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a7619711495f37fd0a12fcc611f483", 4611686018427387904L, new Class[0], String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a7619711495f37fd0a12fcc611f483", new Class[0], String[].class);
        } else if (this.data.getStyle() == null || this.data.getStyle().cardRequiredMap == null) {
            return null;
        } else {
            Set<Map.Entry<String, String>> entrySet = this.data.getStyle().cardRequiredMap.entrySet();
            Iterator it = entrySet.iterator();
            // Sized from the entry set so each value gets exactly one slot; for a map {"A"→"Label
            // A", "B"→"Label B"} the result is ["Label A", "Label B"] in iteration order.
            String[] strArr2 = new String[entrySet.size()];
            int i = 0;
            while (it.hasNext()) {
                strArr2[i] = (String) ((Map.Entry) it.next()).getValue();
                i++;
            }
            return strArr2;
        }
    }

    /**
     * Click handler that opens the card type dialog for its cell.
     */
    public static final class CardTypeClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public CardTypeClickListener(TravelContactsCellView travelContactsCellView) {
            this.cellView = travelContactsCellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "92b2a0c897e5714a10ff838d4ac5e398", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "92b2a0c897e5714a10ff838d4ac5e398", new Class[]{View.class}, Void.TYPE);
            } else {
                TravelContactsCellView.showCardTypeDialog(this.cellView);
            }
        }
    }

    /**
     * Formats the value field's text and, after each real edit, reports the raw value and may hide
     * the keyboard.
     */
    public static class ValueInputFormatter extends ContactsInputFormatter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Describes the getSystemService call site; each call builds a fresh join point from it
         * with Factory.makeJP.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        public final TravelContactsCellView.ContactCellData data;
        public final TravelContactsCellView view;

        static {
            // If the redirect fires, ajc$preClinit is skipped and ajc$tjp_0 stays null.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a97828a5c95569785f29b7cd4a687578", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a97828a5c95569785f29b7cd4a687578", new Class[0], Void.TYPE);
            } else {
                ajc$preClinit();
            }
        }

        /**
         * Fills ajc$tjp_0 once, when the class is initialized.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("TravelContactsCellView.java", ValueInputFormatter.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 120);
        }

        // Connectivity and wifi services are looked up on the application context.
        private static final Object getSystemService_aroundBody1$advice(ValueInputFormatter formatter, Context context, String name, JoinPoint joinPoint, CallAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
            Object result = null;
            // A missing join point or an Application target skips the redirect and falls through
            // to the plain lookup.
            if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingJoinPoint.getArgs();
                // Only a String first argument is inspected; any other argument shape takes the
                // plain lookup.
                if (!(args == null || args.length <= 0 || !(args[0] instanceof String))) {
                    String serviceName = (String) args[0];
                    if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                        try {
                            Context target = (Context) proceedingJoinPoint.getTarget();
                            // If the application context is null, the code falls through to the
                            // lookup on the original context; if the lookup throws, null is
                            // returned.
                            if (!(target == null || target.getApplicationContext() == null)) {
                                return target.getApplicationContext().getSystemService(serviceName);
                            }
                        } catch (Exception e) {
                            return result;
                        }
                    }
                }
            }
            // Any Throwable from the plain lookup is swallowed and null returned, so callers must
            // null-check the service.
            try {
                result = getSystemService_aroundBody0(formatter, context, name, proceedingJoinPoint);
            } catch (Throwable th) {
            }
            return result;
        }

        /**
         * Keeps the cell and its data so the text watcher can find the listener, field key and
         * subtype on each change.
         */
        public ValueInputFormatter(TravelContactsCellView travelContactsCellView, TextView textView, ContactsInputFormatter.InputType inputType, TravelContactsCellView.ContactCellData contactCellData) {
            super(textView, inputType);
            this.view = travelContactsCellView;
            this.data = contactCellData;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "ace6dda3b1c1c67ffbcd5fa9a189e5dc", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "ace6dda3b1c1c67ffbcd5fa9a189e5dc", new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            String checkedValue;
            // The superclass runs first so formatting is applied before the listener sees the
            // text.
            super.afterTextChanged(editable);
            // Changes made while the inherited formatting flag is set are not reported; a null
            // Editable is ignored as well.
            if (!this.formatting && editable != null) {
                // The listener gets the unformatted text, e.g. a formatted mobile number with
                // spacing removed, not the displayed string.
                TravelContactsCellView.getListener(this.view).onFieldTextChanged(this.data.getFieldKey(), unformat(editable.toString()));
                // Only credentials with subtype "0" and mobile take part in auto-hide. Every other
                // field leaves checkedValue null, so the keyboard stays up.
                if ("credentials".equals(this.data.getFieldKey())) {
                    checkedValue = "0".equals(this.data.getFieldSubtype()) ? unformat(editable.toString()) : null;
                } else {
                    checkedValue = "mobile".equals(this.data.getFieldKey()) ? unformat(editable.toString()) : null;
                }
                // Hide the keyboard once a complete, valid value has been entered.
                if (!(TextUtils.isEmpty(checkedValue) || TravelContactsUtils.validateContactField(this.data.getFieldKey(), checkedValue, this.data.getFieldSubtype()) != 0)) {
                    // validateContactField returning 0 counts as valid; only then is the keyboard
                    // closed, so partial or invalid input keeps it open.
                    Context context = this.view.getContext();
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "input_method");
                    // "input_method" is neither connectivity nor wifi, so the advice falls through
                    // to the context's own lookup and may return null.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, context, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                    // The field is looked up by id on each call rather than taken from the watched
                    // TextView.
                    EditText editText = (EditText) this.view.findViewById(R.id.value);
                    if (inputMethodManager != null && editText != null) {
                        // Flag 0 hides the keyboard without extra conditions; focus is left on the
                        // field.
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
            }
        }

        /**
         * Plain lookup on the given context, used whenever the advice does not redirect.
         */
        private static final Object getSystemService_aroundBody0(ValueInputFormatter formatter, Context context, String name, JoinPoint joinPoint) {
            return context.getSystemService(name);
        }
    }

    /**
     * Forwards focus changes on the value field to the cell listener.
     */
    public static final class ValueFocusListener implements View.OnFocusChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;
        public final TravelContactsCellView.ContactCellData data;

        public ValueFocusListener(TravelContactsCellView travelContactsCellView, TravelContactsCellView.ContactCellData contactCellData) {
            this.cellView = travelContactsCellView;
            this.data = contactCellData;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5dc1d63246c0ac21a48304c6c31a0507", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5dc1d63246c0ac21a48304c6c31a0507", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            } else {
                // Passes the view and new focus state along with the field key; nothing else
                // reacts to focus here.
                TravelContactsCellView.getListener(this.cellView).onFieldFocusChanged(this.data.getFieldKey(), view, hasFocus);
            }
        }
    }

    /**
     * Handles the keyboard's action key for the value field by dropping focus and hiding the
     * keyboard.
     */
    public static class ValueEditorActionListener implements TextView.OnEditorActionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        public final TravelContactsCellView cellView;
        public final EditText editText;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4fa013653d6bbeac8e6e7824201e330b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4fa013653d6bbeac8e6e7824201e330b", new Class[0], Void.TYPE);
            } else {
                ajc$preClinit();
            }
        }

        /**
         * Same call-site setup as in ValueInputFormatter, kept separately for this class.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("TravelContactsCellView.java", ValueEditorActionListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 144);
        }

        // Connectivity and wifi services are looked up on the application context.
        private static final Object getSystemService_aroundBody1$advice(ValueEditorActionListener listener, Context context, String name, JoinPoint joinPoint, CallAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
            Object result = null;
            // Same redirect rules as ValueInputFormatter's advice: only connectivity and wifi go
            // to the application context, and a failed lookup yields null.
            if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingJoinPoint.getArgs();
                if (!(args == null || args.length <= 0 || !(args[0] instanceof String))) {
                    String serviceName = (String) args[0];
                    if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                        try {
                            Context target = (Context) proceedingJoinPoint.getTarget();
                            if (!(target == null || target.getApplicationContext() == null)) {
                                return target.getApplicationContext().getSystemService(serviceName);
                            }
                        } catch (Exception e) {
                            return result;
                        }
                    }
                }
            }
            // A Throwable here also yields null, which onEditorAction checks before use.
            try {
                result = getSystemService_aroundBody0(listener, context, name, proceedingJoinPoint);
            } catch (Throwable th) {
            }
            return result;
        }

        /**
         * The stored EditText is the one whose focus is cleared; the window token comes from the
         * TextView passed to onEditorAction.
         */
        public ValueEditorActionListener(TravelContactsCellView travelContactsCellView, EditText editText) {
            this.cellView = travelContactsCellView;
            this.editText = editText;
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (PatchProxy.isSupport(new Object[]{textView, new Integer(actionId), keyEvent}, this, changeQuickRedirect, false, "036532cfa8011bd3bb0069264944ce87", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(actionId), keyEvent}, this, changeQuickRedirect, false, "036532cfa8011bd3bb0069264944ce87", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
            }
            // Only these two action ids are consumed; any other id, including next or go, returns
            // false so it gets the default handling.
            switch (actionId) {
                // IME_ACTION_NONE and IME_ACTION_DONE
                case 1:
                case 6:
                    // Focus is cleared before the keyboard is hidden, which also triggers
                    // ValueFocusListener if one is attached to this field.
                    this.editText.clearFocus();
                    Context context = this.cellView.getContext();
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "input_method");
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, context, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    // Returning true marks the action as handled.
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Direct lookup used when the advice does not redirect.
         */
        private static final Object getSystemService_aroundBody0(ValueEditorActionListener listener, Context context, String name, JoinPoint joinPoint) {
            return context.getSystemService(name);
        }
    }

    /**
     * Empties the value field; if a ValueInputFormatter watches that field, the empty text also
     * reaches onFieldTextChanged.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public ClearClickListener(TravelContactsCellView travelContactsCellView) {
            this.cellView = travelContactsCellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0bd424bf062b3654c6110aa893efd300", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0bd424bf062b3654c6110aa893efd300", new Class[]{View.class}, Void.TYPE);
            } else {
                ((EditText) this.cellView.findViewById(R.id.value)).setText("");
            }
        }
    }

    /**
     * Moves focus to the value field when clicked.
     */
    public static final class FocusValueClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public FocusValueClickListener(TravelContactsCellView travelContactsCellView) {
            this.cellView = travelContactsCellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5b361d707481af8c0624a9de6384ef89", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5b361d707481af8c0624a9de6384ef89", new Class[]{View.class}, Void.TYPE);
                return;
            }
            EditText editText = (EditText) this.cellView.findViewById(R.id.value);
            // Focus is requested only when the field lacks it, so a tap on an already focused
            // field changes nothing.
            if (!editText.hasFocus()) {
                editText.requestFocus();
            }
        }
    }

    /**
     * Reports a selection request for the field; what follows is up to the cell listener.
     */
    public static final class FieldSelectClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public FieldSelectClickListener(TravelContactsCellView travelContactsCellView) {
            this.cellView = travelContactsCellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "52ccbaf6a85b1c48a48c11e0fe5324e4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "52ccbaf6a85b1c48a48c11e0fe5324e4", new Class[]{View.class}, Void.TYPE);
            } else {
                // Only the field key is passed, taken from the cell's current data source.
                TravelContactsCellView.getListener(this.cellView).onFieldSelected(TravelContactsCellView.getDataSource(this.cellView).getFieldKey());
            }
        }
    }

    /**
     * Handles a tap on a dialog item and reports the matching card type key.
     */
    public static final class CardTypeChoiceListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;
        public final String[] cardTypes;

        public CardTypeChoiceListener(TravelContactsCellView travelContactsCellView, String[] labels) {
            this.cellView = travelContactsCellView;
            this.cardTypes = labels;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "385c53e6fa426e6b7dc37b926400943b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "385c53e6fa426e6b7dc37b926400943b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Stays null when nothing matches, and null is then what the listener receives.
            String cardTypeKey = null;
            // An index outside the label array skips the listener call but still dismisses the
            // dialog.
            if (which >= 0 && which < this.cardTypes.length) {
                String value;
                String label = this.cardTypes[which];
                TravelContactsStyle style = TravelContactsCellView.getDataSource(this.cellView).getStyle();
                // A null style or empty label skips the search, so onCardTypeChanged is called
                // with null.
                if (!(style == null || TextUtils.isEmpty(label))) {
                    // Map the selected label back to its card type key.
                    for (Map.Entry<String, String> entry : style.cardRequiredMap.entrySet()) {
                        // Null entries are skipped; each matching entry overwrites cardTypeKey, so
                        // with duplicate labels the key from the last match in iteration order
                        // wins.
                        if (entry != null) {
                            if (label.equals(entry.getValue())) {
                                value = entry.getKey();
                            } else {
                                value = cardTypeKey;
                            }
                            // Example: with {"A"→"Label A", "B"→"Label B"} and index 1, the label
                            // is "Label B" and cardTypeKey ends as "B".
                            cardTypeKey = value;
                        }
                    }
                }
                // Called for every in-range index, including when no key was found.
                TravelContactsCellView.getListener(this.cellView).onCardTypeChanged(cardTypeKey);
            }
            // Dismissing here closes the dialog after every item tap, in or out of range.
            dialogInterface.dismiss();
        }
    }
}
