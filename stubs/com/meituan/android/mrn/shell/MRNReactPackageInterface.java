// Stand-in for the larger app's MRN package hook (the MRN container is a host that is not
// rebuilt): a business module hands its React packages to the MRN shell through it.
package com.meituan.android.mrn.shell;

import com.facebook.react.ReactPackage;

import java.util.List;

public interface MRNReactPackageInterface {

    List<ReactPackage> getPackages();
}
