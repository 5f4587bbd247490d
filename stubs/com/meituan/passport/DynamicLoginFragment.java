// Stand-in for the sign-in library's quick (SMS code) login form. The sign-in service is not
// rebuilt: login sends nothing and tells the host (the parent fragment or activity, when it is a
// Callback) the user that is signed in now, null when nobody is.
package com.meituan.passport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.passport.pojo.User;

public class DynamicLoginFragment extends Fragment {

    public interface Callback {
        void onUserChanged(User user);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText phone = new EditText(getActivity());
        phone.setHint("手机号");
        EditText code = new EditText(getActivity());
        code.setHint("验证码");
        layout.addView(phone);
        layout.addView(code);
        return layout;
    }

    public void login() {
        Callback callback = getParentFragment() instanceof Callback ? (Callback) getParentFragment()
                : getActivity() instanceof Callback ? (Callback) getActivity() : null;
        if (callback != null) {
            callback.onUserChanged(UserCenter.getInstance(getActivity()).getUser());
        }
    }
}
