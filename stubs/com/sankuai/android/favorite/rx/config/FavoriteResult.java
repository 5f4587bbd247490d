// Stand-in for the favorites library's FavoriteResult: whether an add or remove worked, and the
// message to show when it did not.
package com.sankuai.android.favorite.rx.config;

public class FavoriteResult {
    public boolean success;
    public String message;

    public FavoriteResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
