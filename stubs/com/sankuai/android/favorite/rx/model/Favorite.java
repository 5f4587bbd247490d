// Stand-in for the favorites library's Favorite: one item the user keeps, its id and type ("deal"
// or "poi") and its data as JSON.
package com.sankuai.android.favorite.rx.model;

public class Favorite {
    public long id;
    public String type;
    public String data;
}
