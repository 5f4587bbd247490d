// Stand-in for the larger app's MRN router parameters (the MRN container is a host that is not
// rebuilt): the query keys of an MRN page URI, as the module's own MRN URIs name them.
package com.meituan.android.mrn.router;

public final class MRNRouterParams {

    public static final String BIZ = "mrn_biz";
    public static final String ENTRY = "mrn_entry";
    public static final String COMPONENT = "mrn_component";

    private MRNRouterParams() {
    }
}
