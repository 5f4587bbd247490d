/*
 * Local cache contract: check validity, read cached DATA, or store it.
 */
package com.meituan.android.travel.model;

import java.io.IOException;

public interface LocalStore<DATA> {

    boolean isLocalValid();

    DATA local() throws IOException;

    void store(DATA data);
}
