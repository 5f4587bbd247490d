// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// drives a CommonInfoEditActivity: fills its form from the contact, saves and deletes the
// contact, and tells the contacts list of the dialog with the same key what changed.
package com.meituan.android.contacts.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.CommonInfoConfigManager;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.model.bean.ISelectItemData;
import com.meituan.android.contacts.strategy.CheckResult;
import com.meituan.android.contacts.strategy.CommonInfoCheckerType;
import com.meituan.android.contacts.strategy.ContactsCheckException;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class CommonInfoPresenter<T> {

    protected Context context;
    protected String type;
    protected CommonInfoEditActivity editActivity;
    protected T infoData;

    public CommonInfoPresenter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /** Checks the form's fields and saves them into the contact. */
    public abstract void updateContacts(List<CommonInfoItemViewDataBean> items) throws ContactsCheckException;

    public abstract void deleteContacts();

    /** The form's fields for a contact, by key, in the order shown. */
    public abstract LinkedHashMap buildViewData(Object info, Context context, String type);

    /** A field's chosen option changed. */
    public abstract void onFieldChanged(String key, String code, String value);

    /** The edit page shows the contact (null for a new one). */
    public void attach(CommonInfoEditActivity activity, T info) {
        editActivity = activity;
        infoData = info;
    }

    public T getInfoData() {
        return infoData;
    }

    public void showMessage(int messageRes) {
        Context host = editActivity != null ? editActivity : context;
        Toast.makeText(host, messageRes, Toast.LENGTH_SHORT).show();
    }

    /** Shows why the field of the given key failed its check. */
    public void showCheckError(CheckResult result, String key) {
        if (result == null || result.passed) {
            return;
        }
        Context host = editActivity != null ? editActivity : context;
        if (result.errorMessage != null && !result.errorMessage.isEmpty()) {
            Toast.makeText(host, result.errorMessage, Toast.LENGTH_SHORT).show();
        } else if (result.errorMessageRes != 0) {
            Toast.makeText(host, result.errorMessageRes, Toast.LENGTH_SHORT).show();
        }
    }

    /** A saved new contact: the list gets it, and the edit page closes. */
    @SuppressWarnings("unchecked")
    public void addContact(ISelectItemData item) {
        BaseContactsPresenter list = listPresenter();
        if (list != null) {
            list.onDataReceived(item.getReal());
        }
        finishEditPage();
    }

    /** A deleted contact: the message shows, the list is told, and the edit page closes. */
    @SuppressWarnings("unchecked")
    public void notifyDeleted(int messageRes, ISelectItemData item) {
        showMessage(messageRes);
        BaseContactsPresenter list = listPresenter();
        if (list != null) {
            list.onDeleted(item.getReal());
        }
        finishEditPage();
    }

    /** The form's field of the given key shows content. */
    public void updateItemContent(String key, String content) {
        if (editActivity != null) {
            editActivity.setFieldContent(key, content);
        }
    }

    /**
     * Checks one field with the edit page's checker: its method marked with the field's type, given
     * the field's values. A field without such a method passes.
     */
    public CheckResult checkField(String fieldType, Object[] values) {
        AbstractCommonInfoConfig config = CommonInfoConfigManager.get(type);
        Object checker = config != null && config.editPageConfig != null ? config.editPageConfig.commonInfoChecker : null;
        if (checker != null) {
            for (Method method : checker.getClass().getMethods()) {
                CommonInfoCheckerType checkerType = method.getAnnotation(CommonInfoCheckerType.class);
                if (checkerType != null && checkerType.type().equals(fieldType) && method.getParameterTypes().length == values.length) {
                    try {
                        return (CheckResult) method.invoke(checker, values);
                    } catch (Exception e) {
                        return new CheckResult(false, e.toString(), 1, true);
                    }
                }
            }
        }
        return new CheckResult(true);
    }

    private BaseContactsPresenter listPresenter() {
        AbstractCommonInfoConfig config = CommonInfoConfigManager.get(type);
        return config != null && config.listPageConfig != null ? config.listPageConfig.commonInfoListPresenter : null;
    }

    private void finishEditPage() {
        if (editActivity != null) {
            editActivity.setResult(Activity.RESULT_OK);
            editActivity.finish();
        }
    }
}
