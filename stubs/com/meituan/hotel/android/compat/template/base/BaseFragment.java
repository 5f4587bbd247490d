// Stand-in for the hotel compat template's base fragment: a support fragment with the host
// activity as an AppCompat one.
package com.meituan.hotel.android.compat.template.base;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AppCompatActivity getCompatActivity() {
        return getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
    }
}
