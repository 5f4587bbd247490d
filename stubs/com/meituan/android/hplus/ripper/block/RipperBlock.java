// Stand-in for the hplus "ripper" block framework (no registry serves it): what a block's host (a
// page, a presenter, a model's owner) offers to the streams it starts.
package com.meituan.android.hplus.ripper.block;

import rx.Observable;

public interface RipperBlock {

    /** Transformer that keeps a stream from delivering once the host can no longer take it. */
    <T> Observable.Transformer<T, T> avoidStateLoss();
}
