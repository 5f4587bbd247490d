/*
 * Drives a screen for adding or editing one travel visitor: a TravelContacts record arrives in the
 * arguments, and its key configuration and style decide which input rows are built. The rows are
 * then filled from the record, only the card row for the selected card type is shown, and focus
 * goes to the first empty visible row. Confirm collects the visible rows into a key-to-text map,
 * validates it through VisitorPresenter and, for a logged-in account, posts a save request; delete
 * posts a delete request after a confirmation dialog. Both requests run on the io scheduler,
 * deliver on the main thread and are held in the model's CompositeSubscription, which onDestroy
 * unsubscribes. Most methods first ask PatchProxy.isSupport whether a redirect is registered on
 * changeQuickRedirect and, if so, hand the call to accessDispatch instead of running their own
 * body.
 */
package com.meituan.android.travel.contacts.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.MessageActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.retrofit.TravelBuyVisitorApi;
import com.meituan.android.travel.buy.common.retrofit.SaveVisitorV2ErrorHandler;
import com.meituan.android.travel.buy.common.retrofit.SaveVisitorV2ResponseParser;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.compat.utils.PermissionHelper;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsInfoCheckResult;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsUploadData;
import com.meituan.android.travel.contacts.model.VisitorModel;
import com.meituan.android.travel.contacts.model.VisitorSaveSubscriber;
import com.meituan.android.travel.contacts.model.VisitorDeleteSubscriber;
import com.meituan.android.travel.contacts.presenter.VisitorPresenter;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.contacts.view.TravelContactsCallback;
import com.meituan.android.travel.contacts.view.TravelPersonalInfoInputView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.ContactInputTextWatcher;
import com.meituan.android.travel.widgets.ContactsInputFormatter;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.keyboard.KeyboardHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增或编辑游玩人信息
 */
public class TravelContactsEditFragment extends TravelBaseRxDetailFragment implements View.OnClickListener, TravelPersonalInfoInputView.Listener, TravelContactsCallback {
    /**
     * Redirect hook checked at the start of most methods. While PatchProxy.isSupport reports a
     * match for a method's signature, that method's body is skipped and accessDispatch supplies
     * the behaviour and any return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The visitor being edited, read from the "contact_key" argument in initData. The row pickers
     * overwrite its selectedCardType and gender, and its fields feed the save and delete requests.
     */
    private TravelContacts contacts;
    /**
     * True for an add flow. It picks the title text, hides the delete row, and makes
     * onContactsLoaded report edit type 1 instead of 2.
     */
    private boolean isNewContact;
    /**
     * The delete row is shown only when this is true and isNewContact is false.
     */
    private boolean canDelete;

    /**
     * Created from the activity in createContentView. It holds the context reference the requests
     * use to find the account, and the CompositeSubscription that owns live requests.
     */
    private VisitorModel model;
    /**
     * Built around this fragment as its view plus the model; it validates input and builds upload
     * data. It stays null when initData fails, which is why onDestroy checks it.
     */
    private VisitorPresenter presenter;

    /**
     * Made visible by onRefresh when a request starts, and hidden by onError, onStatusChanged and
     * onContactsLoaded.
     */
    private ProgressBar progressBar;
    /**
     * Built on first use by showDeleteDialog and reused afterwards; both static dialog handlers
     * dismiss it when present.
     */
    private AlertDialog deleteDialog;
    /**
     * Holds every input row in creation order. The lookup, fill, visibility, focus and collection
     * passes all walk its children.
     */
    private LinearLayout inputViewContainer;
    /**
     * Delete row; its click listener is a FragmentViewClickListener built around this fragment.
     */
    private FrameLayout deleteContainer;

    /**
     * Rebuilt on each confirm click from the visible rows, keyed by each row's config key in
     * on-screen order; it stays null when the container has no children.
     */
    private LinkedHashMap<String, String> inputValues;
    /**
     * Edit texts attached to the keyboard helper in onResume and detached in onPause.
     * generateContactView adds only the input rows for card key "0".
     */
    private List<EditText> editTexts;

    /**
     * Created from the activity in createContentView; it stays null if initData fails, so the
     * attach and detach loops check it.
     */
    KeyboardHelper keyboardHelper;
    /**
     * Decides, for each key in TravelContactsKeyConfig.getKeyList(), whether a row is built;
     * initData rejects a record without it.
     */
    private TravelContactsKeyConfig keyConfig;
    /**
     * Supplies labels and placeholders, plus cardRequiredMap, whose key set defines both the card
     * input rows and the card type picker entries.
     */
    private TravelContactsStyle style;

    /**
     * Packs the visitor and both flags into the argument bundle under the same keys initData reads
     * back, so a fragment recreated by the framework gets the same values.
     */
    public static TravelContactsEditFragment newInstance(TravelContacts visitor, boolean isNewContact, boolean canDelete) {
        if (PatchProxy.isSupport(new Object[]{visitor, new Byte(isNewContact ? (byte) 1 : (byte) 0), new Byte(canDelete ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a26b4ba34ec52a846e2b58389a9efa09", 4611686018427387904L, new Class[]{TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, TravelContactsEditFragment.class)) {
            return (TravelContactsEditFragment) PatchProxy.accessDispatch(new Object[]{visitor, new Byte(isNewContact ? (byte) 1 : (byte) 0), new Byte(canDelete ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a26b4ba34ec52a846e2b58389a9efa09", new Class[]{TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, TravelContactsEditFragment.class);
        }
        // Built through the public no-argument constructor, whose defaults initData later replaces
        // with these arguments.
        TravelContactsEditFragment travelContactsEditFragment = new TravelContactsEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("contact_key", visitor);
        args.putBoolean("is_new_contact_key", isNewContact);
        args.putBoolean("can_delete_key", canDelete);
        travelContactsEditFragment.setArguments(args);
        return travelContactsEditFragment;
    }

    /**
     * Static click target that receives the fragment explicitly; it only dismisses the delete
     * dialog, if one exists.
     */
    public static void onDeleteCancelClick(TravelContactsEditFragment fragment, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "2f34c2215d87d51ba440465aa5b8ff8b", 4611686018427387904L, new Class[]{TravelContactsEditFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "2f34c2215d87d51ba440465aa5b8ff8b", new Class[]{TravelContactsEditFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (fragment.deleteDialog != null) {
            fragment.deleteDialog.dismiss();
        }
    }

    /**
     * Confirms deletion and runs the presenter's and model's delete steps in place. It dismisses
     * the dialog and shows progress. The presenter then records the visitor id, and the whole
     * record is wrapped in TravelContactsUploadData. A request is built only when the model has a
     * context and the account is logged in.
     */
    public static void onDeleteConfirmClick(TravelContactsEditFragment fragment, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "e5e556199c2336f59ccf44b6ae3c2dd5", 4611686018427387904L, new Class[]{TravelContactsEditFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, dialog, new Integer(which)}, null, changeQuickRedirect, true, "e5e556199c2336f59ccf44b6ae3c2dd5", new Class[]{TravelContactsEditFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (fragment.deleteDialog != null) {
            fragment.deleteDialog.dismiss();
        }
        // onRefresh only makes the progress bar visible; hiding it again is left to the result
        // callbacks.
        fragment.onRefresh();
        VisitorPresenter visitorPresenter = fragment.presenter;
        TravelContacts travelContacts = fragment.contacts;
        if (PatchProxy.isSupport(new Object[]{travelContacts}, visitorPresenter, VisitorPresenter.changeQuickRedirect, false, "4a8658e3675e4df369a30074ddedc379", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, visitorPresenter, VisitorPresenter.changeQuickRedirect, false, "4a8658e3675e4df369a30074ddedc379", new Class[]{TravelContacts.class}, Void.TYPE);
            return;
        }
        visitorPresenter.visitorId = travelContacts.id;
        // The upload data is built from the complete record, not from the current row texts, so
        // unsaved edits on screen do not affect a delete.
        TravelContactsUploadData uploadData = new TravelContactsUploadData(travelContacts);
        VisitorModel visitorModel = visitorPresenter.model;
        if (PatchProxy.isSupport(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "bd328390724de6c71adc0ecb51444ade", 4611686018427387904L, new Class[]{TravelContactsUploadData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "bd328390724de6c71adc0ecb51444ade", new Class[]{TravelContactsUploadData.class}, Void.TYPE);
            return;
        }
        rx.Observable call;
        if (PatchProxy.isSupport(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "ae73c2519953fd4ec32b310184ed8dd5", 4611686018427387904L, new Class[]{TravelContactsUploadData.class}, rx.Observable.class)) {
            call = (rx.Observable) PatchProxy.accessDispatch(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "ae73c2519953fd4ec32b310184ed8dd5", new Class[]{TravelContactsUploadData.class}, rx.Observable.class);
        } else if (visitorModel.contextRef == null) {
            call = null;
        } else {
            // Defaults for the no-account case: an empty token and a null user id. They are never
            // sent, because without an account the login check below fails and call stays null.
            String token = "";
            String userId = null;
            PassportAccount account = PassportManager.getAccount(visitorModel.contextRef.get());
            if (account != null) {
                token = account.getToken(visitorModel.contextRef.get());
                userId = account.getUserId(visitorModel.contextRef.get());
            }
            // Headers are computed for a POST to the delete path before the login check, so they
            // are built even when no request follows.
            Map<String, String> headers = HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/delete/v1"));
            if (account != null && account.isLogin(visitorModel.contextRef.get())) {
                // The fixed strings "mt" and "android" are passed along with the user id, the
                // token and the upload data.
                call = TravelBuyVisitorApi.deleteVisitorData2(headers, userId, token, "mt", "android", uploadData);
            } else {
                call = null;
            }
        }
        // A null call, caused by a missing context or a missing login, means nothing is sent and
        // no subscription is added.
        if (call != null) {
            // Network work runs on the io scheduler and results are delivered on the Android main
            // thread, where VisitorDeleteSubscriber receives them.
            rx.Observable scheduledCall = call.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            rx.Subscription subscription = scheduledCall.subscribe(new VisitorDeleteSubscriber(visitorModel));
            // The composite is created on the first request and shared with save requests, so the
            // single unsubscribe in onDestroy cancels both kinds.
            if (visitorModel.subscriptions == null) {
                visitorModel.subscriptions = new rx.subscriptions.CompositeSubscription();
            }
            visitorModel.subscriptions.add(subscription);
        }
    }

    /**
     * Static entry point for the delete row click; it opens the confirmation dialog.
     */
    public static void onDeleteViewClick(TravelContactsEditFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "057ff8c965647fb2c3eadf6078f580ca", 4611686018427387904L, new Class[]{TravelContactsEditFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "057ff8c965647fb2c3eadf6078f580ca", new Class[]{TravelContactsEditFragment.class, View.class}, Void.TYPE);
        } else {
            fragment.showDeleteDialog();
        }
    }

    /**
     * Defaults before arguments are read: add mode, no delete row, and an empty list so the
     * lifecycle loops never see null.
     */
    public TravelContactsEditFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e41f03c1180c9df83a2c0a9a7be73e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e41f03c1180c9df83a2c0a9a7be73e0", new Class[0], Void.TYPE);
        } else {
            this.isNewContact = true;
            this.canDelete = false;
            this.editTexts = new ArrayList<>();
        }
    }

    /**
     * Only forwards to the base class; all setup waits for createContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "95393b3d44cfcd50562bd6bc2badddf3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "95393b3d44cfcd50562bd6bc2badddf3", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Inflates the layout, then stops early when initData fails: the activity is finished and the
     * bare layout is returned, leaving model, presenter and keyboard helper null. Otherwise it
     * wires the views and runs four steps in a fixed order. Rows are built, then filled (which
     * also picks a default selectedCardType), then card rows for other types are hidden using that
     * choice. Last, the first empty visible row gets focus, which needs visibility already
     * decided.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6f63879a77f0feaf88f2c4c0ddc8f96", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6f63879a77f0feaf88f2c4c0ddc8f96", new Class[0], View.class);
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__activity_travel_contact_edit, null);
        // initData must run before anything reads contacts, keyConfig or style.
        if (!initData()) {
            getActivity().finish();
            return contentView;
        }
        this.keyboardHelper = new KeyboardHelper(getActivity());
        this.model = new VisitorModel(getActivity());
        this.presenter = new VisitorPresenter(this, this.model);
        // The progress bar starts hidden; only onRefresh shows it.
        this.inputViewContainer = (LinearLayout) contentView.findViewById(R.id.input_view_container);
        this.progressBar = (ProgressBar) contentView.findViewById(R.id.input_view_progress_bar);
        this.progressBar.setVisibility(View.GONE);
        this.deleteContainer = (FrameLayout) contentView.findViewById(R.id.input_view_delete);
        // Example: editing an existing visitor (isNewContact false) with canDelete true shows the
        // row; a new contact, or canDelete false, hides it.
        this.deleteContainer.setVisibility((this.isNewContact || !this.canDelete) ? View.GONE : View.VISIBLE);
        // The delete row listener comes from FragmentViewClickListener, or from the redirect when
        // one is registered for that factory.
        this.deleteContainer.setOnClickListener(PatchProxy.isSupport(new Object[]{this}, null, FragmentViewClickListener.changeQuickRedirect, true, "c55a5933dd4337e9bd055d2e61293f1f", 4611686018427387904L, new Class[]{TravelContactsEditFragment.class}, View.OnClickListener.class)
                ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{this}, null, FragmentViewClickListener.changeQuickRedirect, true, "c55a5933dd4337e9bd055d2e61293f1f", new Class[]{TravelContactsEditFragment.class}, View.OnClickListener.class)
                : new FragmentViewClickListener(this));
        // Close and confirm share this fragment's onClick, which branches on the view id.
        contentView.findViewById(R.id.close).setOnClickListener(this);
        contentView.findViewById(R.id.confirm).setOnClickListener(this);
        TextView titleView = (TextView) contentView.findViewById(R.id.title);
        // The same layout serves both flows; only the title string differs.
        if (this.isNewContact) {
            titleView.setText(R.string.trip_travel__contacts_text_add_visitors);
        } else {
            titleView.setText(R.string.trip_travel__contacts_text_edit_visitors);
        }
        generateContactView();
        fillFieldValues();
        refreshCredentialVisibility();
        focusFirstEmptyField();
        return contentView;
    }

    /**
     * Walks the rows top to bottom and stops at the first visible row whose text is empty,
     * skipping hidden card rows for other types. Focus goes to that row's edit text and then to
     * its content view when present, so a row with both ends with focus on the content view. If
     * every visible row already has text, this method changes no focus.
     */
    private void focusFirstEmptyField() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2582798741280c737f413618271b55d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2582798741280c737f413618271b55d7", new Class[0], Void.TYPE);
            return;
        }
        if (this.inputViewContainer != null) {
            int childCount = this.inputViewContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = this.inputViewContainer.getChildAt(i);
                if (childView instanceof TravelPersonalInfoInputView) {
                    if (childView.getVisibility() != View.VISIBLE) {
                        continue;
                    } else {
                        TravelPersonalInfoInputView inputView = (TravelPersonalInfoInputView) childView;
                        if (TextUtils.isEmpty(inputView.getContentText())) {
                            if (PatchProxy.isSupport(new Object[0], inputView, TravelPersonalInfoInputView.changeQuickRedirect, false, "d3122d0a39743ea684a33ae05d76b76c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], inputView, TravelPersonalInfoInputView.changeQuickRedirect, false, "d3122d0a39743ea684a33ae05d76b76c", new Class[0], Void.TYPE);
                                return;
                            }
                            if (inputView.editText != null) {
                                inputView.editText.requestFocus();
                            }
                            if (inputView.contentView != null) {
                                inputView.contentView.requestFocus();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each time the fragment resumes, every stored edit text is attached to the keyboard helper,
     * with a separate redirect check for each one.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "734bd4ffff7bb02221d802dcf9029641", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "734bd4ffff7bb02221d802dcf9029641", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The list is empty unless a card "0" row was built, in which case the loop does nothing.
        if (!CollectionUtils2.isEmpty(this.editTexts)) {
            for (EditText editText : this.editTexts) {
                if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "0584d5522cbef43417e69eab40c978ff", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "0584d5522cbef43417e69eab40c978ff", new Class[]{EditText.class}, Void.TYPE);
                } else if (this.keyboardHelper != null) {
                    this.keyboardHelper.attachEditText(editText);
                }
            }
        }
    }

    /**
     * Counterpart of onResume: on pause, the same edit texts are detached from the keyboard
     * helper.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5292d3c4d16beb78cec830b13f12713", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5292d3c4d16beb78cec830b13f12713", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (!CollectionUtils2.isEmpty(this.editTexts)) {
            for (EditText editText : this.editTexts) {
                if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "be9621f5312d7703bbcece9991a23047", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "be9621f5312d7703bbcece9991a23047", new Class[]{EditText.class}, Void.TYPE);
                } else if (this.keyboardHelper != null) {
                    this.keyboardHelper.detachEditText(editText);
                }
            }
        }
    }

    /**
     * Clears the presenter's view reference and unsubscribes the model's composite if it is still
     * active, so a pending save or delete result is no longer delivered. When presenter is null
     * because initData failed, only the base call runs.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9e8ab4824897c8615c94e829f6916bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9e8ab4824897c8615c94e829f6916bc", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.presenter != null) {
            VisitorPresenter visitorPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], visitorPresenter, VisitorPresenter.changeQuickRedirect, false, "9116f09f096b95e1bd61f50ad6eaac1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], visitorPresenter, VisitorPresenter.changeQuickRedirect, false, "9116f09f096b95e1bd61f50ad6eaac1a", new Class[0], Void.TYPE);
                return;
            }
            // With the view reference cleared, presenter code that calls back into the view would
            // see null after this point.
            visitorPresenter.view = null;
            VisitorModel visitorModel = visitorPresenter.model;
            if (PatchProxy.isSupport(new Object[0], visitorModel, VisitorModel.changeQuickRedirect, false, "077e7038b3bf9eecbc28e76faa119fe6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], visitorModel, VisitorModel.changeQuickRedirect, false, "077e7038b3bf9eecbc28e76faa119fe6", new Class[0], Void.TYPE);
                return;
            }
            if (visitorModel.subscriptions != null && !visitorModel.subscriptions.isUnsubscribed()) {
                visitorModel.subscriptions.unsubscribe();
            }
        }
    }

    /**
     * Reads the three arguments, then requires both a record and its keyConfig; a false result
     * makes createContentView finish the activity. A missing boolean reads as false, so a bundle
     * without "is_new_contact_key" switches to edit mode.
     */
    private boolean initData() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a12373729568b4687ff8a6d4a0bd1454", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a12373729568b4687ff8a6d4a0bd1454", new Class[0], Boolean.TYPE)).booleanValue();
        }
        Bundle args = getArguments();
        if (args != null) {
            this.contacts = (TravelContacts) args.getSerializable("contact_key");
            this.isNewContact = args.getBoolean("is_new_contact_key");
            this.canDelete = args.getBoolean("can_delete_key");
        }
        // With no record, keyConfig and style are never read, and no later setup runs because the
        // caller finishes the activity.
        if (this.contacts == null) {
            return false;
        }
        // keyConfig and style are copied out of the record here, so later code reads the fields
        // instead of the record.
        this.keyConfig = this.contacts.keyConfig;
        this.style = this.contacts.style;
        if (this.keyConfig != null) {
            z = true;
        }
        return z;
    }

    /**
     * Builds one confirmation dialog with a cancel button and a confirm button, whose listeners
     * are created around this fragment, and shows it. Later calls reuse the same dialog.
     */
    private void showDeleteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3071e946f1603855998b2c61ce6ac9d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3071e946f1603855998b2c61ce6ac9d1", new Class[0], Void.TYPE);
            return;
        }
        if (this.deleteDialog == null) {
            this.deleteDialog = new AlertDialog.Builder(getActivity()).setMessage(R.string.trip_travel__contacts_delete_tips).setNegativeButton("取消", ContactsDialogFirstClickListener.create(this)).setPositiveButton("确定", ContactsDialogSecondClickListener.create(this)).create();
        }
        this.deleteDialog.show();
    }

    /**
     * 按 key 找到对应的输入框并填入内容
     */
    private void fillContactInfo(Map<String, String> values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false, "4ee29bc20d43819c214d3ce491319709", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false, "4ee29bc20d43819c214d3ce491319709", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Each key is matched against the rows' config keys, and keys without a row are skipped.
        // This means a picked contact fills only the name and mobile rows that actually exist.
        for (String key : values.keySet()) {
            TravelPersonalInfoInputView inputView = findInputView(key);
            if (inputView != null) {
                inputView.setContentText(values.get(key));
            }
        }
    }

    /**
     * Linear search of the container that returns the first row whose config key equals key. It
     * returns null when nothing matches or the container is absent. TextUtils.equals treats two
     * nulls as equal.
     */
    private TravelPersonalInfoInputView findInputView(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "87023ec0a5bce10d7081e55b466b9279", 4611686018427387904L, new Class[]{String.class}, TravelPersonalInfoInputView.class)) {
            return (TravelPersonalInfoInputView) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "87023ec0a5bce10d7081e55b466b9279", new Class[]{String.class}, TravelPersonalInfoInputView.class);
        }
        if (this.inputViewContainer != null) {
            int childCount = this.inputViewContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = this.inputViewContainer.getChildAt(i);
                if (childView instanceof TravelPersonalInfoInputView) {
                    TravelPersonalInfoInputView inputView = (TravelPersonalInfoInputView) childView;
                    if (TextUtils.equals(key, inputView.getViewConfig().key)) {
                        return inputView;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Opens a single-choice dialog for a picker row. For "credentialsType", the entries are the
     * display names in style.cardRequiredMap and a parallel list holds their card keys; both come
     * from the same map, so index i in one matches index i in the other. For "gender" the entries
     * are the two fixed values. Any other key gives an empty dialog. Two redirect checks guard the
     * body.
     */
    @Override
    public final void onRowClick(final TravelPersonalInfoInputView view, final String key) {
        if (PatchProxy.isSupport(new Object[]{view, key}, this, changeQuickRedirect, false, "630a565b566be40a27d5c814166d9357", 4611686018427387904L, new Class[]{TravelPersonalInfoInputView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, key}, this, changeQuickRedirect, false, "630a565b566be40a27d5c814166d9357", new Class[]{TravelPersonalInfoInputView.class, String.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{view, key}, this, changeQuickRedirect, false, "dab515f25b163061a2bef80ada29c2f2", 4611686018427387904L, new Class[]{TravelPersonalInfoInputView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, key}, this, changeQuickRedirect, false, "dab515f25b163061a2bef80ada29c2f2", new Class[]{TravelPersonalInfoInputView.class, String.class}, Void.TYPE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final List<String> data = new ArrayList<>();
            final List<String> filterKeys = new ArrayList<>();
            if ("credentialsType".equals(key)) {
                data.addAll(this.style.cardRequiredMap.values());
                filterKeys.addAll(this.style.cardRequiredMap.keySet());
            } else if ("gender".equals(key)) {
                data.add("男");
                data.add("女");
            }
            // Pre-selects the last entry that equals the row's current text, or the first entry
            // when none matches. Example: text "女" against entries ["男", "女"] gives index 1.
            int checked = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(view.getContentText())) {
                    checked = i;
                }
            }
            builder.setSingleChoiceItems((CharSequence[]) data.toArray(new String[data.size()]), checked, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int item) {
                    // Shows the chosen text, then updates the record. For a card type,
                    // selectedCardType takes the card key at the same index, the row's own config
                    // key is set to that card key, and visibility is refreshed so that only that
                    // card's input row shows. For gender, the chosen text is stored as is.
                    view.setContentText(data.get(item));
                    view.requestFocus();
                    if ("credentialsType".equals(key)) {
                        TravelContactsEditFragment.this.contacts.selectedCardType = filterKeys.get(item);
                        view.getViewConfig().key = TravelContactsEditFragment.this.contacts.selectedCardType;
                        TravelContactsEditFragment.this.refreshCredentialVisibility();
                    } else if ("gender".equals(key)) {
                        TravelContactsEditFragment.this.contacts.gender = data.get(item);
                    }
                    dialog.dismiss();
                }
            });
            // The dialog is cancelable, so backing out leaves both the row and the record
            // unchanged.
            builder.setCancelable(true).create().show();
        }
    }

    /**
     * Asks for the contacts read permission. When it is granted, the contact picker opens with
     * request code 13, which onActivityResult handles. When it is denied, MessageActivity opens
     * with the tips title and message. Both callbacks do nothing if the fragment no longer has an
     * activity.
     */
    @Override
    public final void onContactsIconClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83cfe7c2ae4b22bb2ac3b17a4da9fcbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83cfe7c2ae4b22bb2ac3b17a4da9fcbb", new Class[0], Void.TYPE);
        } else {
            PermissionHelper.requestPermission(getActivity().getApplicationContext(), "android.permission.READ_CONTACTS", getString(R.string.trip_travel__contacts_authority_tips), new PermissionHelper.PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGranted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "298b978fa4508a2aca258441cac4d521", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "298b978fa4508a2aca258441cac4d521", new Class[0], Void.TYPE);
                    } else if (TravelContactsEditFragment.this.getActivity() != null) {
                        TravelCompatUtils.pickContact(TravelContactsEditFragment.this.getActivity(), 13);
                    }
                }

                @Override
                public final void onDenied() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07806c980844571fa6e4b99a7405c1f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07806c980844571fa6e4b99a7405c1f1", new Class[0], Void.TYPE);
                    } else if (TravelContactsEditFragment.this.getActivity() != null) {
                        MessageActivity.start(TravelContactsEditFragment.this.getActivity(), TravelContactsEditFragment.this.getString(R.string.trip_travel__contacts_tips_title), TravelContactsEditFragment.this.getString(R.string.trip_travel__contacts_tips_message));
                    }
                }
            });
        }
    }

    /**
     * Shows a validation failure as a toast. A non-zero errorMsgId is resolved as a string
     * resource and replaces errorMsg. Progress is left alone because this runs before any request
     * starts.
     */
    @Override
    public final void onCheckResult(TravelContactsInfoCheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "736cd8796a2fe24f437cc561373d34f1", 4611686018427387904L, new Class[]{TravelContactsInfoCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "736cd8796a2fe24f437cc561373d34f1", new Class[]{TravelContactsInfoCheckResult.class}, Void.TYPE);
            return;
        }
        String errorMsg = checkResult.errorMsg;
        if (checkResult.errorMsgId != 0) {
            errorMsg = getResources().getString(checkResult.errorMsgId);
        }
        TravelCompatUtils.showToast(getActivity(), errorMsg, true);
    }

    /**
     * Shows the progress bar at the start of a save or delete. The null check covers the case
     * where the views were never set up.
     */
    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe7e7ecb2618e2cd21ff4f17e6d6fa1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe7e7ecb2618e2cd21ff4f17e6d6fa1d", new Class[0], Void.TYPE);
        } else if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides progress and toasts the message as given.
     */
    @Override
    public final void onError(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "1a073daccee5939e77998f1a456d2d52", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "1a073daccee5939e77998f1a456d2d52", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        TravelCompatUtils.showToast(getActivity(), message, true);
    }

    /**
     * Hides progress, then treats statusCode as a string resource id and toasts that text, so
     * callers must pass a valid resource id or getString throws.
     */
    @Override
    public final void onStatusChanged(int statusCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "25b79cae8e780df4ee3091f6b5aa6514", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "25b79cae8e780df4ee3091f6b5aa6514", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        String error = getResources().getString(statusCode);
        TravelCompatUtils.showToast(getActivity(), error, true);
    }

    /**
     * Success path for both requests: isUpdate true means a save and false means a delete. It puts
     * the returned list (only when non-empty), contactId and an edit type into the activity's own
     * intent, sets result code 22 and finishes.
     */
    @Override
    public final void onContactsLoaded(ArrayList<TravelContactsData> result, long contactId, boolean isUpdate) {
        if (PatchProxy.isSupport(new Object[]{result, new Long(contactId), new Byte(isUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "11b7da7c407004b083a9999a963447bc", 4611686018427387904L, new Class[]{ArrayList.class, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, new Long(contactId), new Byte(isUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "11b7da7c407004b083a9999a963447bc", new Class[]{ArrayList.class, Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        if (isUpdate) {
            TravelCompatUtils.showToast(getActivity(), getResources().getString(R.string.trip_travel__contacts_save_success), true);
        } else {
            TravelCompatUtils.showToast(getActivity(), getResources().getString(R.string.trip_travel__contacts_delete_success), true);
        }
        Intent intent = getActivity().getIntent();
        Bundle bundle = new Bundle();
        // An empty or null list leaves "contact_list_key" unset rather than storing an empty list.
        if (!CollectionUtils2.isEmpty(result)) {
            bundle.putSerializable("contact_list_key", result);
        }
        bundle.putLong("contact_id_key", contactId);
        // The edit type is 3 for a delete, 1 for a saved new contact and 2 for a saved edit.
        // Example: isUpdate true and isNewContact false gives 2.
        bundle.putInt("contact_edit_type_key", !isUpdate ? 3 : this.isNewContact ? 1 : 2);
        // The launching intent is reused, so putExtras merges these values into whatever extras it
        // already carried.
        intent.putExtras(bundle);
        getActivity().setResult(22, intent);
        getActivity().finish();
    }

    /**
     * Close goes through onCancel. Confirm builds the map, then runs the presenter's save step in
     * place. checkInfo validates the map; on a pass, upload data is built from the map and the
     * record, progress is shown, and a save request is sent only when the model has a context and
     * the account is logged in. On a failed check, the result goes to onCheckResult.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5c970b26036e091497592971567d905f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5c970b26036e091497592971567d905f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (v.getId() == R.id.close) {
            onCancel();
            return;
        }
        if (v.getId() == R.id.confirm) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d752d4afbdc5027db2989f1d65561822", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d752d4afbdc5027db2989f1d65561822", new Class[0], Void.TYPE);
                return;
            }
            // Cleared first, so a missing container leaves null instead of the previous click's
            // values.
            this.inputValues = null;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8cb0b55ee64ab4b82b19df2ba3f50c6", 4611686018427387904L, new Class[0], LinkedHashMap.class)) {
                this.inputValues = (LinkedHashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8cb0b55ee64ab4b82b19df2ba3f50c6", new Class[0], LinkedHashMap.class);
            } else if (this.inputViewContainer != null) {
                int childCount = this.inputViewContainer.getChildCount();
                if (childCount > 0) {
                    this.inputValues = new LinkedHashMap<>();
                    for (int i = 0; i < childCount; i++) {
                        View childView = this.inputViewContainer.getChildAt(i);
                        // Only visible rows are collected, so among the card rows only the
                        // selected type's number is sent. A later row with the same key overwrites
                        // an earlier one in the map.
                        if ((childView instanceof TravelPersonalInfoInputView) && childView.getVisibility() == View.VISIBLE) {
                            TravelPersonalInfoInputView inputView = (TravelPersonalInfoInputView) childView;
                            this.inputValues.put(inputView.getViewConfig().key, inputView.getContentText());
                        }
                    }
                }
            }
            VisitorPresenter visitorPresenter = this.presenter;
            LinkedHashMap<String, String> linkedHashMap = this.inputValues;
            TravelContacts travelContacts = this.contacts;
            if (PatchProxy.isSupport(new Object[]{linkedHashMap, travelContacts}, visitorPresenter, VisitorPresenter.changeQuickRedirect, false, "147161980cbd1a1d4ba627edbb34c9b1", 4611686018427387904L, new Class[]{LinkedHashMap.class, TravelContacts.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{linkedHashMap, travelContacts}, visitorPresenter, VisitorPresenter.changeQuickRedirect, false, "147161980cbd1a1d4ba627edbb34c9b1", new Class[]{LinkedHashMap.class, TravelContacts.class}, Void.TYPE);
                return;
            }
            // checkInfo receives the map exactly as built, which is null when the container had no
            // rows.
            TravelContactsInfoCheckResult checkResult = visitorPresenter.checkInfo(linkedHashMap);
            if (checkResult.isPass) {
                TravelContactsUploadData uploadData = visitorPresenter.buildUploadData(linkedHashMap, travelContacts);
                // Progress goes up only after validation passes, so a failed check shows a toast
                // without a spinner.
                visitorPresenter.view.onRefresh();
                VisitorModel visitorModel = visitorPresenter.model;
                if (PatchProxy.isSupport(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "59a4981167c36493bdd8ad49e8ae6cef", 4611686018427387904L, new Class[]{TravelContactsUploadData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "59a4981167c36493bdd8ad49e8ae6cef", new Class[]{TravelContactsUploadData.class}, Void.TYPE);
                    return;
                }
                rx.Observable call;
                if (PatchProxy.isSupport(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "8dda2dc7e08bce531bc5f2f7bde3b6dc", 4611686018427387904L, new Class[]{TravelContactsUploadData.class}, rx.Observable.class)) {
                    call = (rx.Observable) PatchProxy.accessDispatch(new Object[]{uploadData}, visitorModel, VisitorModel.changeQuickRedirect, false, "8dda2dc7e08bce531bc5f2f7bde3b6dc", new Class[]{TravelContactsUploadData.class}, rx.Observable.class);
                } else if (visitorModel.contextRef == null) {
                    call = null;
                } else {
                    String userId = null;
                    PassportAccount account = PassportManager.getAccount(visitorModel.contextRef.get());
                    String token;
                    if (account != null) {
                        token = account.getToken(visitorModel.contextRef.get());
                        userId = account.getUserId(visitorModel.contextRef.get());
                    } else {
                        // Same defaults as the delete path: with no account the token is empty and
                        // the user id null, but no request is built in that case.
                        token = "";
                    }
                    // The save request targets the v2 save path with POST headers, mirroring the
                    // delete flow's header step.
                    Map<String, String> headers = HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/save/v2"));
                    if (account != null && account.isLogin(visitorModel.contextRef.get())) {
                        if (PatchProxy.isSupport(new Object[]{headers, token, userId, "mt", "android", uploadData}, null, TravelBuyVisitorApi.changeQuickRedirect, true, "cbba12ae36a18e640c6c353c05a74f90", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, TravelContactsUploadData.class}, rx.Observable.class)) {
                            call = (rx.Observable) PatchProxy.accessDispatch(new Object[]{headers, token, userId, "mt", "android", uploadData}, null, TravelBuyVisitorApi.changeQuickRedirect, true, "cbba12ae36a18e640c6c353c05a74f90", new Class[]{Map.class, String.class, String.class, String.class, String.class, TravelContactsUploadData.class}, rx.Observable.class);
                        } else {
                            // The response is mapped by SaveVisitorV2ResponseParser, and
                            // onErrorReturn turns a failed call into a value from
                            // SaveVisitorV2ErrorHandler, so VisitorSaveSubscriber receives
                            // failures as ordinary items instead of an error signal.
                            call = TravelBuyVisitorApi.getService().saveVisitorV2Data(headers, userId, token, "mt", "android", uploadData)
                                    .subscribeOn(rx.schedulers.Schedulers.io()).map(new SaveVisitorV2ResponseParser()).onErrorReturn(new SaveVisitorV2ErrorHandler())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                        }
                    } else {
                        call = null;
                    }
                }
                if (call != null) {
                    // Both branches get io subscription and main-thread delivery here. For the
                    // service branch, the earlier subscribeOn, the one nearest the source, is the
                    // one that applies.
                    rx.Observable scheduledCall = call.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                    rx.Subscription subscription = scheduledCall.subscribe(new VisitorSaveSubscriber(visitorModel));
                    // Same lazily created composite as the delete path, so one unsubscribe in
                    // onDestroy covers both.
                    if (visitorModel.subscriptions == null) {
                        visitorModel.subscriptions = new rx.subscriptions.CompositeSubscription();
                    }
                    visitorModel.subscriptions.add(subscription);
                }
                return;
            }
            // Reached only when validation fails; no request and no progress bar.
            visitorPresenter.view.onCheckResult(checkResult);
        }
    }

    /**
     * Only request code 13, the contact picker, is handled. resultCode is not examined; the
     * permission is requested again before the picked Uri is read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "d4ce81154f982f34005d7162e49fbd06", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "d4ce81154f982f34005d7162e49fbd06", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 13:
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2740e3b257e2659ada476fd73712f3d9", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2740e3b257e2659ada476fd73712f3d9", new Class[]{Intent.class}, Void.TYPE);
                    break;
                }
                PermissionHelper.requestPermission(getActivity().getApplicationContext(), "android.permission.READ_CONTACTS", getString(R.string.trip_travel__contacts_authority_tips), new PermissionHelper.PermissionCallback() {
                    @Override
                    public final void onGranted() {
                        // Needs an attached activity and a picked Uri; without them nothing is
                        // read.
                        if (TravelContactsEditFragment.this.getActivity() == null || data == null || data.getData() == null) {
                            return;
                        }
                        String contactName = null;
                        String phoneNumber = null;
                        Cursor cursor = null;
                        try {
                            // The first query reads the picked contact's id and display name; that
                            // id then selects the contact's phone rows in the second query.
                            cursor = TravelContactsEditFragment.this.getActivity().getContentResolver().query(data.getData(), new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                // The first cursor is closed before the variable is reused, and
                                // the finally block closes whichever cursor is current, including
                                // after an exception.
                                cursor.close();
                                cursor = TravelContactsEditFragment.this.getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    // When a contact has several numbers, only the first phone row
                                    // is used.
                                    phoneNumber = cursor.getString(0);
                                }
                            }
                        } catch (Exception e) {
                            // 读取失败时不填充
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Both a name and a number are required; if either is missing, no row is
                        // touched.
                        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(phoneNumber)) {
                            return;
                        }
                        // 去掉号码中的分隔符和国家区号
                        phoneNumber = phoneNumber.replaceAll("[\\s\\-+]", "");
                        // Example: "+86 139-0000-0000" becomes "8613900000000" after stripping
                        // spaces, dashes and plus signs, and then loses "86" to give
                        // "13900000000". A leading "086" loses three characters instead.
                        if (phoneNumber.startsWith("086")) {
                            phoneNumber = phoneNumber.substring(3);
                        } else if (phoneNumber.startsWith("86")) {
                            phoneNumber = phoneNumber.substring(2);
                        }
                        Map<String, String> values = new LinkedHashMap<>();
                        // All whitespace is removed from the display name, so "Li  Ming" becomes
                        // "LiMing". The map keys match the "name" and "mobile" row keys.
                        values.put("name", contactName.replaceAll("\\s+", ""));
                        values.put("mobile", phoneNumber);
                        TravelContactsEditFragment.this.fillContactInfo(values);
                    }

                    @Override
                    public final void onDenied() {
                        if (TravelContactsEditFragment.this.getActivity() != null) {
                            MessageActivity.start(TravelContactsEditFragment.this.getActivity(), TravelContactsEditFragment.this.getString(R.string.trip_travel__contacts_tips_title), TravelContactsEditFragment.this.getString(R.string.trip_travel__contacts_tips_message));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reports RESULT_CANCELED to the caller and closes the activity; nothing is saved or deleted.
     */
    public void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "510bad37cdc65687fbd5febe9998b2ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "510bad37cdc65687fbd5febe9998b2ed", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // The empty intent carries no extras.
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
    }

    /**
     * Builds rows in the order of TravelContactsKeyConfig.getKeyList(), only for keys that
     * keyConfig marks as required. Each row starts with mode 1, input type 3 and no phone button.
     * "credentials" expands into a credentialsType picker row plus one input row per card key in
     * style.cardRequiredMap. Every other key gets a single row with its own adjustments.
     */
    private void generateContactView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a98286517152e79cff633257d0dc582", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a98286517152e79cff633257d0dc582", new Class[0], Void.TYPE);
            return;
        }
        List<String> displayOrder = TravelContactsKeyConfig.getKeyList();
        for (String key : displayOrder) {
            if (this.keyConfig.isKeyRequired(key)) {
                // The style is looked up by the outer key, so for credentials all card input rows
                // share the same label and placeholder.
                TravelContactsStyle.DisplayStyleData displayStyleData = this.style.getDisplayStyleData(key);
                int mode = 1;
                boolean showPhoneButton = false;
                int inputType = 3;
                if ("credentials".equals(key)) {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c16b718c2ac877738d841fb2e08a984a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c16b718c2ac877738d841fb2e08a984a", new Class[0], Void.TYPE);
                    } else {
                        // Picker row in mode 2. Its arrow is clickable only when there is more
                        // than one card type, so a map with one entry gives a fixed row.
                        TravelPersonalInfoInputView.Builder builder = new TravelPersonalInfoInputView.Builder(getActivity(), "credentialsType");
                        builder.mode = 2;
                        int i = this.style.cardRequiredMap.size();
                        builder.clickableArrow = i > 1;
                        TravelPersonalInfoInputView inputView = builder.build();
                        TravelContactsStyle.DisplayStyleData cardDisplayStyle = this.style.getDisplayStyleData("credentialsType");
                        if (cardDisplayStyle != null && !TextUtils.isEmpty(cardDisplayStyle.label)) {
                            inputView.setTitleText(cardDisplayStyle.label);
                        }
                        inputView.setListener(this);
                        this.inputViewContainer.addView(inputView);
                    }
                    // One input row per card key, in the map's iteration order;
                    // refreshCredentialVisibility later hides all but the selected one.
                    for (String cardKey : this.style.cardRequiredMap.keySet()) {
                        int cardInputType;
                        // Card key "0" gets input type 1 and every other card key gets 3. Only
                        // type 1 rows get the CREDENTIALS watcher and join editTexts for the
                        // keyboard helper.
                        if ("0".equals(cardKey)) {
                            cardInputType = 1;
                        } else {
                            cardInputType = 3;
                        }
                        TravelPersonalInfoInputView.Builder builder2 = new TravelPersonalInfoInputView.Builder(getActivity(), cardKey);
                        // hintText holds the outer key "credentials", which fillFieldValues and
                        // refreshCredentialVisibility use to recognise card rows.
                        builder2.hintText = key;
                        builder2.mode = 1;
                        builder2.inputType = cardInputType;
                        TravelPersonalInfoInputView inputView2 = builder2.build();
                        if (cardInputType == 1 && inputView2.getEditTextWithClearButton() != null) {
                            this.editTexts.add(inputView2.getEditTextWithClearButton());
                            ContactInputTextWatcher watcher = new ContactInputTextWatcher(inputView2.getEditTextWithClearButton(), ContactsInputFormatter.InputType.CREDENTIALS, key, inputView2, this.keyboardHelper);
                            inputView2.setTextWatcher(watcher);
                        }
                        if (displayStyleData != null) {
                            if (!TextUtils.isEmpty(displayStyleData.label)) {
                                inputView2.setTitleText(displayStyleData.label);
                            }
                            if (!TextUtils.isEmpty(displayStyleData.placeholder)) {
                                inputView2.setContentHint(displayStyleData.placeholder);
                            }
                        }
                        inputView2.setListener(this);
                        this.inputViewContainer.addView(inputView2);
                    }
                } else {
                    // mobile and postCode use input type 2, mobile also shows the phone button,
                    // and gender becomes a mode 2 row that onRowClick handles; every other key
                    // keeps the defaults.
                    if ("mobile".equals(key)) {
                        inputType = 2;
                        showPhoneButton = true;
                    } else if ("gender".equals(key)) {
                        mode = 2;
                    } else if ("postCode".equals(key)) {
                        inputType = 2;
                    }
                    TravelPersonalInfoInputView.Builder builder3 = new TravelPersonalInfoInputView.Builder(getActivity(), key);
                    builder3.mode = mode;
                    builder3.inputType = inputType;
                    builder3.showPhoneButton = showPhoneButton;
                    builder3.clickableArrow = true;
                    TravelPersonalInfoInputView inputView3 = builder3.build();
                    // Checked against the built row's config key. The mobile row is capped at 13
                    // characters, gets a MOBILE watcher tied to the keyboard helper, and has
                    // setDeletePasteSpace enabled.
                    if ("mobile".equals(inputView3.getViewConfig().key)) {
                        inputView3.getEditTextWithClearButton().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                        ContactInputTextWatcher watcher2 = new ContactInputTextWatcher(inputView3.getEditTextWithClearButton(), ContactsInputFormatter.InputType.MOBILE, key, inputView3, this.keyboardHelper);
                        inputView3.setTextWatcher(watcher2);
                        inputView3.setDeletePasteSpace(true);
                    } else if ("address".equals(key)) {
                        // The address input wraps over several lines instead of scrolling
                        // sideways.
                        inputView3.getEditTextWithClearButton().setSingleLine(false);
                        inputView3.getEditTextWithClearButton().setHorizontallyScrolling(false);
                    }
                    // The style's label and placeholder replace the row defaults only when they
                    // are non-empty.
                    if (displayStyleData != null) {
                        if (!TextUtils.isEmpty(displayStyleData.label)) {
                            inputView3.setTitleText(displayStyleData.label);
                        }
                        if (!TextUtils.isEmpty(displayStyleData.placeholder)) {
                            inputView3.setContentHint(displayStyleData.placeholder);
                        }
                    }
                    inputView3.setListener(this);
                    this.inputViewContainer.addView(inputView3);
                }
            }
        }
    }

    /**
     * Fills each row from the record. Card rows, marked by a non-empty hintText, take their text
     * from cardValueMap. Other rows are matched by config key and filled only when the record's
     * field is non-empty, so an empty field keeps the placeholder. The credentialsType and gender
     * rows always get text when they exist.
     */
    private void fillFieldValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9afbdf555c3c0452c659e0dc365a8a09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9afbdf555c3c0452c659e0dc365a8a09", new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < this.inputViewContainer.getChildCount(); i++) {
            View childView = this.inputViewContainer.getChildAt(i);
            if (childView instanceof TravelPersonalInfoInputView) {
                TravelPersonalInfoInputView inputView = (TravelPersonalInfoInputView) childView;
                // Rows with a group (hintText) are card inputs filled from cardValueMap. Only card keys "0"
                // to "5" are looked up, so a row for any other key stays empty.
                if (!TextUtils.isEmpty(inputView.getViewConfig().hintText)) {
                    if (PatchProxy.isSupport(new Object[]{inputView}, this, changeQuickRedirect, false, "4714fc4238fd624cf69f65f225dd25d7", 4611686018427387904L, new Class[]{TravelPersonalInfoInputView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{inputView}, this, changeQuickRedirect, false, "4714fc4238fd624cf69f65f225dd25d7", new Class[]{TravelPersonalInfoInputView.class}, Void.TYPE);
                    } else if (!CollectionUtils2.isEmpty((Map<?, ?>) this.contacts.cardValueMap)) {
                        Map<String, String> cardValueMap = this.contacts.cardValueMap;
                        if ("0".equals(inputView.getViewConfig().key)) {
                            if (cardValueMap.containsKey("0")) {
                                inputView.setContentText(cardValueMap.get("0"));
                            }
                        } else if ("1".equals(inputView.getViewConfig().key)) {
                            if (cardValueMap.containsKey("1")) {
                                inputView.setContentText(cardValueMap.get("1"));
                            }
                        } else if ("2".equals(inputView.getViewConfig().key)) {
                            if (cardValueMap.containsKey("2")) {
                                inputView.setContentText(cardValueMap.get("2"));
                            }
                        } else if ("3".equals(inputView.getViewConfig().key)) {
                            if (cardValueMap.containsKey("3")) {
                                inputView.setContentText(cardValueMap.get("3"));
                            }
                        } else if ("4".equals(inputView.getViewConfig().key)) {
                            if (cardValueMap.containsKey("4")) {
                                inputView.setContentText(cardValueMap.get("4"));
                            }
                        } else if ("5".equals(inputView.getViewConfig().key) && cardValueMap.containsKey("5")) {
                            inputView.setContentText(cardValueMap.get("5"));
                        }
                    }
                } else if ("name".equals(inputView.getViewConfig().key) && !TextUtils.isEmpty(this.contacts.name)) {
                    inputView.setContentText(this.contacts.name);
                } else if ("mobile".equals(inputView.getViewConfig().key) && !TextUtils.isEmpty(this.contacts.mobile)) {
                    inputView.setContentText(this.contacts.mobile);
                } else if ("credentialsType".equals(inputView.getViewConfig().key)) {
                    // Picks a default card type when the record has none;
                    // refreshCredentialVisibility, which runs next, compares each card row against
                    // this value.
                    if (TextUtils.isEmpty(this.contacts.selectedCardType)) {
                        this.contacts.selectedCardType = TravelContactsUtils.findFirstEnabledKey(this.keyConfig);
                    }
                    Map<String, String> cardNameMap = TravelContactsKeyConfig.getCardNameMap();
                    // getCardNameMap turns the card key into its display name; a key missing from
                    // that map passes null to setContentText.
                    inputView.setContentText(cardNameMap.get(this.contacts.selectedCardType));
                } else if ("address".equals(inputView.getViewConfig().key) && !TextUtils.isEmpty(this.contacts.address)) {
                    inputView.setContentText(this.contacts.address);
                } else if ("email".equals(inputView.getViewConfig().key) && !TextUtils.isEmpty(this.contacts.email)) {
                    inputView.setContentText(this.contacts.email);
                } else if ("pinyin".equals(inputView.getViewConfig().key) && !TextUtils.isEmpty(this.contacts.pinyin)) {
                    inputView.setContentText(this.contacts.pinyin);
                } else if ("gender".equals(inputView.getViewConfig().key)) {
                    if (!TextUtils.isEmpty(this.contacts.gender)) {
                        inputView.setContentText(this.contacts.gender);
                    } else {
                        // Only the row text gets the default; contacts.gender stays empty until a
                        // choice is made in onRowClick.
                        inputView.setContentText("男");
                    }
                } else if ("postCode".equals(inputView.getViewConfig().key) && !TextUtils.isEmpty(this.contacts.postCode)) {
                    inputView.setContentText(this.contacts.postCode);
                } else if ("hotelAddress".equals(inputView.getViewConfig().key) && !TextUtils.isEmpty(this.contacts.hotelAddress)) {
                    inputView.setContentText(this.contacts.hotelAddress);
                }
            }
        }
    }

    /**
     * Shows the card input row whose key equals contacts.selectedCardType and hides every other
     * card row; rows without hintText are left alone. Example: with selectedCardType "1", the "1"
     * row becomes visible and the "0" row is gone. It runs after fillFieldValues and again after
     * each card type choice.
     */
    private void refreshCredentialVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "018e35270bfced07cc435696beeb0379", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "018e35270bfced07cc435696beeb0379", new Class[0], Void.TYPE);
        } else if (this.inputViewContainer != null) {
            int childCount = this.inputViewContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = this.inputViewContainer.getChildAt(i);
                if (childView instanceof TravelPersonalInfoInputView) {
                    TravelPersonalInfoInputView inputView = (TravelPersonalInfoInputView) childView;
                    if (!TextUtils.isEmpty(inputView.getViewConfig().hintText)) {
                        if ("credentials".equals(inputView.getViewConfig().hintText) && this.contacts.selectedCardType.equals(inputView.getViewConfig().key)) {
                            inputView.setVisibility(View.VISIBLE);
                        } else if ("credentials".equals(inputView.getViewConfig().hintText) && !this.contacts.selectedCardType.equals(inputView.getViewConfig().key)) {
                            inputView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
