/*
 * Builds a contact form from a snapshot and reports each edit to a presenter as an action.
 * bindForm inflates one TravelContactsCellView row per required key, wires its input, dialog,
 * focus and phone-book handlers, and stores the snapshot as this view's tag. updateCells later
 * walks those rows and refreshes labels, values, error tags and clear buttons from a newer
 * snapshot. FormCellListener reaches back to the form through a weak reference and reads the
 * tag-held snapshot to build ContactsSelectAction, ContactsSaveAction, ContactsPickAction and
 * ContactsSnapshotAction events. bindForm must run before updateCells, because updateCells only
 * touches rows that bindForm added.
 */
package com.meituan.android.travel.contacts.viewnew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.action.ContactsSnapshotAction;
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
import java.util.ArrayList;
import java.util.List;

/**
 * A frame that inflates the form layout and keeps the row container and the presenter that every
 * row listener reports to.
 */
public class TravelContactsFormView extends FrameLayout {

    /**
     * Consulted by PatchProxy.isSupport at the top of each method; when a redirect is reported,
     * accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindForm; FormCellListener and the clear button send their actions through this
     * field, so it must be assigned before any row event fires.
     */
    private BasePresenter presenter;
    /**
     * Container that bindFormCell appends rows to and that updateCells iterates by child index.
     */
    private LinearLayout visitorDetailLayout;

    public TravelContactsFormView(final Context context) {
        this(context, null);
        // This check runs only after the delegated constructor has already inflated the layout.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "c32e362cb04c82ed9607ce84c961a155", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "c32e362cb04c82ed9607ce84c961a155", new Class[]{Context.class}, void.class);
        }
    }

    public TravelContactsFormView(final Context context, final AttributeSet attrs) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false,
                "def577008703b067887f1966baacb225", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false,
                    "def577008703b067887f1966baacb225", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            // Inflating with attachToRoot true places the layout inside this frame, so the row
            // container can be found on the next line.
            LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_combine_contacts_form_new, this, true);
            visitorDetailLayout = (LinearLayout) findViewById(R.id.visitor_detail_item_layout);
        }
    }

    /**
     * 绑定表单
     *
     * @param presenter         事件处理对象
     * @param formSnapshot      表单快照
     * @param showClearBtn      是否展示表单清除按钮
     */
    public final void bindForm(final BasePresenter presenter, final TravelContactsFormSnapshot formSnapshot,
                               final boolean forbiddenPlaceHolder, final boolean showClearBtn) {
        if (PatchProxy.isSupport(new Object[]{presenter, formSnapshot, new Byte((byte) 0), new Byte(
                        showClearBtn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "33099658a8bcab93103a452a5672b472", 4611686018427387904L,
                new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class, boolean.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{presenter, formSnapshot, new Byte((byte) 0), new Byte(
                            showClearBtn
                                    ? (byte) 1
                                    : (byte) 0)}, this, changeQuickRedirect, false,
                    "33099658a8bcab93103a452a5672b472",
                    new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class, boolean.class, boolean.class},
                    void.class);
        } else {
            TravelContactsFormSnapshot formSnapshot1 = formSnapshot;
            // The presenter is stored before the snapshot is checked, so an incomplete snapshot
            // still replaces it but leaves the clear button, tag and rows untouched.
            this.presenter = presenter;
            // Without contacts and keyConfig there is nothing to decide which rows exist, so
            // binding stops here.
            if (formSnapshot1 == null || formSnapshot1.contacts == null || formSnapshot1.contacts.keyConfig == null) {
                return;
            }

            // The clear row is shown or hidden on each bind, and its listener is attached only
            // when shown.
            if (showClearBtn) {
                findViewById(R.id.visitor_detail_form_clear_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.visitor_detail_form_clear).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                                "e7a473999660747df5cbb58b62a9ffb2", 4611686018427387906L, new Class[]{View.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                    "e7a473999660747df5cbb58b62a9ffb2", new Class[]{View.class}, void.class);
                        } else {
                            // The snapshot is read from the tag at click time, so the action
                            // carries the latest one stored by updateCells rather than the one
                            // captured at bind time.
                            TravelContactsFormSnapshot s = (TravelContactsFormSnapshot) TravelContactsFormView.this.getTag();
                            presenter.onEvent(new ContactsSnapshotAction(s));
                        }
                    }
                });
            } else {
                findViewById(R.id.visitor_detail_form_clear_layout).setVisibility(View.GONE);
            }
            // The tag is the shared state read by the clear button and every FormCellListener
            // callback, and updateCells replaces it.
            setTag(formSnapshot1);

            TravelContactsKeyConfig keyConfig = formSnapshot.contacts.keyConfig;
            // count advances only for required, non-empty keys, so each row's index is its
            // position among the required rows. For example, with keys name, mobile and
            // credentials where only name and credentials are required, name gets 0 and
            // credentials gets 1.
            int count = 0;
            for (String key : TravelContactsKeyConfig.getKeyList()) {
                int index = count;
                if (!TextUtils.isEmpty(key)) {
                    if (keyConfig.isKeyRequired(key)) {
                        index = count + 1;
                        // Only the mobile row is given the phone-book option. showClearBtn is
                        // passed as the row's required flag, which updateCells reads to choose the
                        // mobile label.
                        bindFormCell(count, key, formSnapshot.contacts, TextUtils.equals(key, "mobile"),
                                false, showClearBtn);
                    }
                    count = index;
                }
            }
        }
    }

    /**
     * Creates one row for a field key, attaches its data model and listener, wires the row's child
     * views, and appends it to the container at a fixed height.
     */
    private void bindFormCell(int index, String key, TravelContacts visitorContacts,
                              boolean phoneBookEnabled, boolean editable, boolean requiredCell) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), key, visitorContacts, new Byte(
                        phoneBookEnabled ? (byte) 1 : (byte) 0), new Byte(editable ? (byte) 1 : (byte) 0),
                        new Byte(requiredCell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "ba3e89b160f981f86dd602e110516012", 4611686018427387904L,
                new Class[]{int.class, String.class, TravelContacts.class, boolean.class, boolean.class,
                        boolean.class}, void.class)) {
            PatchProxy
                    .accessDispatch(new Object[]{new Integer(index), key, visitorContacts, new Byte(
                            phoneBookEnabled
                                    ? (byte) 1
                                    : (byte) 0), new Byte(editable
                            ? (byte) 1
                            : (byte) 0), new Byte(requiredCell
                            ? (byte) 1
                            : (byte) 0)}, this, changeQuickRedirect, false, "ba3e89b160f981f86dd602e110516012",
                            new Class[]{int.class, String.class, TravelContacts.class, boolean.class, boolean.class,
                                    boolean.class}, void.class);
            return;
        }
        // An empty key adds no row, which keeps the row count equal to the number of indices that
        // bindForm handed out.
        if (!TextUtils.isEmpty(key)) {
            final TravelContactsCellView.ContactCellData dataSource =
                    new FormCellModel(index, key, visitorContacts, phoneBookEnabled, editable, requiredCell);
            // The listener holds only the key and a weak reference to this form, so rows do not
            // keep the form reachable on their own.
            TravelContactsCellView.ContactCellListener listener = new FormCellListener(key, this);
            final TravelContactsCellView cellView = new TravelContactsCellView(getContext());
            // The row's binding logic runs here against the cell's own fields, guarded by the cell
            // class's redirect hook rather than this class's.
            if (PatchProxy.isSupport(new Object[]{dataSource, listener}, cellView,
                    TravelContactsCellView.changeQuickRedirect, false, "1ff405ce8b2c2d4869ea8041c6098506",
                    4611686018427387904L,
                    new Class[]{TravelContactsCellView.ContactCellData.class,
                            TravelContactsCellView.ContactCellListener.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{dataSource, listener}, cellView,
                        TravelContactsCellView.changeQuickRedirect, false, "1ff405ce8b2c2d4869ea8041c6098506",
                        new Class[]{TravelContactsCellView.ContactCellData.class,
                                TravelContactsCellView.ContactCellListener.class}, void.class);
            } else if (!TextUtils.isEmpty(dataSource.getFieldKey()) && dataSource.getStyle() != null) {
                // Without a field key or a style this branch is skipped, and the row is still
                // appended with no data, no listener and no tag.
                cellView.data = dataSource;
                cellView.listener = listener;
                TravelContactsStyle.DisplayStyleData styleData =
                        dataSource.getStyle().getDisplayStyleData(dataSource.getFieldKey());
                // A missing display style or label leaves data and listener set but wires no child
                // views and sets no tag, so updateCells later reads a null key for this row.
                if (styleData != null && !TextUtils.isEmpty(styleData.label)) {
                    // Only the credentials row gets the arrow and a tappable label for choosing
                    // the card type.
                    if ("credentials".equals(dataSource.getFieldKey())) {
                        ((ImageView) cellView.findViewById(R.id.icon_arrow)).setVisibility(View.VISIBLE);
                        // 证件类型选择
                        ((ViewGroup) cellView.findViewById(R.id.label_layout)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TravelContactsStyle style = cellView.data.getStyle();
                                // With no card types there is nothing to choose, so the tap does
                                // nothing.
                                if (style == null || style.cardRequiredMap == null || style.cardRequiredMap.isEmpty()) {
                                    return;
                                }
                                // Keys and labels are built in the same keySet order, so the
                                // dialog position maps back to its card type. For example, with
                                // types A and B labelled "x" and "y", tapping "y" reports B.
                                final List<String> cardTypes = new ArrayList<>(style.cardRequiredMap.keySet());
                                String[] labels = new String[cardTypes.size()];
                                for (int j = 0; j < labels.length; j++) {
                                    labels[j] = style.cardRequiredMap.get(cardTypes.get(j));
                                }
                                new AlertDialog.Builder(v.getContext())
                                        .setItems(labels, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The listener is read when the dialog item is
                                                // tapped, so a row whose listener is cleared reports
                                                // nothing.
                                                if (cellView.listener != null) {
                                                    cellView.listener.onCardTypeChanged(cardTypes.get(which));
                                                }
                                            }
                                        })
                                        .show();
                            }
                        });
                    }
                    // Every labelled row gets the placeholder hint, formatter, focus, editor,
                    // clear and error-tag handlers below.
                    final EditText valueText = (EditText) cellView.findViewById(R.id.value);
                    valueText.setHint(styleData.placeholder);
                    final ContactsInputFormatter.InputType formatType;
                    if (TextUtils.equals("credentials", dataSource.getFieldKey())) {
                        formatType = ContactsInputFormatter.InputType.CREDENTIALS;
                        // The credentials row is capped at 20 characters.
                        valueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    } else if (TextUtils.equals("mobile", dataSource.getFieldKey())) {
                        formatType = ContactsInputFormatter.InputType.MOBILE;
                        // The 13-character cap counts any spaces the formatter inserts, because
                        // spaces are removed only when the value is reported.
                        valueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                        valueText.setInputType(InputType.TYPE_CLASS_PHONE);
                    } else {
                        // Other fields keep their text as typed and get no length filter here.
                        formatType = ContactsInputFormatter.InputType.NONE;
                    }
                    // 格式化输入并通知字段内容变化
                    ContactsInputFormatter formatter = new ContactsInputFormatter(valueText, formatType) {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            // The base formatter runs first so the reported value reflects its
                            // formatting of the editable.
                            super.afterTextChanged(editable);
                            String value = editable.toString().trim();
                            // For formatted types, the spaces used for display are stripped. For
                            // example, an entered "138 0000 1111" is reported as "13800001111".
                            if (formatType != ContactsInputFormatter.InputType.NONE) {
                                value = value.replace(" ", "");
                            }
                            if (cellView.listener != null) {
                                cellView.listener.onFieldTextChanged(dataSource.getFieldKey(), value);
                            }
                        }
                    };
                    // updateCells reads this tag back to format incoming values before comparing
                    // them with what is on screen.
                    valueText.setTag(formatter);
                    valueText.addTextChangedListener(formatter);
                    // Each focus change is reported with the field key, which FormCellListener
                    // turns into a ContactsSaveAction carrying the focus flag.
                    valueText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (cellView.listener != null) {
                                cellView.listener.onFieldFocusChanged(dataSource.getFieldKey(), v, hasFocus);
                            }
                        }
                    });
                    valueText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Clearing focus on any editor action triggers the focus listener
                            // above, and returning false lets the default handling continue.
                            valueText.clearFocus();
                            return false;
                        }
                    });
                    // Emptying the text goes through the formatter, so an empty value is reported
                    // to the listener.
                    cellView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((EditText) cellView.findViewById(R.id.value)).setText("");
                        }
                    });
                    cellView.findViewById(R.id.error_tag).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the error message moves focus back into the field it
                            // describes.
                            cellView.findViewById(R.id.value).requestFocus();
                        }
                    });
                    // Only rows created with phone-book support show the icon and get a pick
                    // handler.
                    if (dataSource.isPhoneBookEnabled()) {
                        View phoneBookIcon = cellView.findViewById(R.id.phone_book_icon);
                        phoneBookIcon.setVisibility(View.VISIBLE);
                        // The icon is registered with the tracker for click events under this bid
                        // and tag.
                        IcebergTracker.clickEvent(phoneBookIcon).bid("b_cvbm5b0e");
                        IcebergTracker.bindTag(phoneBookIcon, "phone_book");
                        // Visibility is decided a second time from the editable flag: editable
                        // rows hide the icon, the rest keep it visible.
                        if (dataSource.isEditable()) {
                            cellView.findViewById(R.id.phone_book_icon).setVisibility(View.GONE);
                        } else {
                            cellView.findViewById(R.id.phone_book_icon).setVisibility(View.VISIBLE);
                        }
                        phoneBookIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cellView.listener != null) {
                                    cellView.listener.onFieldSelected(cellView.data.getFieldKey());
                                }
                            }
                        });
                    }
                    // The field key becomes the row's tag, which updateCells uses to look up the
                    // row's value and edit state.
                    cellView.setTag(cellView.data.getFieldKey());
                }
            }
            // Rows are appended and never removed here, so each bindForm call on the same view
            // adds another set of rows.
            visitorDetailLayout.addView(cellView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_order_item_height_new)));

        }
    }

    /**
     * 更新表单
     *
     * @param formSnapshot   表单快照
     */
    public final void updateCells(TravelContactsFormSnapshot formSnapshot, int selectionStart, int selectionEnd) {
        if (PatchProxy.isSupport(new Object[]{formSnapshot, new Integer(selectionStart), new Integer(selectionEnd)},
                this, changeQuickRedirect, false, "f773c81cdf3fad1dc772bf903c6aa857", 4611686018427387904L,
                new Class[]{TravelContactsFormSnapshot.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{formSnapshot, new Integer(selectionStart), new Integer(selectionEnd)},
                    this, changeQuickRedirect, false, "f773c81cdf3fad1dc772bf903c6aa857",
                    new Class[]{TravelContactsFormSnapshot.class, int.class, int.class}, void.class);
            return;
        }
        // Refreshes every bound row from the given snapshot and stores it as the new tag. When
        // rows exist, formSnapshot, its contacts and its visitorEditState must be non-null, since
        // each is dereferenced inside the loop.
        int cellCount = this.visitorDetailLayout.getChildCount();
        // Storing the snapshot first means listeners fired by the setText calls below already see
        // the new snapshot.
        setTag(formSnapshot);

        for (int i = 0; i < cellCount; i++) {
            // Every child of the container is assumed to be a row added by bindFormCell.
            TravelContactsCellView cellView = (TravelContactsCellView) this.visitorDetailLayout.getChildAt(i);
            String cardType = formSnapshot.contacts.selectedCardType;
            String key = (String) cellView.getTag();
            String value = TravelContactsUtils.getContactValue(formSnapshot.contacts, key);
            // The edit state is looked up by the row's key, and a null state is handled below as
            // the neutral display.
            TravelContactsCellEditState editState = formSnapshot.visitorEditState.getCellEditState((String) cellView.getTag());
            // When a redirect is reported for the row refresh, the rest of this row's work is
            // skipped and the loop moves to the next row.
            if (PatchProxy.isSupport(new Object[]{new Integer(selectionStart), new Integer(selectionEnd), value,
                            editState, cardType}, cellView, TravelContactsCellView.changeQuickRedirect, false,
                    "200f07f1be44cd36491fecf25ccdfe5d", 4611686018427387904L,
                    new Class[]{int.class, int.class, String.class, TravelContactsCellEditState.class, String.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(selectionStart), new Integer(selectionEnd), value,
                                editState, cardType}, cellView, TravelContactsCellView.changeQuickRedirect, false,
                        "200f07f1be44cd36491fecf25ccdfe5d",
                        new Class[]{int.class, int.class, String.class, TravelContactsCellEditState.class,
                                String.class}, void.class);
                continue;
            }
            if (cellView.data != null) {
                // The selection pair is stored on the row model, where the label step below reads
                // it back.
                cellView.data.setSelection(selectionStart, selectionEnd);
            }
            TravelContactsCellView.ContactCellData cellData = cellView.data;
            String label;
            // The label is derived from the row model and the selected card type; rows without a
            // model get no label.
            if (PatchProxy.isSupport(new Object[]{cellData, cardType}, cellView,
                    TravelContactsCellView.changeQuickRedirect, false, "5e1590a67ab6529feec27095eae18766",
                    4611686018427387904L, new Class[]{TravelContactsCellView.ContactCellData.class, String.class},
                    String.class)) {
                label = (String) PatchProxy.accessDispatch(new Object[]{cellData, cardType}, cellView,
                        TravelContactsCellView.changeQuickRedirect, false, "5e1590a67ab6529feec27095eae18766",
                        new Class[]{TravelContactsCellView.ContactCellData.class, String.class}, String.class);
            } else if (cellData == null) {
                label = null;
            } else {
                String labelText;
                if ("credentials".equals(cellData.getFieldKey())) {
                    // For credentials, the label is the display name of the selected card type, or
                    // null when no card map exists.
                    labelText = cellData.getStyle().cardRequiredMap == null
                            ? null : cellData.getStyle().cardRequiredMap.get(cardType);
                } else if ("mobile".equals(cellData.getFieldKey())) {
                    // A mobile row not marked as required uses a fixed string resource instead of
                    // its style label.
                    if (!cellData.isRequired()) {
                        labelText = cellView.getResources().getString(R.string.trip_travel__contacts_label_mobile);
                    } else {
                        labelText = cellData.getStyle().getDisplayStyleData(cellData.getFieldKey()).label;
                    }
                } else {
                    labelText = cellData.getStyle().getDisplayStyleData(cellData.getFieldKey()).label;
                }
                if (TextUtils.isEmpty(labelText)) {
                    label = null;
                } else {
                    // A suffix is added only for the row at index 0 when the stored selection
                    // start is above 1. For example, label "Name" with start 2 and end 3 becomes
                    // "Name3".
                    StringBuilder builder = new StringBuilder();
                    builder.append(labelText);
                    // 首行且数量大于 1 时在标签后追加序号
                    if (PatchProxy.isSupport(new Object[]{cellData}, cellView,
                            TravelContactsCellView.changeQuickRedirect, false, "39a1e4663b6813e990fe47ccc4e73f8a",
                            4611686018427387904L, new Class[]{TravelContactsCellView.ContactCellData.class},
                            boolean.class)
                            ? ((Boolean) PatchProxy.accessDispatch(new Object[]{cellData}, cellView,
                            TravelContactsCellView.changeQuickRedirect, false, "39a1e4663b6813e990fe47ccc4e73f8a",
                            new Class[]{TravelContactsCellView.ContactCellData.class}, boolean.class)).booleanValue()
                            : cellData != null && cellData.getIndex() == 0 && cellData.getSelectionStart() > 1) {
                        builder.append(String.valueOf(cellData.getSelectionEnd()));
                    }
                    label = builder.toString();
                }
            }
            // An empty label leaves whatever text the label view already shows.
            if (!TextUtils.isEmpty(label)) {
                ((TextView) cellView.findViewById(R.id.label)).setText(label);
            }
            EditText valueText = (EditText) cellView.findViewById(R.id.value);
            if (value != null) {
                // The incoming value is formatted the same way the field displays it, so identical
                // content does not trigger a rewrite. For example, stored "13800001111" matches
                // on-screen "138 0000 1111".
                String formatted = valueText.getTag() != null && valueText.getTag() instanceof ContactsInputFormatter
                        ? ((ContactsInputFormatter) valueText.getTag()).format(value) : value;
                String current = valueText.getText().toString().trim();
                if (current == null || !current.equals(formatted)) {
                    // The raw value is set and the cursor is moved to the end of the trimmed text;
                    // rewriting only on a mismatch keeps the cursor where it is while the user
                    // types.
                    valueText.setText(value);
                    valueText.setSelection(valueText.getText().toString().trim().length());
                }
            } else {
                // A missing value clears the field and places the cursor at position 0.
                valueText.setText("");
                valueText.setSelection(valueText.getText().toString().trim().length());
            }
            TextView errorTag = (TextView) cellView.findViewById(R.id.error_tag);
            View clearView = cellView.findViewById(R.id.clear);
            // Display priority is a limit message first, then focus, then a positive error state,
            // then the neutral state. INVISIBLE keeps the error tag's space in the layout, while
            // GONE on the clear button removes it.
            if (editState != null) {
                if (!TextUtils.isEmpty(editState.cellLimitVerifyMsg)) {
                    // A limit message is shown whether or not the field is focused, and the clear
                    // button follows focus.
                    errorTag.setText(editState.cellLimitVerifyMsg);
                    errorTag.setVisibility(View.VISIBLE);
                    if (editState.onFocus) {
                        clearView.setVisibility(View.VISIBLE);
                    } else {
                        clearView.setVisibility(View.GONE);
                    }
                } else if (editState.onFocus) {
                    // While focused without a limit message, the clear button shows and any stored
                    // error stays hidden.
                    clearView.setVisibility(View.VISIBLE);
                    errorTag.setVisibility(View.INVISIBLE);
                } else if (editState.state > 0) {
                    // A positive state shows the text of the resource id in errorTipsID, so that
                    // id must be valid whenever state is above 0.
                    errorTag.setText(cellView.getResources().getString(editState.errorTipsID));
                    errorTag.setVisibility(View.VISIBLE);
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.GONE);
                    errorTag.setVisibility(View.INVISIBLE);
                }
            } else {
                // Without an edit state the row shows neither the error tag nor the clear button.
                clearView.setVisibility(View.GONE);
                errorTag.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 表单行数据
     */
    private static final class FormCellModel implements TravelContactsCellView.ContactCellData {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Row model for one field; getStyle and getFieldSubtype read through the shared contacts
         * object, so they reflect its current style and selected card type.
         */
        private TravelContacts contacts;
        private int index;
        private String key;
        private boolean required;
        private boolean editable;
        private boolean phoneBookEnabled;
        /**
         * Both stay 0 until updateCells calls setSelection, so the label suffix never applies
         * before the first refresh.
         */
        private int start;
        private int end;

        public FormCellModel(int index, String key, TravelContacts visitorContacts,
                             boolean phoneBookEnabled, boolean editable, boolean requiredCell) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index), key, visitorContacts, new Byte(
                            phoneBookEnabled
                                    ? (byte) 1
                                    : (byte) 0), new Byte(editable
                            ? (byte) 1
                            : (byte) 0), new Byte(requiredCell ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "3793e6ad92a8852eb8177b8a6c5fe7bd", 6917529027641081856L,
                    new Class[]{int.class, String.class, TravelContacts.class, boolean.class, boolean.class,
                            boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index), key, visitorContacts, new Byte(
                        phoneBookEnabled ? (byte) 1 : (byte) 0), new Byte(editable ? (byte) 1 : (byte) 0),
                        new Byte(requiredCell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, "3793e6ad92a8852eb8177b8a6c5fe7bd",
                        new Class[]{int.class, String.class, TravelContacts.class, boolean.class, boolean.class,
                                boolean.class}, void.class);
                return;
            }
            // When a redirect is reported, none of these fields are set, and the getters return
            // their defaults.
            this.index = index;
            this.key = key;
            this.contacts = visitorContacts;
            this.phoneBookEnabled = phoneBookEnabled;
            this.editable = editable;
            this.required = requiredCell;
        }

        @Override
        public final void setSelection(final int start, final int end) {
            // The two values are stored exactly as given, without range checks.
            this.start = start;
            this.end = end;
        }

        @Override
        public final int getSelectionStart() {
            return this.start;
        }

        @Override
        public final int getSelectionEnd() {
            return this.end;
        }

        @Override
        public final int getIndex() {
            return this.index;
        }

        @Override
        public final String getFieldKey() {
            return this.key;
        }

        @Override
        public final String getFieldSubtype() {
            // Returns the contacts' selected card type, or null when the row has no contacts.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "e2d7f79e5c25ada162bdd8992ce855e4", 4611686018427387904L, new Class[0], String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e2d7f79e5c25ada162bdd8992ce855e4", new Class[0], String.class)
                    : this.contacts == null ? null : this.contacts.selectedCardType;
        }

        @Override
        public final TravelContactsStyle getStyle() {
            // Returns the contacts' style, or null when the row has no contacts; bindFormCell
            // appends a row without wiring its child views when this is null.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "8ff4ee738591d28aa09882ccd664ee14", 4611686018427387904L, new Class[0], TravelContactsStyle.class)
                    ? (TravelContactsStyle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8ff4ee738591d28aa09882ccd664ee14", new Class[0], TravelContactsStyle.class)
                    : this.contacts == null ? null : this.contacts.style;
        }

        @Override
        public final boolean isPhoneBookEnabled() {
            return this.phoneBookEnabled;
        }

        @Override
        public final boolean isEditable() {
            return this.editable;
        }

        @Override
        public final boolean isRequired() {
            return this.required;
        }
    }

    /**
     * 表单行事件处理器
     */
    private static final class FormCellListener implements TravelContactsCellView.ContactCellListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The key is stored for the row, while the callbacks use the key passed to them.
         */
        private String key;
        private WeakReference<TravelContactsFormView> viewRef;

        public FormCellListener(String key, TravelContactsFormView formView) {
            if (PatchProxy.isSupport(new Object[]{key, formView}, this, changeQuickRedirect, false,
                    "48f5f7b84f0c45e908bcd32f6a9ddc5c", 6917529027641081856L,
                    new Class[]{String.class, TravelContactsFormView.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{key, formView}, this, changeQuickRedirect, false,
                        "48f5f7b84f0c45e908bcd32f6a9ddc5c", new Class[]{String.class, TravelContactsFormView.class},
                        void.class);
            } else {
                this.key = key;
                // A weak reference lets the form be collected while rows still hold listeners;
                // every callback checks for a cleared reference.
                viewRef = new WeakReference<>(formView);
            }
        }

        @Override
        public final void onCardTypeChanged(final String value) {
            if (!PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false,
                    "97cf4f6bc08146668fda4f44a22796df", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                // An empty card type or a missing view reference sends nothing.
                if (!(this.viewRef == null || TextUtils.isEmpty(value))) {
                    TravelContactsFormView formView = this.viewRef.get();
                    if (!(formView == null || formView.getTag() == null)) {
                        TravelContactsFormSnapshot formSnapshot = (TravelContactsFormSnapshot) formView.getTag();
                        ContactsSelectAction.ContactsSelectParams params = new ContactsSelectAction.ContactsSelectParams();
                        params.snapshot = formSnapshot;
                        // The fixed title marks this select action as a card type change, with the
                        // chosen type as its message.
                        params.title = "credentialsType";
                        params.message = value;
                        formView.presenter.onEvent(new ContactsSelectAction(params));
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false,
                        "97cf4f6bc08146668fda4f44a22796df", new Class[]{String.class}, void.class);
            }
        }

        @Override
        public final void onFieldFocusChanged(String key, View view, boolean focus) {
            if (!PatchProxy.isSupport(new Object[]{key, view, new Byte(focus
                            ? (byte) 1
                            : (byte) 0)}, this, changeQuickRedirect, false, "4fc2383be4074f1d58c7367dade77b7e",
                    4611686018427387904L, new Class[]{String.class, View.class, boolean.class}, void.class)) {
                if (viewRef != null) {
                    TravelContactsFormView formView = viewRef.get();
                    // A form that was never bound has no tag, and focus events from it are
                    // dropped.
                    if (!(formView == null || formView.getTag() == null)) {
                        TravelContactsFormSnapshot formSnapshot = (TravelContactsFormSnapshot) formView.getTag();
                        ContactsSaveAction.ContactsSaveParams params = new ContactsSaveAction.ContactsSaveParams();
                        params.snapshot = formSnapshot;
                        // The focus flag is passed as valid, so gaining focus sends true and
                        // losing it sends false.
                        params.valid = focus;
                        params.name = key;
                        formView.presenter.onEvent(new ContactsSaveAction(params));
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{key, view, new Byte(focus
                        ? (byte) 1
                        : (byte) 0)}, this, changeQuickRedirect, false, "4fc2383be4074f1d58c7367dade77b7e",
                        new Class[]{String.class, View.class, boolean.class}, void.class);
            }
        }

        @Override
        public final void onFieldSelected(String key) {
            if (!PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false,
                    "248af18fde7796f1bdfcc373b68cfea2", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                if (viewRef != null) {
                    TravelContactsFormView formView = viewRef.get();
                    if (!(formView == null || formView.getTag() == null)) {
                        // The phone-book tap sends a pick action that carries no key or snapshot.
                        formView.presenter.onEvent(new ContactsPickAction());
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false,
                        "248af18fde7796f1bdfcc373b68cfea2", new Class[]{String.class}, void.class);
            }
        }

        @Override
        public final void onFieldTextChanged(String name, String message) {
            if (!PatchProxy.isSupport(new Object[]{name, message}, this, changeQuickRedirect, false,
                    "68a74f13309caeb463ee16427eff2d75", 4611686018427387904L,
                    new Class[]{String.class, String.class}, void.class)) {
                if (this.viewRef != null) {
                    TravelContactsFormView formView = viewRef.get();
                    if (!(formView == null || formView.getTag() == null)) {
                        TravelContactsFormSnapshot formSnapshot = (TravelContactsFormSnapshot) formView.getTag();
                        // The value already in the snapshot is fetched so unchanged text does not
                        // produce an event.
                        String originValue = (formSnapshot == null || formSnapshot.contacts == null) ? null : TravelContactsUtils.getContactValue(formSnapshot.contacts, name);
                        // An event is sent only when the text differs from the stored value and
                        // TravelContactsUtils.isFieldChanged also reports a change. For example,
                        // typing into an empty name field sends a select action titled with the
                        // field name and carrying the new text.
                        if ((originValue == null || !originValue.equals(message))
                                && TravelContactsUtils.isFieldChanged(formSnapshot, name, message)) {
                            ContactsSelectAction.ContactsSelectParams params = new ContactsSelectAction.ContactsSelectParams();
                            params.snapshot = formSnapshot;
                            params.title = name;
                            params.message = message;
                            formView.presenter.onEvent(new ContactsSelectAction(params));
                        }
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{name, message}, this, changeQuickRedirect, false,
                        "68a74f13309caeb463ee16427eff2d75", new Class[]{String.class, String.class}, void.class);
            }
        }
    }

}
