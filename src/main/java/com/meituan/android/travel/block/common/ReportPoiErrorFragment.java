/*
 * Shows a centered dialog that lets the user report a wrong point of interest: bad info, no phone,
 * closed, or wrong location, plus a cancel option. The Poi travels into the fragment as JSON in
 * its arguments and is parsed back in onCreate. Info errors and map corrections open another
 * activity, and onActivityResult handles their results. Phone, closed and location errors go
 * through a confirmation dialog, then buildReportBody builds a signed JSON body and submitReport
 * posts it on a background thread. The outcome is shown as a custom toast from buildToastView.
 */
package com.meituan.android.travel.block.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.TravelBlockHelper;
import com.meituan.android.travel.data.BaseDataEntity;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;

import java.text.DecimalFormat;

import roboguice.fragment.RoboDialogFragment;

/**
 * 区块页面-商户信息-错误上报对话框
 */
public class ReportPoiErrorFragment extends RoboDialogFragment implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport guard in this class. When a guard returns true, the
     * arguments go to PatchProxy.accessDispatch, its result is used, and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parsed from the "merchant" argument in onCreate. The report, intent and map paths all read
     * its id, coordinates and name from here.
     */
    private Poi poi;
    /**
     * Taken from the singleton provider at construction. buildReportBody only uses it to choose
     * the reporter: the user id when logged in, otherwise the device id.
     */
    private UserCenter userCenter;
    /**
     * Static, so it is shared by every instance. Once true, each option except cancel sends a
     * widget click event to PoiDetailTracker.
     */
    private static boolean statsEnabled = false;

    /**
     * Serializes the poi with Gson under the "merchant" key instead of holding a reference. The
     * framework restores arguments when it recreates the fragment, so onCreate can always rebuild
     * the Poi from this string.
     */
    public static ReportPoiErrorFragment newInstance(Poi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, null, changeQuickRedirect, true, "ef0890e6750f1827b6dfd031b09fab2d", 4611686018427387904L, new Class[]{Poi.class}, ReportPoiErrorFragment.class)) {
            return (ReportPoiErrorFragment) PatchProxy.accessDispatch(new Object[]{poi}, null, changeQuickRedirect, true, "ef0890e6750f1827b6dfd031b09fab2d", new Class[]{Poi.class}, ReportPoiErrorFragment.class);
        }
        ReportPoiErrorFragment fragment = new ReportPoiErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchant", GsonProvider.gson.toJson(poi));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches the user center eagerly, so buildReportBody can decide the reporter without a lookup
     * later.
     */
    public ReportPoiErrorFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00ce2cad51b7aea6efa9baa5488edfe0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00ce2cad51b7aea6efa9baa5488edfe0", new Class[0], Void.TYPE);
        } else {
            this.userCenter = UserCenterProvider.getInstance();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8031208d06c58c5568480e9134ffce02", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8031208d06c58c5568480e9134ffce02", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The arguments must carry "merchant"; that is only guaranteed when the fragment was made
        // through newInstance.
        super.onCreate(savedInstanceState);
        // A JSON "null" or empty string parses to null here, and the dialog is then dismissed at
        // once rather than shown without a poi.
        this.poi = GsonProvider.gson.fromJson(getArguments().getString("merchant"), Poi.class);
        if (this.poi == null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "4a0051248b86b9038e86b81817bab96c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "4a0051248b86b9038e86b81817bab96c", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Lets a tap outside the dialog cancel it. This has to wait until the view exists, because
        // getDialog only returns the dialog once onCreateDialog has run.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d83b1e7cc4100a32c890774f24d07c8e", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d83b1e7cc4100a32c890774f24d07c8e", new Class[]{Bundle.class}, Dialog.class);
        }
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before any content is
        // set. A transparent background lets the inflated layout draw its own frame, and gravity
        // 17 (Gravity.CENTER) centers the window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setGravity(17);
        return dialog;
    }

    /**
     * Sets the shared statsEnabled flag to true, which turns on tracking for all instances created
     * afterwards.
     */
    public static void enableStats(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{(byte) 1}, null, changeQuickRedirect, true, "e7abe1eb6ebceb242009be21346f31cd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(byte) 1}, null, changeQuickRedirect, true, "e7abe1eb6ebceb242009be21346f31cd", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            statsEnabled = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d851d820d690765048aef9222402445a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d851d820d690765048aef9222402445a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflated with a null root, so the dialog window decides the layout. All five option
            // views share this fragment as their click listener, and onClick branches on the view
            // id.
            View view2 = inflater.inflate(R.layout.merchant_error_report_dialog, (ViewGroup) null);
            view2.findViewById(R.id.poi_info_error).setOnClickListener(this);
            view2.findViewById(R.id.poi_telephone_error).setOnClickListener(this);
            view2.findViewById(R.id.poi_closed_error).setOnClickListener(this);
            view2.findViewById(R.id.poi_address_error).setOnClickListener(this);
            view2.findViewById(R.id.poi_cancel).setOnClickListener(this);
            view = view2;
        }
        return view;
    }

    /**
     * Only acts while the fragment is attached, because every branch needs getActivity for an
     * inflater, a dialog or an activity start.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0c8aa34bb68ae837ac0a9edf85cfd70e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0c8aa34bb68ae837ac0a9edf85cfd70e", new Class[]{View.class}, Void.TYPE);
        } else if (isAdded()) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            int id = v.getId();
            // Info error: builds an intent carrying the poi JSON and hands the whole editing flow
            // to another activity. This branch does not dismiss the fragment itself;
            // onActivityResult request code 3 does that.
            if (id == R.id.poi_info_error) {
                String merchant = GsonProvider.gson.toJson(this.poi);
                Intent intent;
                // Builds the intent inline, but first checks a PatchProxy guard on
                // TravelBlockHelper's redirect field. When that guard returns true, the intent
                // comes from accessDispatch instead.
                if (PatchProxy.isSupport(new Object[]{merchant}, null, TravelBlockHelper.changeQuickRedirect, true, "b950ee0ed8f2b022dfab7fccb7984706", 4611686018427387904L, new Class[]{String.class}, Intent.class)) {
                    intent = (Intent) PatchProxy.accessDispatch(new Object[]{merchant}, null, TravelBlockHelper.changeQuickRedirect, true, "b950ee0ed8f2b022dfab7fccb7984706", new Class[]{String.class}, Intent.class);
                } else {
                    intent = new Intent();
                    intent.setAction("com.meituan.android.intent.action.poi_info_error");
                    intent.putExtra("merchant", merchant);
                }
                if (getActivity() != null) {
                    // Started on the activity with request code 3. The matching case in
                    // onActivityResult dismisses the dialog and shows the toast for this code.
                    getActivity().startActivityForResult(intent, 3);
                }
                if (statsEnabled) {
                    // Every branch uses the same bid and widget name. They differ only in the
                    // resource label, which names the option that was clicked.
                    PoiDetailTracker.sendPoiInfoClickWithWidget("b_eAPJj", "poiinfo_error_widget", getResources().getString(R.string.poi_base_info_error));
                }
            } else if (id == R.id.poi_telephone_error) {
                // Telephone error: a second, untitled and transparent dialog with 10dp side
                // padding asks for confirmation before anything is sent.
                View dialogView = inflater.inflate(R.layout.alert_dialog_custom_poi_error, (ViewGroup) null);
                Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dialog.getWindow().getDecorView().setPadding(BaseConfig.dp2px(10), 0, BaseConfig.dp2px(10), 0);
                dialog.setContentView(dialogView);
                // Cancel and confirm both dismiss this inner dialog, and this listener then
                // dismisses the fragment. Either way the whole flow closes.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDismiss(DialogInterface dialog2) {
                        if (PatchProxy.isSupport(new Object[]{dialog2}, this, changeQuickRedirect, false, "5bdb4d9ab137d030a89dc1507dca3934", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog2}, this, changeQuickRedirect, false, "5bdb4d9ab137d030a89dc1507dca3934", new Class[]{DialogInterface.class}, Void.TYPE);
                        } else {
                            ReportPoiErrorFragment.this.dismiss();
                        }
                    }
                });
                ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.dialog_prompt);
                ((TextView) dialogView.findViewById(R.id.dialog_content)).setText(R.string.dialog_merchant_phone_empty);
                dialogView.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v2) {
                        if (PatchProxy.isSupport(new Object[]{v2}, this, changeQuickRedirect, false, "f2c7000ccc3cc5edfa691196ebc49193", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v2}, this, changeQuickRedirect, false, "f2c7000ccc3cc5edfa691196ebc49193", new Class[]{View.class}, Void.TYPE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialogView.findViewById(R.id.dialog_button_confirm).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v2) {
                        if (PatchProxy.isSupport(new Object[]{v2}, this, changeQuickRedirect, false, "223e17dd5eaf49d57ba04e796e8ae835", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v2}, this, changeQuickRedirect, false, "223e17dd5eaf49d57ba04e796e8ae835", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Dismisses first, so the fragment closes through the dismiss listener,
                        // then sends a report with only errorPhone set and no location.
                        // buildReportBody therefore always returns a non-null body here.
                        dialog.dismiss();
                        ReportRequest report = new ReportRequest();
                        report.errorPhone = 1;
                        ReportPoiErrorFragment.this.submitReport(ReportPoiErrorFragment.this.buildReportBody(report, null, ReportPoiErrorFragment.this.poi), ReportPoiErrorFragment.this.poi.getId().longValue());
                        // Logs the report to analytics. The category, action and label come from
                        // resources through the activity; the label identifies a phone error.
                        AnalyseUtils.mge(AnalyseUtils.getStrings(ReportPoiErrorFragment.this.getActivity(), new int[]{R.string.ga_category_poidetail, R.string.ga_action_report_error, R.string.ga_label_poi_error_phone}));
                    }
                });
                dialog.show();
                if (statsEnabled) {
                    PoiDetailTracker.sendPoiInfoClickWithWidget("b_eAPJj", "poiinfo_error_widget", getResources().getString(R.string.poi_telephone_empty));
                }
            } else if (id == R.id.poi_closed_error) {
                // Closed error: the same confirmation dialog as the telephone branch, but with
                // closed-shop text. The confirm button sets closeStatus instead of errorPhone.
                View dialogView2 = inflater.inflate(R.layout.alert_dialog_custom_poi_error, (ViewGroup) null);
                Dialog dialog2 = new Dialog(getActivity());
                dialog2.requestWindowFeature(1);
                dialog2.getWindow().setBackgroundDrawableResource(R.color.transparent);
                dialog2.getWindow().getDecorView().setPadding(BaseConfig.dp2px(10), 0, BaseConfig.dp2px(10), 0);
                dialog2.setContentView(dialogView2);
                dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDismiss(DialogInterface dialog3) {
                        if (PatchProxy.isSupport(new Object[]{dialog3}, this, changeQuickRedirect, false, "fa99f140e343cfa99c67cebc1058e5ae", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog3}, this, changeQuickRedirect, false, "fa99f140e343cfa99c67cebc1058e5ae", new Class[]{DialogInterface.class}, Void.TYPE);
                        } else {
                            ReportPoiErrorFragment.this.dismiss();
                        }
                    }
                });
                ((TextView) dialogView2.findViewById(R.id.dialog_title)).setText(R.string.dialog_prompt);
                ((TextView) dialogView2.findViewById(R.id.dialog_content)).setText(R.string.dialog_merchant_closed);
                dialogView2.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v2) {
                        if (PatchProxy.isSupport(new Object[]{v2}, this, changeQuickRedirect, false, "364c7bf240056db5a68bd2c6c8bc95c5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v2}, this, changeQuickRedirect, false, "364c7bf240056db5a68bd2c6c8bc95c5", new Class[]{View.class}, Void.TYPE);
                        } else {
                            dialog2.dismiss();
                        }
                    }
                });
                dialogView2.findViewById(R.id.dialog_button_confirm).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v2) {
                        if (PatchProxy.isSupport(new Object[]{v2}, this, changeQuickRedirect, false, "d034b8b96b93c6fabbe328180df56a23", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v2}, this, changeQuickRedirect, false, "d034b8b96b93c6fabbe328180df56a23", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        dialog2.dismiss();
                        ReportRequest report = new ReportRequest();
                        // closeStatus is one of the flags that buildReportBody includes only when
                        // it equals 1.
                        report.closeStatus = 1;
                        ReportPoiErrorFragment.this.submitReport(ReportPoiErrorFragment.this.buildReportBody(report, null, ReportPoiErrorFragment.this.poi), ReportPoiErrorFragment.this.poi.getId().longValue());
                        AnalyseUtils.mge(AnalyseUtils.getStrings(ReportPoiErrorFragment.this.getActivity(), new int[]{R.string.ga_category_poidetail, R.string.ga_action_report_error, R.string.ga_label_poi_error_closed}));
                    }
                });
                dialog2.show();
                if (statsEnabled) {
                    PoiDetailTracker.sendPoiInfoClickWithWidget("b_eAPJj", "poiinfo_error_widget", getResources().getString(R.string.poi_collapsed_error));
                }
            } else if (id == R.id.poi_address_error) {
                // With a usable map, the user picks the corrected location in a map activity.
                // Without one, a plain confirmation dialog reports the location as wrong with no
                // coordinates.
                if (BaseConfig.isMapValid) {
                    Intent intent2 = new Intent("com.meituan.android.intent.action.merchant_location_error_map");
                    intent2.putExtra("lng", this.poi.getLng());
                    intent2.putExtra("lat", this.poi.getLat());
                    intent2.putExtra("name", this.poi.getName());
                    if (getActivity() != null) {
                        // Request code 2 returns the picked lat and lng, which onActivityResult
                        // turns into the report. This branch does not dismiss the fragment;
                        // onActivityResult does that later.
                        getActivity().startActivityForResult(intent2, 2);
                    }
                } else if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, "74fe404332c908334ba25246d0df7cd0", 4611686018427387904L, new Class[]{LayoutInflater.class}, Void.TYPE)) {
                    // The fallback dialog has its own PatchProxy guard, keyed on the inflater,
                    // which can replace the whole block below.
                    PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, "74fe404332c908334ba25246d0df7cd0", new Class[]{LayoutInflater.class}, Void.TYPE);
                } else {
                    // Built like the telephone and closed dialogs, except that it has only a title
                    // and no content text.
                    View dialogView3 = inflater.inflate(R.layout.alert_dialog_custom_poi_error, (ViewGroup) null);
                    Dialog dialog3 = new Dialog(getActivity());
                    dialog3.requestWindowFeature(1);
                    dialog3.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog3.getWindow().getDecorView().setPadding(BaseConfig.dp2px(10), 0, BaseConfig.dp2px(10), 0);
                    dialog3.setContentView(dialogView3);
                    dialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialog4) {
                            ReportPoiErrorFragment.this.dismiss();
                        }
                    });
                    ((TextView) dialogView3.findViewById(R.id.dialog_title)).setText(R.string.dialog_merchant_location_error);
                    dialogView3.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v2) {
                            dialog3.dismiss();
                        }
                    });
                    dialogView3.findViewById(R.id.dialog_button_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v2) {
                            dialog3.dismiss();
                            ReportRequest report = new ReportRequest();
                            // errorMap is checked against 0 rather than 1 in buildReportBody, so
                            // any nonzero value is sent.
                            report.errorMap = 1;
                            ReportPoiErrorFragment.this.submitReport(ReportPoiErrorFragment.this.buildReportBody(report, null, ReportPoiErrorFragment.this.poi), ReportPoiErrorFragment.this.poi.getId().longValue());
                            AnalyseUtils.mge(AnalyseUtils.getStrings(ReportPoiErrorFragment.this.getActivity(), new int[]{R.string.ga_category_poidetail, R.string.ga_action_report_error, R.string.ga_label_poi_error_location_error}));
                        }
                    });
                    dialog3.show();
                }
                // Sent after both the map and the dialog path, so the click is tracked whichever
                // one runs.
                if (statsEnabled) {
                    PoiDetailTracker.sendPoiInfoClickWithWidget("b_eAPJj", "poiinfo_error_widget", getResources().getString(R.string.poi_map_location_error));
                }
            } else if (id == R.id.poi_cancel) {
                // Cancel closes the fragment directly and sends no report and no tracking event.
                dismiss();
            }
        }
    }

    /**
     * Builds the JSON body and a parallel string of every included value in a fixed order. The
     * string is later hashed together with the reporter, source, time and salt. Returns null when
     * nothing beyond the poi id would be reported. locationPair holds latitude in rangeStart and
     * longitude in rangeEnd, both as degrees times 1,000,000.
     */
    private JsonObject buildReportBody(ReportRequest request, IntPair locationPair, Poi poi) {
        if (PatchProxy.isSupport(new Object[]{request, locationPair, poi}, this, changeQuickRedirect, false, "0cb4b8719845f2c14ddfd7a36d98e307", 4611686018427387904L, new Class[]{ReportRequest.class, IntPair.class, Poi.class}, JsonObject.class)) {
            return (JsonObject) PatchProxy.accessDispatch(new Object[]{request, locationPair, poi}, this, changeQuickRedirect, false, "0cb4b8719845f2c14ddfd7a36d98e307", new Class[]{ReportRequest.class, IntPair.class, Poi.class}, JsonObject.class);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("poiId", poi.getId());
        StringBuilder builder = new StringBuilder();
        // The reporter is the user id when logged in, otherwise the device id. It is part of the
        // hash as well as the body.
        String reporter = this.userCenter.isLogin() ? String.valueOf(this.userCenter.getUser().id) : BaseConfig.deviceId;
        // Seconds since the epoch, not milliseconds. The same value goes into both the hash and
        // the "time" field.
        long time = System.currentTimeMillis() / 1000;
        // The id goes in first, and the null check below compares against exactly this prefix.
        builder.append(poi.getId());
        // Text fields are skipped when null or empty, so they add nothing to either the body or
        // the hash.
        if (request != null) {
            if (!TextUtils.isEmpty(request.pointName)) {
                jsonObject.addProperty("pointName", request.pointName);
                builder.append(request.pointName);
            }
            if (!TextUtils.isEmpty(request.phone)) {
                jsonObject.addProperty("phone", request.phone);
                builder.append(request.phone);
            }
            if (!TextUtils.isEmpty(request.address)) {
                jsonObject.addProperty("address", request.address);
                builder.append(request.address);
            }
        }
        // Coordinates are appended as decimal integers, latitude first. For example, 39900000 and
        // 116400000 append "39900000116400000".
        if (locationPair != null) {
            int lat = locationPair.rangeStart;
            int lon = locationPair.rangeEnd;
            jsonObject.addProperty("latitude", Integer.valueOf(lat));
            jsonObject.addProperty("longitude", Integer.valueOf(lon));
            builder.append(String.valueOf(lat));
            builder.append(String.valueOf(lon));
        }
        // These flags must be appended in this exact order, because the hash is computed over the
        // concatenation. Reordering them would change the md5 for the same report.
        if (request != null) {
            if (request.errorPhone == 1) {
                jsonObject.addProperty("errorPhone", Integer.valueOf(request.errorPhone));
                builder.append(request.errorPhone);
            }
            if (request.duplicate == 1) {
                jsonObject.addProperty("duplicate", Integer.valueOf(request.duplicate));
                builder.append(request.duplicate);
            }
            if (request.closeStatus == 1) {
                jsonObject.addProperty("closeStatus", Integer.valueOf(request.closeStatus));
                builder.append(request.closeStatus);
            }
            // wifi is sent whenever it is not -1, so a ReportRequest that doesn't set wifi adds it
            // with whatever default that class gives the field.
            if (request.wifi != -1) {
                jsonObject.addProperty("wifi", Integer.valueOf(request.wifi));
                builder.append(request.wifi);
            }
            if (!TextUtils.isEmpty(request.parkingInfo)) {
                jsonObject.addProperty("parkingInfo", request.parkingInfo);
                builder.append(request.parkingInfo);
            }
            if (!TextUtils.isEmpty(request.openInfo)) {
                jsonObject.addProperty("openInfo", request.openInfo);
                builder.append(request.openInfo);
            }
            if (!TextUtils.isEmpty(request.menuInfo)) {
                jsonObject.addProperty("menuInfo", request.menuInfo);
                builder.append(request.menuInfo);
            }
            if (request.errorMap != 0) {
                jsonObject.addProperty("errorMap", Integer.valueOf(request.errorMap));
                builder.append(request.errorMap);
            }
        }
        // Nothing was reported besides the poi id
        if (builder.toString().equals(poi.getId().toString())) {
            // A null body makes submitReport close the dialog and send nothing.
            jsonObject = null;
        } else {
            // Signature over the reported values, reporter, source, time and salt
            String md5 = roboguice.util.Strings.md5(builder.append(reporter).append(30).append(time).append("REPORT_SALT_PLACEHOLDER").toString());
            jsonObject.addProperty("reporter", reporter);
            // The source must stay 30 here, to match the 30 appended to the hashed string above.
            jsonObject.addProperty("source", Integer.valueOf(30));
            jsonObject.addProperty("time", Long.valueOf(time));
            jsonObject.addProperty("md5", md5);
        }
        return jsonObject;
    }

    /**
     * Always dismisses the dialog first, even when body is null. A null body therefore closes it
     * silently, with no request and no toast. Otherwise the POST runs in an AsyncTask, and the
     * result toast compares the returned poi id with poiId.
     */
    private void submitReport(final JsonObject body, final long poiId) {
        if (PatchProxy.isSupport(new Object[]{body, new Long(poiId)}, this, changeQuickRedirect, false, "3b408f031d5865dd11c475c2c6371206", 4611686018427387904L, new Class[]{JsonObject.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body, new Long(poiId)}, this, changeQuickRedirect, false, "3b408f031d5865dd11c475c2c6371206", new Class[]{JsonObject.class, Long.TYPE}, Void.TYPE);
            return;
        }
        dismissAllowingStateLoss();
        if (body != null && isAdded()) {
            // The application context is taken here, while still attached, and kept for the toast
            // in onPostExecute after the fragment has gone.
            final Context context = getActivity().getApplicationContext();
            new android.os.AsyncTask<Void, Void, ReportErrorResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs on the background thread and only delegates to requestReport.
                public ReportErrorResult doInBackground(Void... params) {
                    return requestReport(params);
                }

                public final ReportErrorResult requestReport(Void... params) {
                    if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "ea674d8d39652363ccc107b792efac7e", 4611686018427387904L, new Class[]{Void[].class}, ReportErrorResult.class)) {
                        return (ReportErrorResult) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "ea674d8d39652363ccc107b792efac7e", new Class[]{Void[].class}, ReportErrorResult.class);
                    }
                    try {
                        // A blocking execute, which is acceptable only because this runs inside
                        // doInBackground. The content type is passed explicitly as a header next
                        // to the JsonObject body.
                        Response<BaseDataEntity<ReportErrorResult>> response = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.ERROR_REPORT).create(ReportPoiErrorRetrofitService.class).reportPoiError("application/json", body).execute();
                        // A missing response or body counts as failure, and onPostExecute shows
                        // the fail message.
                        if (response == null || response.body() == null) {
                            return null;
                        }
                        BaseDataEntity<ReportErrorResult> baseDataEntity = response.body();
                        return baseDataEntity.data;
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public void onPostExecute(ReportErrorResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "2f3b6e4846a3839eb5d634b8805c153d", 4611686018427387904L, new Class[]{ReportErrorResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "2f3b6e4846a3839eb5d634b8805c153d", new Class[]{ReportErrorResult.class}, Void.TYPE);
                        return;
                    }
                    super.onPostExecute(result);
                    Toast toast = new Toast(context);
                    toast.setGravity(17, 0, 0);
                    // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 centers the toast.
                    toast.setDuration(0);
                    TextView toastView = ReportPoiErrorFragment.this.buildToastView(context);
                    // Success requires a result whose poiId equals the reported id. A result for a
                    // different poi is treated as a failure.
                    if (result == null || poiId != result.poiId) {
                        toastView.setText(context.getString(R.string.merchant_submit_fail_message));
                    } else {
                        toastView.setText(context.getString(R.string.merchant_submit_success_message));
                    }
                    toast.setView(toastView);
                    toast.show();
                }
            }.execute(new Void[0]);
        }
    }

    public interface ReportPoiErrorRetrofitService {
        /**
         * Posts to the base URL of the ERROR_REPORT retrofit itself, since "./" adds no path
         * segment.
         */
        @POST("./")
        Call<BaseDataEntity<ReportErrorResult>> reportPoiError(@Header("Content-Type") String str, @Body JsonObject jsonObject);
    }

    /**
     * Handles the results of the two activities started in onClick: 2 is the map location picker
     * and 3 is the info error editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "50b6f7d50352056db06252dbf7a803a8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "50b6f7d50352056db06252dbf7a803a8", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result code, such as a cancel, closes the dialog and
        // sends nothing.
        if (-1 != resultCode) {
            dismissAllowingStateLoss();
            return;
        }
        switch (requestCode) {
            case 2:
                // -1.0 is the "missing" marker for lat and lng. If either one is absent, nothing
                // is reported.
                double lat = data.getDoubleExtra("lat", -1.0d);
                double lng = data.getDoubleExtra("lng", -1.0d);
                if (lat != -1.0d && lng != -1.0d) {
                    // Rounds to six decimal places, and a parse failure falls back to -1. Example:
                    // 39.9 becomes "39.900000", then 39900000 after scaling by 1,000,000 and
                    // truncating to int.
                    DecimalFormat df = new DecimalFormat("#.000000");
                    double correctLat = NumberParser.parseDouble(df.format(lat), -1.0d);
                    double correctLng = NumberParser.parseDouble(df.format(lng), -1.0d);
                    if (correctLat != -1.0d && correctLng != -1.0d) {
                        // Sends a location-only report with a null request, so the hash covers the
                        // id and the two scaled coordinates. submitReport also dismisses the
                        // dialog here.
                        submitReport(buildReportBody(null, new IntPair((int) (1000000.0d * correctLat), (int) (1000000.0d * correctLng)), this.poi), this.poi.getId().longValue());
                        AnalyseUtils.mge(AnalyseUtils.getStrings(getActivity(), new int[]{R.string.ga_category_poidetail, R.string.ga_action_report_error, R.string.ga_label_poi_error_location_error}));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Dismisses and logs here, because the other activity did the actual reporting.
                // The toast is shown only if that activity returned the "poiErrorResult" flag.
                dismissAllowingStateLoss();
                AnalyseUtils.mge(AnalyseUtils.getStrings(getActivity(), new int[]{R.string.ga_category_poidetail, R.string.ga_action_report_error, R.string.ga_label_poi_error_info_error}));
                if (data != null && data.hasExtra("poiErrorResult")) {
                    Context context = getActivity().getApplicationContext();
                    Toast toast = new Toast(context);
                    toast.setGravity(17, 0, 0);
                    toast.setDuration(0);
                    TextView child = buildToastView(context);
                    // The boolean defaults to false, so the fail message appears unless the
                    // activity reported true.
                    if (data.getBooleanExtra("poiErrorResult", false)) {
                        child.setText(context.getString(R.string.merchant_submit_success_message));
                    } else {
                        child.setText(context.getString(R.string.merchant_submit_fail_message));
                    }
                    toast.setView(child);
                    toast.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Builds the shared toast body: white 14sp centered text, 240dp wide, on a dark rounded
     * drawable. Padding is 14dp on three sides and 8dp at the bottom, with 6dp extra line spacing.
     */
    private TextView buildToastView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "67f5c1c32faf9559e3fc2df92f1bd1a0", 4611686018427387904L, new Class[]{Context.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "67f5c1c32faf9559e3fc2df92f1bd1a0", new Class[]{Context.class}, TextView.class);
        }
        int padding = BaseConfig.dp2px(14);
        TextView toastView = new TextView(context);
        toastView.setTextColor(Color.WHITE);
        toastView.setTextSize(14.0f);
        toastView.setLineSpacing((float) BaseConfig.dp2px(6), 1.0f);
        toastView.setWidth(BaseConfig.dp2px(240));
        toastView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_global_toast_black));
        toastView.setPadding(padding, padding, padding, BaseConfig.dp2px(8));
        toastView.setGravity(Gravity.CENTER);
        return toastView;
    }
}
