// Stand-in for the larger app's MRN container fragment (the MRN container and the React Native
// runtime are hosts that are not rebuilt; no JS bundle is loaded or run): on create it sets up a
// React instance with the fragment's packages and those of each MRNReactPackageInterface the app
// registers (java.util.ServiceLoader), shows an empty root view where the JS page would render,
// and passes its resume, pause and destroy on to the instance.
package com.meituan.android.mrn.container;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.shell.MRNReactPackageInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class MRNBaseFragment extends Fragment {

    private ReactInstanceManager reactInstanceManager;

    /** The packages whose native modules and view managers the page uses. */
    public List<ReactPackage> getReactPackages() {
        return new ArrayList<>();
    }

    /** The MRN page to show: by default the URI the activity was opened with. */
    public Uri getMrnUri() {
        return getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getData();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ReactPackage> packages = new ArrayList<>(getReactPackages());
        for (MRNReactPackageInterface registered : ServiceLoader.load(MRNReactPackageInterface.class)) {
            packages.addAll(registered.getPackages());
        }
        reactInstanceManager = new ReactInstanceManager(getActivity(), packages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        reactInstanceManager.onHostResume(getActivity());
    }

    @Override
    public void onPause() {
        reactInstanceManager.onHostPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        reactInstanceManager.onHostDestroy();
        super.onDestroy();
    }
}
