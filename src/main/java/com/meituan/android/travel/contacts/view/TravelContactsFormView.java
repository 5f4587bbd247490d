/*
 * Builds a form of editable contact rows, one per required key in the snapshot's key config, and
 * turns edits on those rows into actions sent to a presenter. bindSnapshot has to run first: it
 * stores the presenter, keeps the snapshot as this view's tag and adds the rows to the detail
 * layout, each wired to a FormCellData and a FormCellListener. refreshCells is called later with a
 * newer snapshot to push values, labels and error or clear-button states into those rows. It
 * matches each row to its field by the key stored as the row's tag. The listener reads the latest
 * snapshot back from the form's tag and wraps focus, value, select and card-type events in save,
 * select or add actions. Many methods first ask the patch proxy whether to forward the call, and
 * skip their own body when it does.
 */
package com.meituan.android.travel.contacts.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.action.ContactsAddAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsCellEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.widgets.ContactsInputFormatter;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * Holds its rows in an inner LinearLayout taken from the inflated layout, and reuses its own view
 * tag to carry the current snapshot for the row listeners.
 */
public class TravelContactsFormView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindSnapshot and used by each listener handler to dispatch its action; null until
     * that call.
     */
    private BasePresenter presenter;
    /**
     * Row container. refreshCells walks its children in order and casts each one to
     * TravelContactsCellView, so only such rows may be added here.
     */
    private LinearLayout detailLayout;

    /**
     * Delegates to the two-argument constructor with no attributes, so inflation happens there;
     * the patch check runs only after that call returns.
     */
    public TravelContactsFormView(Context context) {
        this(context, null);
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "925067cf9f2337073cf6011539f915f8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "925067cf9f2337073cf6011539f915f8", new Class[]{Context.class}, Void.TYPE);
		}
    }

    /**
     * Inflates the form and finds the row container, unless the patch proxy handles construction,
     * in which case detailLayout is not assigned here.
     */
    public TravelContactsFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
		if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "496eb33024554f95d34d1192ba5d506b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "496eb33024554f95d34d1192ba5d506b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
		} else {
			// Attaches the inflated layout straight to this view, so the lookup below finds the
			// row container among this view's own children.
			LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_combine_contacts_form, this, true);
			this.detailLayout = (LinearLayout) findViewById(R.id.visitor_detail_item_layout);
		}
    }

    /**
     * Walks the key list in order and builds a row for each non-empty key that the config marks
     * required, passing the running row index as the row's first data value. Example: with name,
     * mobile and credentials all required and all given style labels, the rows get indexes 0, 1
     * and 2, and only the mobile row shows the add-visitor button.
     */
    public final void bindSnapshot(BasePresenter basePresenter, TravelContactsFormSnapshot travelContactsFormSnapshot, boolean z) {
        if (PatchProxy.isSupport(new Object[]{basePresenter, travelContactsFormSnapshot, new Byte((byte) 0)}, this, changeQuickRedirect, false, "81706dea4bd4d6ba1559b0aa40513355", 4611686018427387904L, new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{basePresenter, travelContactsFormSnapshot, new Byte((byte) 0)}, this, changeQuickRedirect, false, "81706dea4bd4d6ba1559b0aa40513355", new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Stored before the null checks, so the presenter is replaced even when the snapshot
        // cannot be shown.
        this.presenter = basePresenter;
        // A null snapshot, null contacts or null key config leaves the rows and the tag untouched.
        if (travelContactsFormSnapshot != null && travelContactsFormSnapshot.contacts != null && travelContactsFormSnapshot.contacts.keyConfig != null) {
            // The listeners read this tag back to get the snapshot they put into their actions;
            // refreshCells replaces it later.
            setTag(travelContactsFormSnapshot);
            TravelContactsKeyConfig travelContactsKeyConfig = travelContactsFormSnapshot.contacts.keyConfig;
            // Counts the required, non-empty keys seen so far. It becomes each row's minLength, so
            // the first row gets 0, and the label code in refreshCells uses that 0 to pick the row
            // that gets the number suffix.
            int i = 0;
            for (String str : TravelContactsKeyConfig.getKeyList()) {
                if (!TextUtils.isEmpty(str) && travelContactsKeyConfig.isKeyRequired(str)) {
                    // Only the mobile key yields a row that reports isRequired, and that flag is
                    // what shows the add-visitor button further down.
                    boolean equals = TextUtils.equals(str, "mobile");
                    // The next index is computed before the row is built, so the count advances
                    // even when the patch proxy builds the row instead.
                    int i2 = i + 1;
                    TravelContacts travelContacts = travelContactsFormSnapshot.contacts;
                    // When the patch proxy takes this row call, no row is added to the container
                    // here, but i still moves past it.
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), str, travelContacts, new Byte(equals ? (byte) 1 : (byte) 0), new Byte((byte) 0)}, this, changeQuickRedirect, false, "488c05c1244d9d2363b157cf386bc6cf", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), str, travelContacts, new Byte(equals ? (byte) 1 : (byte) 0), new Byte((byte) 0)}, this, changeQuickRedirect, false, "488c05c1244d9d2363b157cf386bc6cf", new Class[]{Integer.TYPE, String.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                        i = i2;
                    } else {
                        if (!TextUtils.isEmpty(str)) {
                            // minLength receives the row index i, and enabled is passed as false,
                            // so isEnabled is false for every row built in this method.
                            final TravelContactsCellView.DataSource cellData = new FormCellData(i, str, travelContacts, equals, false);
                            // Each row gets its own listener, keyed by the row's field and holding
                            // this form only weakly.
                            FormCellListener cellListener = new FormCellListener(str, this);
                            final TravelContactsCellView travelContactsCellView = new TravelContactsCellView(getContext());
                            // Binds the cell view to its data and listener
                            if (PatchProxy.isSupport(new Object[]{cellData, cellListener}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "502c54fc1312630df1388b5beb43e83e", 4611686018427387904L, new Class[]{TravelContactsCellView.DataSource.class, TravelContactsCellView.Listener.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{cellData, cellListener}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "502c54fc1312630df1388b5beb43e83e", new Class[]{TravelContactsCellView.DataSource.class, TravelContactsCellView.Listener.class}, Void.TYPE);
                            } else {
                                // The background is set before the checks below, so rows that
                                // those checks skip still show it.
                                travelContactsCellView.setBackgroundResource(R.color.trip_travel__f8f9fa);
                                // Without a key or a style the row is still added, but unbound: it
                                // has no data source, no listener and no key tag.
                                if (!(TextUtils.isEmpty(cellData.getKey()) || cellData.getStyle() == null)) {
                                    travelContactsCellView.dataSource = cellData;
                                    travelContactsCellView.listener = cellListener;
                                    // Looks up the label and placeholder for this key. A row whose
                                    // style entry is missing or has an empty label keeps its data
                                    // and listener but gets no input wiring and no key tag.
                                    TravelContactsStyle.DisplayStyleData displayStyleData = cellData.getStyle().getDisplayStyleData(cellData.getKey());
                                    if (!(displayStyleData == null || TextUtils.isEmpty(displayStyleData.label))) {
                                        // Only the credentials row shows the arrow and makes its
                                        // label area clickable; a tap reports a select click for
                                        // the row's key.
                                        if ("credentials".equals(cellData.getKey())) {
                                            ((ImageView) travelContactsCellView.findViewById(R.id.icon_arrow)).setVisibility(View.VISIBLE);
                                            ((ViewGroup) travelContactsCellView.findViewById(R.id.label_layout)).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    travelContactsCellView.listener.onSelectClick(travelContactsCellView.dataSource.getKey());
                                                }
                                            });
                                        }
                                        // The value field carries all the input handling. Its tag
                                        // is set to the formatter so that refreshCells can format
                                        // snapshot values the same way before comparing them.
                                        final EditText editText = (EditText) travelContactsCellView.findViewById(R.id.value);
                                        editText.setHint(displayStyleData.placeholder);
                                        // Picks the formatter mode from the key: credentials and
                                        // mobile each get their own mode, and every other key uses
                                        // NONE.
                                        ContactsInputFormatter.InputType inputType = TextUtils.equals("credentials", cellData.getKey()) ? ContactsInputFormatter.InputType.CREDENTIALS : TextUtils.equals("mobile", cellData.getKey()) ? ContactsInputFormatter.InputType.MOBILE : ContactsInputFormatter.InputType.NONE;
                                        ContactsInputFormatter contactsInputFormatter = new ContactsInputFormatter(editText, inputType) {
                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                super.afterTextChanged(editable);
                                                // Runs after the formatter's own handling and then
                                                // reports the trimmed text. It also fires for text
                                                // set by code, such as the clear button or
                                                // refreshCells, and onValueChanged drops any value
                                                // equal to the one already in the snapshot.
                                                travelContactsCellView.listener.onValueChanged(cellData.getKey(), editable.toString().trim());
                                            }
                                        };
                                        editText.setTag(contactsInputFormatter);
                                        editText.addTextChangedListener(contactsInputFormatter);
                                        // Focus changes go to the listener, which sends a save
                                        // action carrying the focus flag; both gaining and losing
                                        // focus are reported.
                                        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View view, boolean hasFocus) {
                                                travelContactsCellView.listener.onFocusChanged(cellData.getKey(), view, hasFocus);
                                            }
                                        });
                                        // On Done the field gives up focus, which triggers the
                                        // focus listener above with hasFocus false.
                                        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                            @Override
                                            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                    editText.clearFocus();
                                                }
                                                // Returning false leaves the action unconsumed, so
                                                // the default editor action handling still runs.
                                                return false;
                                            }
                                        });
                                        // Clearing sets empty text, which reaches onValueChanged
                                        // through the text watcher as an empty string.
                                        travelContactsCellView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ((EditText) travelContactsCellView.findViewById(R.id.value)).setText("");
                                            }
                                        });
                                        // Tapping the error tag moves focus back to the value
                                        // field, and the focus listener then reports the gained
                                        // focus.
                                        travelContactsCellView.findViewById(R.id.error_tag).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                travelContactsCellView.findViewById(R.id.value).requestFocus();
                                            }
                                        });
                                        // Only rows built with required true, which in
                                        // bindSnapshot means the mobile row, show the add-visitor
                                        // button and get its tracking tags.
                                        if (cellData.isRequired()) {
                                            View findViewById = travelContactsCellView.findViewById(R.id.add_visitor);
                                            findViewById.setVisibility(View.VISIBLE);
                                            IcebergTracker.viewEvent(findViewById).bid("b_cvbm5b0e");
                                            IcebergTracker.bindTag(findViewById, "phone_book");
                                            // The phone-book icon shows when the row is not
                                            // enabled; every row built in this class is not
                                            // enabled, so it is shown on each button-bearing row.
                                            if (cellData.isEnabled()) {
                                                travelContactsCellView.findViewById(R.id.phone_book_icon).setVisibility(View.GONE);
                                            } else {
                                                travelContactsCellView.findViewById(R.id.phone_book_icon).setVisibility(View.VISIBLE);
                                            }
                                            // Reports a select click for this row's key through
                                            // the listener.
                                            findViewById.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    travelContactsCellView.listener.onSelectClick(travelContactsCellView.dataSource.getKey());
                                                }
                                            });
                                        }
                                        // This key tag is how refreshCells finds the snapshot
                                        // field and edit state for the row. It is set only when
                                        // all the wiring above has run.
                                        travelContactsCellView.setTag(travelContactsCellView.dataSource.getKey());
                                    }
                                }
                            }
                            // The height is the fixed order-item row
                            // height.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_order_item_height));
                            // Rows are appended in key-list order, which is the order refreshCells
                            // later walks them in. A row is appended even when its binding stopped
                            // early.
                            this.detailLayout.addView(travelContactsCellView, layoutParams);
                        }
                        i = i2;
                    }
                }
            }
        }
    }

    /**
     * Pushes a new snapshot into the existing rows, and stores i and i2 in every row's data as
     * inputType and maxLength. Example: refreshCells(s, 2, 3) gives the first row (minLength 0) a
     * label ending in 3, because 2 > 1, while refreshCells(s, 1, 3) adds no number anywhere.
     */
    public final void refreshCells(TravelContactsFormSnapshot travelContactsFormSnapshot, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "26e1ee4bbaecbaba6492c3f7383183f7", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "26e1ee4bbaecbaba6492c3f7383183f7", new Class[]{TravelContactsFormSnapshot.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only rows already in the container are updated; none are added or removed here, so the
        // row set stays as bindSnapshot built it.
        int childCount = this.detailLayout.getChildCount();
        // The snapshot is replaced before any row text is set. Watcher callbacks fired by the
        // updates below then compare against the new values and drop the echoes.
        setTag(travelContactsFormSnapshot);
        for (int i3 = 0; i3 < childCount; i3++) {
            TravelContactsCellView travelContactsCellView = (TravelContactsCellView) this.detailLayout.getChildAt(i3);
            // The selected card type is read for every row, but only the credentials label uses
            // it.
            String str = travelContactsFormSnapshot.contacts.selectedCardType;
            String key = (String) travelContactsCellView.getTag();
            // Looks up the row's current value and edit state by the key stored as the row's tag.
            String contactValue = TravelContactsUtils.getContactValue(travelContactsFormSnapshot.contacts, key);
            TravelContactsCellEditState editState = travelContactsFormSnapshot.visitorEditState.getCellEditState(key);
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), contactValue, editState, str}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "356c9e5df408024584555be909acf485", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, TravelContactsCellEditState.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), contactValue, editState, str}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "356c9e5df408024584555be909acf485", new Class[]{Integer.TYPE, Integer.TYPE, String.class, TravelContactsCellEditState.class, String.class}, Void.TYPE);
            } else {
                // A row without a data source keeps no range, and the label step below yields null
                // for it, so its label stays as it was.
                if (travelContactsCellView.dataSource != null) {
                    travelContactsCellView.dataSource.setInputRange(i, i2);
                }
                TravelContactsCellView.DataSource dataSource = travelContactsCellView.dataSource;
                String label;
                // Label text, with the visitor number appended to the first cell when there are several visitors
                if (PatchProxy.isSupport(new Object[]{dataSource, str}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "a6de5ad641af45405385a01616f7ed40", 4611686018427387904L, new Class[]{TravelContactsCellView.DataSource.class, String.class}, String.class)) {
                    label = (String) PatchProxy.accessDispatch(new Object[]{dataSource, str}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "a6de5ad641af45405385a01616f7ed40", new Class[]{TravelContactsCellView.DataSource.class, String.class}, String.class);
                } else if (dataSource == null) {
                    label = null;
                } else {
                    String baseLabel;
                    // The credentials label comes from the card-type map, keyed by the selected
                    // card type, so it changes when another card type is chosen; a missing map
                    // gives no label.
                    if ("credentials".equals(dataSource.getKey())) {
                        baseLabel = dataSource.getStyle().cardRequiredMap == null ? null : dataSource.getStyle().cardRequiredMap.get(str);
                    } else {
                        baseLabel = dataSource.getStyle().getDisplayStyleData(dataSource.getKey()).label;
                    }
                    // An empty base label leaves the label view unchanged, since only non-empty
                    // labels are written further down.
                    if (TextUtils.isEmpty(baseLabel)) {
                        label = null;
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(baseLabel);
                        boolean showNumber;
                        if (PatchProxy.isSupport(new Object[]{dataSource}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "dd8c5489717b411243c7261ab49f69ac", 4611686018427387904L, new Class[]{TravelContactsCellView.DataSource.class}, Boolean.TYPE)) {
                            showNumber = ((Boolean) PatchProxy.accessDispatch(new Object[]{dataSource}, travelContactsCellView, TravelContactsCellView.changeQuickRedirect, false, "dd8c5489717b411243c7261ab49f69ac", new Class[]{TravelContactsCellView.DataSource.class}, Boolean.TYPE)).booleanValue();
                        } else {
                            // True only for the row with index 0, and only when inputType is above
                            // 1.
                            showNumber = dataSource != null && dataSource.getMinLength() == 0 && dataSource.getInputType() > 1;
                        }
                        if (showNumber) {
                            builder.append(String.valueOf(dataSource.getMaxLength()));
                        }
                        label = builder.toString();
                    }
                }
                if (!TextUtils.isEmpty(label)) {
                    ((TextView) travelContactsCellView.findViewById(R.id.label)).setText(label);
                }
                EditText editText = (EditText) travelContactsCellView.findViewById(R.id.value);
                // A null value empties the field. A non-null value is written only when the
                // field's trimmed text differs from the formatted value, so a field that already
                // shows it in formatted form is left alone and keeps its cursor.
                if (contactValue != null) {
                    // Formats with the formatter stored in the field's tag at bind time; unbound
                    // rows have no such tag and compare the raw value instead.
                    String a2 = editText.getTag() != null && (editText.getTag() instanceof ContactsInputFormatter) ? ((ContactsInputFormatter) editText.getTag()).format(contactValue) : contactValue;
                    String current = editText.getText().toString().trim();
                    if (current == null || !current.equals(a2)) {
                        // Writes the unformatted value and then puts the cursor at the end of the
                        // trimmed text; setting the text fires the watcher and so onValueChanged.
                        editText.setText(contactValue);
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                } else {
                    // Clearing also fires the text watcher, which passes an empty string to
                    // onValueChanged.
                    editText.setText("");
                    editText.setSelection(editText.getText().toString().trim().length());
                }
                TextView textView = (TextView) travelContactsCellView.findViewById(R.id.error_tag);
                View findViewById = travelContactsCellView.findViewById(R.id.clear);
                // There are three display states: the error tag when the field is not focused and
                // state is positive, the clear button when the field is focused, and neither
                // otherwise. For example, onFocus false with state 2 shows the text from
                // errorTipsID, while onFocus true with state 2 shows only the clear button.
                if (editState != null && !editState.onFocus && editState.state > 0) {
                    textView.setText(travelContactsCellView.getResources().getString(editState.errorTipsID));
                    textView.setVisibility(View.VISIBLE);
                    findViewById.setVisibility(View.GONE);
                } else if (editState == null || !editState.onFocus) {
                    findViewById.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    findViewById.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Forwards a row's events to the form's presenter. Actions that carry a snapshot take the one
     * currently in the form's tag, so they see the values from the latest refreshCells.
     */
    private static final class FormCellListener implements TravelContactsCellView.Listener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String key;
        /**
         * Held weakly. Once the form is collected, get returns null and each handler does nothing.
         */
        private WeakReference<TravelContactsFormView> viewRef;

        public FormCellListener(String key, TravelContactsFormView view) {
            if (PatchProxy.isSupport(new Object[]{key, view}, this, changeQuickRedirect, false, "cc08fd1c4da90213367c94a9a16b49cd", 6917529027641081856L, new Class[]{String.class, TravelContactsFormView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{key, view}, this, changeQuickRedirect, false, "cc08fd1c4da90213367c94a9a16b49cd", new Class[]{String.class, TravelContactsFormView.class}, Void.TYPE);
            } else {
                this.key = key;
                this.viewRef = new WeakReference<>(view);
            }
        }

        /**
         * Sends a save action naming this field, with the focus flag in valid: true when the field
         * gains focus and false when it loses it, for example after Done.
         */
        @Override
        public final void onFocusChanged(String key, View view, boolean focused) {
            if (PatchProxy.isSupport(new Object[]{key, view, new Byte(focused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "267eec0876cf36875382484a5fa61041", 4611686018427387904L, new Class[]{String.class, View.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{key, view, new Byte(focused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "267eec0876cf36875382484a5fa61041", new Class[]{String.class, View.class, Boolean.TYPE}, Void.TYPE);
            } else if (viewRef != null) {
                TravelContactsFormView formView = viewRef.get();
                // A form with no tag has not been bound to a usable snapshot, so no action is
                // sent.
                if (formView != null && formView.getTag() != null) {
                    TravelContactsFormSnapshot snapshot = (TravelContactsFormSnapshot) formView.getTag();
                    ContactsSaveAction.ContactsSaveParams builder = new ContactsSaveAction.ContactsSaveParams();
                    builder.snapshot = snapshot;
                    builder.valid = focused;
                    builder.name = key;
                    ContactsSaveAction action = new ContactsSaveAction(builder);
                    formView.presenter.onEvent(action);
                }
            }
        }

        /**
         * Sends a select action with the field key as title and the trimmed text as message, but
         * only when the value differs from the snapshot's and the utility reports the field as
         * changed.
         */
        @Override
        public final void onValueChanged(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "dd6c4daeb5cf8c4c79d5241695df6673", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "dd6c4daeb5cf8c4c79d5241695df6673", new Class[]{String.class, String.class}, Void.TYPE);
            } else if (viewRef != null) {
                TravelContactsFormView formView = viewRef.get();
                if (formView != null && formView.getTag() != null) {
                    TravelContactsFormSnapshot snapshot = (TravelContactsFormSnapshot) formView.getTag();
                    // Nothing to do when the value did not change
                    if (snapshot != null && snapshot.contacts != null) {
                        String oldValue = TravelContactsUtils.getContactValue(snapshot.contacts, key);
                        // A null stored value never matches here, so the check falls through to
                        // isFieldChanged.
                        if (oldValue != null && oldValue.equals(value)) {
                            return;
                        }
                    }
                    if (TravelContactsUtils.isFieldChanged(snapshot, key, value)) {
                        ContactsSelectAction.ContactsSelectParams builder = new ContactsSelectAction.ContactsSelectParams();
                        builder.snapshot = snapshot;
                        builder.title = key;
                        builder.message = value;
                        ContactsSelectAction action = new ContactsSelectAction(builder);
                        formView.presenter.onEvent(action);
                    }
                }
            }
        }

        /**
         * Sends an add action with no parameters when the form is still alive and has a snapshot
         * tag; the snapshot itself is not read.
         */
        @Override
        public final void onSelectClick(String key) {
            if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "4826c84058c306d575f3a26134edc758", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "4826c84058c306d575f3a26134edc758", new Class[]{String.class}, Void.TYPE);
            } else if (viewRef != null) {
                TravelContactsFormView formView = viewRef.get();
                if (formView != null && formView.getTag() != null) {
                    // The key is not passed on. The same add action is dispatched for the
                    // credentials label and for the add-visitor button.
                    ContactsAddAction action = new ContactsAddAction();
                    formView.presenter.onEvent(action);
                }
            }
        }

        /**
         * An empty card type is dropped. Otherwise a select action is sent under the fixed title
         * credentialsType instead of a row key, with the card type as the message.
         */
        @Override
        public final void onCardTypeSelected(String cardType) {
            if (PatchProxy.isSupport(new Object[]{cardType}, this, changeQuickRedirect, false, "687574eca32899b9b83cf9f049ac6c7d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cardType}, this, changeQuickRedirect, false, "687574eca32899b9b83cf9f049ac6c7d", new Class[]{String.class}, Void.TYPE);
            } else if (viewRef != null && !TextUtils.isEmpty(cardType)) {
                TravelContactsFormView formView = viewRef.get();
                if (formView != null && formView.getTag() != null) {
                    TravelContactsFormSnapshot snapshot = (TravelContactsFormSnapshot) formView.getTag();
                    ContactsSelectAction.ContactsSelectParams builder = new ContactsSelectAction.ContactsSelectParams();
                    builder.snapshot = snapshot;
                    builder.title = "credentialsType";
                    builder.message = cardType;
                    ContactsSelectAction action = new ContactsSelectAction(builder);
                    formView.presenter.onEvent(action);
                }
            }
        }
    }

    /**
     * Per-row data: the key, the contacts and the flags are fixed at construction, while inputType
     * and maxLength are set later by setInputRange from refreshCells. Until then both are 0, so no
     * label number shows.
     */
    private static final class FormCellData implements TravelContactsCellView.DataSource {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int inputType;
        private int maxLength;
        /**
         * Set by bindSnapshot to the row's position among the required keys; a value of 0 marks
         * the first row.
         */
        private int minLength;
        private String key;
        private TravelContacts contacts;
        private boolean required;
        private boolean enabled;

        public FormCellData(int minLength, String key, TravelContacts contacts, boolean required, boolean enabled) {
            if (PatchProxy.isSupport(new Object[]{new Integer(minLength), key, contacts, new Byte(required ? (byte) 1 : (byte) 0), new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f16a3f9abd61957f73fff38df9f5301c", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(minLength), key, contacts, new Byte(required ? (byte) 1 : (byte) 0), new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f16a3f9abd61957f73fff38df9f5301c", new Class[]{Integer.TYPE, String.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                this.minLength = minLength;
                this.key = key;
                this.contacts = contacts;
                this.required = required;
                this.enabled = enabled;
            }
        }

        /**
         * Overwrites both values on every refresh, with no bounds check.
         */
        @Override
        public final void setInputRange(int inputType, int maxLength) {
            this.inputType = inputType;
            this.maxLength = maxLength;
        }

        @Override
        public final int getInputType() {
            return inputType;
        }

        @Override
        public final int getMaxLength() {
            return maxLength;
        }

        @Override
        public final int getMinLength() {
            return minLength;
        }

        @Override
        public final String getKey() {
            return key;
        }

        @Override
        public final TravelContactsStyle getStyle() {
            // Reads the style from the contacts on each call, so it reflects that object as it is
            // now. Null contacts give a null style, which makes bindSnapshot leave the row
            // unbound.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04485c5490c8554ae2a2b3c1ae93b871", 4611686018427387904L, new Class[0], TravelContactsStyle.class)
                    ? (TravelContactsStyle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04485c5490c8554ae2a2b3c1ae93b871", new Class[0], TravelContactsStyle.class)
                    : contacts == null ? null : contacts.style;
        }

        @Override
        public final boolean isRequired() {
            return required;
        }

        @Override
        public final boolean isEnabled() {
            return enabled;
        }
    }
}
