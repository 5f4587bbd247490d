/*
 * A form cell for one contacts field that inflates its row layout, reads its settings from a
 * DataSource and reports user actions to a Listener, both kept in package-visible fields. The
 * nested handler classes each hold the cell and reach those two fields through the static getters,
 * so both must be set before any handler fires. Typed text goes through ValueInputFormatter, which
 * reports the unformatted value under the field key, and focus, select and card-type events carry
 * the same key. Card types come from the style's cardRequiredMap: the dialog lists its values, and
 * the chosen label is mapped back to its key before the Listener hears it. Many methods first ask
 * PatchProxy whether to hand the call to accessDispatch, and when it does the local body is
 * skipped.
 */
package com.meituan.android.travel.contacts.view;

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

public class TravelContactsCellView extends FrameLayout {
    /**
     * Redirect slot passed to each PatchProxy check of the outer class; every nested class keeps
     * its own separate slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by the nested handlers through getDataSource and dereferenced there without a null
     * check, so it must be set before any handler runs.
     */
    DataSource dataSource;
    /**
     * Read by the nested handlers through getListener with no null check, so it must be set before
     * the first text, focus or click event.
     */
    Listener listener;

    // Lets the user pick one of the card types offered by the style.
    public static void showCardTypeDialog(TravelContactsCellView travelContactsCellView) {
        // When PatchProxy.isSupport reports a redirect for this signature, accessDispatch receives
        // the call and the dialog code below does not run.
        if (PatchProxy.isSupport(new Object[0], travelContactsCellView, changeQuickRedirect, false, "f401cf1b0840bbf5539a98f29df6e47c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelContactsCellView, changeQuickRedirect, false, "f401cf1b0840bbf5539a98f29df6e47c", new Class[0], Void.TYPE);
            return;
        }
        String[] cardRequiredLabelArray = travelContactsCellView.getCardRequiredLabelArray();
        // A null label array, returned when the style or its map is missing, leaves the method
        // without showing any dialog.
        if (!CollectionUtils2.isEmpty(cardRequiredLabelArray)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(travelContactsCellView.getContext());
            builder.setTitle(travelContactsCellView.getContext().getResources().getString(R.string.trip_travel__buy_order_card_type_select));
            builder.setCancelable(true);
            // The same array backs the dialog rows and the choice listener, so the clicked row
            // index selects the label that was shown.
            builder.setItems(cardRequiredLabelArray, new CardTypeChoiceListener(travelContactsCellView, cardRequiredLabelArray));
            AlertDialog create = builder.create();
            // Dismissing by back press or outside touch does not call the item listener, so
            // onCardTypeSelected is not called in that case.
            create.setCanceledOnTouchOutside(true);
            create.show();
        }
    }

    /**
     * Static accessor that lets the nested handler classes read the cell's listener field.
     */
    public static Listener getListener(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.listener;
    }

    public static DataSource getDataSource(TravelContactsCellView travelContactsCellView) {
        return travelContactsCellView.dataSource;
    }

    // Labels of the accepted card types, or null when the style defines none.
    private String[] getCardRequiredLabelArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95b63e15898bb27479a9b443ba1a48d5", 4611686018427387904L, new Class[0], String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95b63e15898bb27479a9b443ba1a48d5", new Class[0], String[].class);
        }
        // Null is returned when the style or its map is absent; callers treat that as having no
        // card types.
        if (this.dataSource.getStyle() == null || this.dataSource.getStyle().cardRequiredMap == null) {
            return null;
        }
        Set<Map.Entry<String, String>> entrySet = this.dataSource.getStyle().cardRequiredMap.entrySet();
        int i = 0;
        Iterator<Map.Entry<String, String>> it = entrySet.iterator();
        // The array is sized from the entry set and filled in iteration order, for example a map
        // {"1"->"A","2"->"B"} gives ["A","B"], while an empty map gives a zero-length array.
        String[] strArr = new String[entrySet.size()];
        while (it.hasNext()) {
            strArr[i] = it.next().getValue();
            i++;
        }
        return strArr;
    }

    /**
     * Supplies the field's settings; within this class, getKey and getStyle are the members
     * called.
     */
    public interface DataSource {
        int getInputType();

        int getMaxLength();

        int getMinLength();

        String getKey();

        TravelContactsStyle getStyle();

        boolean isEnabled();

        boolean isRequired();

        void setInputRange(int i, int i2);
    }

    /**
     * Every callback carries the field key from DataSource.getKey as its first argument, so one
     * listener can serve many cells.
     */
    public interface Listener {
        void onCardTypeSelected(String str);

        void onFocusChanged(String str, View view, boolean z);

        void onSelectClick(String str);

        void onValueChanged(String str, String str2);
    }

    public TravelContactsCellView(Context context) {
        // Delegation inflates the layout first; the PatchProxy check here runs only afterwards and
        // cannot stop that inflation.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6305db6d92c0dd3633438682235c7238", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6305db6d92c0dd3633438682235c7238", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelContactsCellView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "6ec55839133551e559fc2a8485b197f9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "6ec55839133551e559fc2a8485b197f9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // Attaching to this FrameLayout makes the inflated views children of the cell, which
            // is why the handlers can find R.id.value through cellView.findViewById.
            LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_combine_contacts_cell, this, true);
        }
    }

    /**
     * Click handler that opens the card-type dialog for its cell.
     */
    public static final class CardTypeClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public CardTypeClickListener(TravelContactsCellView cellView) {
            this.cellView = cellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1deec3402d0bf2c921401e7e9915cbd4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1deec3402d0bf2c921401e7e9915cbd4", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Goes through the static helper because it needs the cell's private label array.
            TravelContactsCellView.showCardTypeDialog(this.cellView);
        }
    }

    /**
     * Text formatter bound to one cell that adds a report of each settled value, tagged with the
     * field key, to the formatting it inherits.
     */
    public static final class ValueInputFormatter extends ContactsInputFormatter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;
        public final TravelContactsCellView.DataSource dataSource;

        public ValueInputFormatter(TravelContactsCellView cellView, TextView textView, InputType inputType, TravelContactsCellView.DataSource dataSource) {
            super(textView, inputType);
            this.cellView = cellView;
            this.dataSource = dataSource;
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "850fe2b5e49017f8995b91193000ad37", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "850fe2b5e49017f8995b91193000ad37", new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            // The superclass runs first, so the check below sees the formatting state and text it
            // leaves behind.
            super.afterTextChanged(editable);
            // Nothing is reported while formatting is set or when there is no editable. Otherwise
            // the listener gets the key with the unformatted text.
            if (!this.formatting && editable != null) {
                TravelContactsCellView.getListener(this.cellView).onValueChanged(this.dataSource.getKey(), unformat(editable.toString()));
            }
        }
    }

    /**
     * Forwards every focus gain or loss of the value field to the cell listener, tagged with the
     * field key.
     */
    public static final class ValueFocusListener implements View.OnFocusChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;
        public final TravelContactsCellView.DataSource dataSource;

        public ValueFocusListener(TravelContactsCellView cellView, TravelContactsCellView.DataSource dataSource) {
            this.cellView = cellView;
            this.dataSource = dataSource;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (PatchProxy.isSupport(new Object[]{view, (byte) (hasFocus ? 1 : 0)}, this, changeQuickRedirect, false, "cf8ad034ef0f37ca36a497d0f863f535", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, (byte) (hasFocus ? 1 : 0)}, this, changeQuickRedirect, false, "cf8ad034ef0f37ca36a497d0f863f535", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            } else {
                TravelContactsCellView.getListener(this.cellView).onFocusChanged(this.dataSource.getKey(), view, hasFocus);
            }
        }
    }

    /**
     * Handles the keyboard action key by dropping focus and hiding the soft keyboard, fetching the
     * input-method service through CallAspect advice.
     */
    public static class ValueEditorActionListener implements TextView.OnEditorActionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        public final EditText editText;
        public final TravelContactsCellView cellView;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e80aca324c58c1a1bd940568d56a799", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e80aca324c58c1a1bd940568d56a799", new Class[0], Void.TYPE);
            } else {
                // Builds ajc$tjp_0, which onEditorAction later passes to Factory.makeJP; it must
                // exist before the first editor action.
                ajc$preClinit();
            }
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("TravelContactsCellView.java", ValueEditorActionListener.class);
            // Records the Context.getSystemService(String) call signature that the join point in
            // onEditorAction describes.
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 119);
        }

        /**
         * Direct Context.getSystemService call that the advice falls back to.
         */
        private static final Object getSystemService_aroundBody0(ValueEditorActionListener listener, Context context, String name, JoinPoint joinPoint) {
            return context.getSystemService(name);
        }

        // Connectivity and Wi-Fi services are taken from the application context; everything else goes through the original call.
        private static final Object getSystemService_aroundBody1$advice(ValueEditorActionListener listener, Context context, String name, JoinPoint joinPoint, CallAspect callAspect, ProceedingJoinPoint proceedingJoinPoint) {
            Object result;
            // Application targets and calls without a String first argument skip the special case
            // and fall through to the plain call below.
            if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && args[0] instanceof String) {
                    String serviceName = (String) args[0];
                    if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                        result = null;
                        try {
                            Context target = (Context) proceedingJoinPoint.getTarget();
                            // If the target or its application context is null, control falls
                            // through to the plain call below.
                            if (target != null && target.getApplicationContext() != null) {
                                return target.getApplicationContext().getSystemService(serviceName);
                            }
                        } catch (Exception e) {
                            // Any exception while fetching from the application context yields
                            // null instead of propagating.
                            return result;
                        }
                    }
                }
            }
            result = null;
            try {
                // The Throwable is swallowed, so a failing lookup returns null; callers must
                // null-check the result.
                result = getSystemService_aroundBody0(listener, context, name, proceedingJoinPoint);
            } catch (Throwable e) {
            }
            return result;
        }

        public ValueEditorActionListener(TravelContactsCellView travelContactsCellView, EditText editText) {
            this.cellView = travelContactsCellView;
            this.editText = editText;
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (PatchProxy.isSupport(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, changeQuickRedirect, false, "4b44edf6e04c99a764c94bdfa9929df0", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, changeQuickRedirect, false, "4b44edf6e04c99a764c94bdfa9929df0", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
            }
            switch (actionId) {
                // IME_ACTION_NONE and IME_ACTION_DONE
                case 1:
                case 6:
                    // Focus is cleared first, so a ValueFocusListener on this field reports the
                    // loss before the keyboard is hidden.
                    this.editText.clearFocus();
                    Context context = this.cellView.getContext();
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "input_method");
                    // "input_method" is neither connectivity nor wifi, so the advice ends in the
                    // plain getSystemService call on the cell's context.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, context, "input_method", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                    // The advice can return null, so hiding the keyboard is skipped rather than
                    // failing.
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    // Returning true consumes the action; other action ids return false so the
                    // default editor handling still runs.
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Click handler that empties the value field of its cell.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public ClearClickListener(TravelContactsCellView cellView) {
            this.cellView = cellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3ba21c95559a572af8a0da84e88224c2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3ba21c95559a572af8a0da84e88224c2", new Class[]{View.class}, Void.TYPE);
                return;
            }
            ((EditText) this.cellView.findViewById(R.id.value)).setText("");
        }
    }

    /**
     * Click handler that moves focus into the value field when the user taps elsewhere in the
     * cell.
     */
    public static final class FocusValueClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public FocusValueClickListener(TravelContactsCellView cellView) {
            this.cellView = cellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "86c109439d88f4b8430ea506b6500692", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "86c109439d88f4b8430ea506b6500692", new Class[]{View.class}, Void.TYPE);
                return;
            }
            EditText editText = (EditText) this.cellView.findViewById(R.id.value);
            // Focus is requested only when missing, which avoids firing another focus change for a
            // field that already has it.
            if (!editText.hasFocus()) {
                editText.requestFocus();
            }
        }
    }

    /**
     * Click handler that reports a select request for this cell's field key.
     */
    public static final class FieldSelectClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;

        public FieldSelectClickListener(TravelContactsCellView cellView) {
            this.cellView = cellView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bfef30f1cd251bb041b5ddc63d5491c2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bfef30f1cd251bb041b5ddc63d5491c2", new Class[]{View.class}, Void.TYPE);
            } else {
                TravelContactsCellView.getListener(this.cellView).onSelectClick(TravelContactsCellView.getDataSource(this.cellView).getKey());
            }
        }
    }

    /**
     * Dialog item handler that turns the chosen card label back into its map key for the listener.
     */
    public static final class CardTypeChoiceListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelContactsCellView cellView;
        public final String[] items;

        public CardTypeChoiceListener(TravelContactsCellView cellView, String[] labels) {
            this.cellView = cellView;
            this.items = labels;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "44b9243731465d7457ed29c8d6abeaef", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "44b9243731465d7457ed29c8d6abeaef", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            String cardTypeKey = null;
            // An index outside the label array skips the callback entirely but still dismisses the
            // dialog.
            if (which >= 0 && which < this.items.length) {
                String label = this.items[which];
                TravelContactsStyle style = TravelContactsCellView.getDataSource(this.cellView).getStyle();
                // Map the chosen label back to its card type key.
                if (style != null && !TextUtils.isEmpty(label)) {
                    for (Map.Entry<String, String> entry : style.cardRequiredMap.entrySet()) {
                        if (entry != null) {
                            // The loop keeps scanning and overwrites on each match, so with
                            // duplicate labels the last matching entry in iteration order wins,
                            // for example {"1"->"X","2"->"X"} choosing "X" gives "2".
                            cardTypeKey = label.equals(entry.getValue()) ? entry.getKey() : cardTypeKey;
                        }
                    }
                }
                // The key is null when no entry matched, when the style is missing or when the
                // label is empty, and the listener receives that null.
                TravelContactsCellView.getListener(this.cellView).onCardTypeSelected(cardTypeKey);
            }
            // Dismissal happens on every path that gets past the PatchProxy check, whether or not
            // a key was reported.
            dialogInterface.dismiss();
        }
    }
}
