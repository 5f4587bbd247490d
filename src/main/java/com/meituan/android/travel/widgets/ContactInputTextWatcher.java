/*
 * Formats contact input as the user types and, once the entered value passes the contact field
 * check, closes whatever keyboard is open. The constructor stores the field name and two optional
 * targets (the input view and a keyboard controller), and afterTextChanged reads them on every
 * edit. After the base formatter runs, the text is unformatted and normalized before it is
 * validated, and a result of 0 hides the soft keyboard, clears focus from the edit box and
 * dismisses the controller keyboard.
 */
package com.meituan.android.travel.widgets;

import android.text.Editable;
import android.widget.TextView;

import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.contacts.view.TravelPersonalInfoInputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 出行人信息输入框格式化, 字段校验通过后隐藏键盘
 */
public final class ContactInputTextWatcher extends ContactsInputFormatter {

    public static ChangeQuickRedirect changeQuickRedirect;
    

    /**
     * Passed to validateContactField as the key that selects which rule the content is checked
     * against.
     */
    private String fieldName;//当前输入的是哪一项
    /**
     * May be null; afterTextChanged checks it before hiding the keyboard or clearing focus, so a
     * watcher without a view still validates.
     */
    private TravelPersonalInfoInputView infoInputView;
    /**
     * Optional as well; when null only the input view's own keyboard handling runs on a passing
     * value.
     */
    private com.meituan.widget.keyboard.KeyboardController keyboard;

    /**
     * ctor
     *
     * @param vText     被注册的输入框
     * @param inputType 输入类型
     * @param fieldName 当前输入的是什么字段
     * @param view 当前输入控件
     * @param keyboard 键盘
     */
    public ContactInputTextWatcher(TextView vText, ContactsInputFormatter.InputType inputType, String fieldName, TravelPersonalInfoInputView view, com.meituan.widget.keyboard.KeyboardController keyboard) {
        super(vText, inputType);
        // When PatchProxy reports a patch for this constructor, the call is routed there and the
        // fields below are never set.
        if (PatchProxy.isSupport(new Object[]{vText, inputType, fieldName, view, keyboard}, this, changeQuickRedirect, false, "f54ab72cc2730487649e3b7443a72586",
                6917529027641081856L, new Class[]{TextView.class, ContactsInputFormatter.InputType.class,
                String.class, TravelPersonalInfoInputView.class, com.meituan.widget.keyboard.KeyboardController.class}, void.class)) {

            PatchProxy.accessDispatch(new Object[]{vText, inputType, fieldName, view, keyboard},
                    this, changeQuickRedirect, false, "f54ab72cc2730487649e3b7443a72586", new Class[]{TextView.class, ContactsInputFormatter.InputType.class,
                    String.class, TravelPersonalInfoInputView.class, com.meituan.widget.keyboard.KeyboardController.class}, void.class);
            return;
        }
        this.fieldName = fieldName;
        this.infoInputView = view;
        this.keyboard = keyboard;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "178d2cd4a65568e683f1803698b324ea",
                4611686018427387904L, new Class[]{Editable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "178d2cd4a65568e683f1803698b324ea", new Class[]{Editable.class}, void.class);
            return;
        }

        // The base formatter handles the edit first; the text read afterwards is then passed
        // through unformat and normalizeText so validation sees the bare value rather than its
        // displayed form.
        super.afterTextChanged(s);
        if (s != null) {
            String content = s.toString();
            content = unformat(content);
            content = normalizeText(content);
            // Only a result of 0 counts as a pass here; any other value leaves the keyboard and
            // focus untouched.
            int validateTag = TravelContactsUtils.validateContactField(fieldName, content, "0");
            //通过字段校验, 隐藏键盘
            if (validateTag == 0) {
                if (infoInputView != null) {
                    // The soft keyboard is hidden before focus is cleared, both on the same edit
                    // box that the view exposes.
                    infoInputView.hideKeyboard(infoInputView.getEditTextWithClearButton());
                    infoInputView.getEditTextWithClearButton().clearFocus();
                }
                if (keyboard != null) {
                    keyboard.dismiss();
                }
            }
        }


    }
}
