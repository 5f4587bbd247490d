// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the dialog that lists the contacts of its key's config for choosing. Its list presenter loads
// the contacts and keeps the selection; a tap selects or unselects a contact (within the
// presenter's limit), the title buttons open the edit page for a new contact, and confirm hands
// the selection to the presenter.
package com.meituan.android.contacts.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.CommonInfoConfigManager;
import com.meituan.android.contacts.config.ListPageConfig;
import com.meituan.android.contacts.config.TitleButtonBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.presenter.BaseContactsPresenter;

public class CommonInfoListDialog extends DialogFragment {

    private static final String ARG_KEY = "key";

    private AbstractCommonInfoConfig config;
    private BaseContactsPresenter<Object> presenter;
    private TextView titleView;
    private TextView stateView;
    private LinearLayout listView;

    public static CommonInfoListDialog newInstance(String key) {
        CommonInfoListDialog dialog = new CommonInfoListDialog();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String key = getArguments() == null ? null : getArguments().getString(ARG_KEY);
        config = key == null ? null : CommonInfoConfigManager.get(key);
        ListPageConfig listPage = config == null ? null : config.listPageConfig;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        root.addView(titleView);
        if (config != null && config.subTitle != null) {
            TextView subTitle = new TextView(inflater.getContext());
            subTitle.setText(config.subTitle);
            root.addView(subTitle);
        }
        if (listPage != null && listPage.titleButtons != null) {
            for (TitleButtonBean bean : listPage.titleButtons) {
                Button button = new Button(inflater.getContext());
                button.setText(bean.text);
                button.setCompoundDrawablesWithIntrinsicBounds(bean.iconRes, 0, 0, 0);
                button.setOnClickListener(v -> startActivityForResult(
                        CommonInfoEditActivity.buildIntent(getActivity(), config.key), listPage.startEditPageRequestCode));
                root.addView(button);
            }
        }
        stateView = new TextView(inflater.getContext());
        root.addView(stateView);
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView);
        if (listPage != null && listPage.isEnableMultiChoose) {
            Button confirm = new Button(inflater.getContext());
            confirm.setText(android.R.string.ok);
            confirm.setOnClickListener(v -> presenter.saveSelected(presenter.getSelected()));
            root.addView(confirm);
        }
        presenter = listPage == null ? null : (BaseContactsPresenter<Object>) listPage.commonInfoListPresenter;
        if (presenter != null) {
            presenter.attach(this, config);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.onViewReady();
            presenter.loadVisitors();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public void showTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Shows the list's state: the list when loaded, else a loading, error or empty text. */
    public void showState(int state) {
        if (stateView == null) {
            return;
        }
        ListPageConfig listPage = config == null ? null : config.listPageConfig;
        switch (state) {
            case BaseContactsPresenter.STATE_LOADING:
                stateView.setText("...");
                break;
            case BaseContactsPresenter.STATE_EMPTY:
                stateView.setText(listPage == null ? null : listPage.emptyTips);
                break;
            case BaseContactsPresenter.STATE_ERROR:
                stateView.setText(android.R.string.dialog_alert_title);
                break;
            default:
                stateView.setText(null);
                break;
        }
        stateView.setVisibility(state == BaseContactsPresenter.STATE_LOADED ? View.GONE : View.VISIBLE);
        listView.setVisibility(state == BaseContactsPresenter.STATE_LOADED ? View.VISIBLE : View.GONE);
    }

    /** Shows the presenter's contacts, each checked when selected. */
    public void refreshList() {
        if (listView == null || presenter == null || getActivity() == null) {
            return;
        }
        listView.removeAllViews();
        for (ISelectItemData<Object> item : presenter.getItems()) {
            CheckedTextView row = new CheckedTextView(getActivity());
            CharSequence detail = item.getDetailInfo(getActivity());
            row.setText(detail == null ? item.getKeyInfo(getActivity()) : item.getKeyInfo(getActivity()) + "\n" + detail);
            row.setChecked(presenter.isSelected(item));
            row.setEnabled(item.enableSelect());
            row.setOnClickListener(v -> toggle(item));
            listView.addView(row);
        }
    }

    private void toggle(ISelectItemData<Object> item) {
        if (presenter.isSelected(item)) {
            presenter.onItemUnselected(item);
        } else if (!presenter.checkOutOfLimit(item.getReal(), false)) {
            presenter.onItemSelected(item);
            if (config.listPageConfig == null || !config.listPageConfig.isEnableMultiChoose) {
                presenter.onSelectionChanged();
            }
        }
    }
}
