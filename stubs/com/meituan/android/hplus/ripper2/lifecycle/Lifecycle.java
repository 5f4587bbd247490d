// Stand-in for the hplus "ripper2" page framework (no registry serves it): the page a model or
// block lives in, which tells how far its lifecycle has gone (100 created ... 800 destroyed).
package com.meituan.android.hplus.ripper2.lifecycle;

public interface Lifecycle {

    int getLifecycleStage();
}
