// Stand-in for the model library's AccountProvider: the signed-in user that requests send.
package com.sankuai.model;

public interface AccountProvider {

    /** The user's id, -1 when nobody is signed in. */
    long getUserId();

    /** The user's token, null when nobody is signed in. */
    String getToken();
}
