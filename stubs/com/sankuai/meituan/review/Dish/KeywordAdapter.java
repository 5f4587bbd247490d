// Part of the review library stand-in: a list of items shown as one line of text each, with the
// searched keyword in green.
package com.sankuai.meituan.review.Dish;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

abstract class KeywordAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data = new ArrayList<>();
    private String keyword;

    KeywordAdapter(Context context) {
        this.context = context;
    }

    abstract String label(T item);

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        String text = label(getItem(position));
        SpannableString span = new SpannableString(text == null ? "" : text);
        int at = TextUtils.isEmpty(keyword) || text == null ? -1 : text.indexOf(keyword);
        if (at >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.rgb(0x2d, 0xb3, 0x4c)), at, at + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
        return view;
    }
}
