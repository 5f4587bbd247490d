// Stand-in for the larger app's task that keeps what its work threw.
package com.sankuai.android.spawn.task;

public interface ExceptionAwareTask {

    Exception getException();
}
