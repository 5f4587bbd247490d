// Stand-in for the larger app's web JS bridge (another module, not rebuilt): a page's "setIcon"
// command, whose JSON ({"data": [{"text", "url", "handlerId"}, ...]}) lists the icons the page
// puts in the title bar; its listener is handed the list.
package com.meituan.android.mtnb.basicBusiness.webview;

import com.google.gson.Gson;

import java.util.List;

public class SetIconCommand {

    public interface SetIconListener {
        void onSetIcon(IconList iconList);
    }

    public static class IconItem {
        private String text;
        private String url;
        private String handlerId;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getHandlerId() {
            return handlerId;
        }
    }

    public static class IconList {
        private List<IconItem> data;

        public List<IconItem> getData() {
            return data;
        }
    }

    private final SetIconListener listener;

    public SetIconCommand(SetIconListener listener) {
        this.listener = listener;
    }

    public void execute(String json) {
        IconList iconList = new Gson().fromJson(json, IconList.class);
        if (listener != null) {
            listener.onSetIcon(iconList);
        }
    }
}
