/*
 * Shows a single row of selectable city tags in a white cloud-tag view, logs a display event
 * whenever tags are set and a click event when one is picked, and passes the choice to a
 * registered block listener. The constructor inflates the layout and configures the tag view once.
 * setData turns each JJCityTag into a TagItem whose id is the tag id as a string, writes the
 * display event, and installs a new click handler. That handler closes over the passed list and
 * the statistics channel and maps the selected item back to its JJCityTag through that id.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.retrofit.JJBeans.JJCityTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.cloudtagview.CloudTagView;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.common.utils.NumberParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JJCloudTagsBlock extends LinearLayout {

    /**
     * Every PatchProxy.isSupport call in this class checks this field; when a redirect is
     * reported, accessDispatch handles the call and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private CloudTagView cloudTagView;
    /**
     * Holds the last list given to setData, but the click handler searches the list captured in
     * its closure, not this field.
     */
    private List<JJCityTag> cityTags;

    public JJCloudTagsBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2fa66925344d40befb9e4f9ac471f9a6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2fa66925344d40befb9e4f9ac471f9a6", new Class[]{Context.class}, Void.TYPE);
        } else if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "59fe346b893851313aaa1b6e9949cf7e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            this.context = context;
            // Inflating with this as root attaches the layout's views to the block, which is why
            // findViewById on the block finds cloud_tags.
            LayoutInflater.from(context).inflate(R.layout.trip_travel__cloud_tags_block, this);
            this.cloudTagView = (CloudTagView) findViewById(R.id.cloud_tags);
            CloudTagView.ConfigBuilder configBuilder = new CloudTagView.ConfigBuilder();
            // Configures single selection on one line with no show-more control, 9 text size, 8
            // spacing both ways, and a custom item layout.
            configBuilder.setMultiSelectable(false).setCancelable(true).setShowMore(false).setMultiLine(false).setSelectable(true).setItemLayout(R.layout.trip_travel__cloudtag_item).setTextSize(9).setHorizontalSpacing(8).setVerticalSpacing(8);
            this.cloudTagView.setCornerRadius(13);
            this.cloudTagView.setImageIconForceGone(true);
            this.cloudTagView.setConfigBuilder(configBuilder);
            this.cloudTagView.setBackgroundColor(Color.WHITE);
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "59fe346b893851313aaa1b6e9949cf7e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Each call replaces the shown tags and the click handler, and writes one display event, so
     * repeated calls log repeatedly.
     */
    public void setData(List<JJCityTag> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ec47c3537afb2be862460c12961f2625", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ec47c3537afb2be862460c12961f2625", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.cityTags = list;
        List<CloudTagView.TagItem> tagItems;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "079eb3f6aae5bdba4eda748cc446c4d9", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            tagItems = (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "079eb3f6aae5bdba4eda748cc446c4d9", new Class[]{List.class}, List.class);
        } else if (ListUtils.isEmpty(list)) {
            tagItems = null;
        } else {
            tagItems = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JJCityTag cityTag = list.get(i);
                CloudTagView.TagItem tagItem = new CloudTagView.TagItem();
                tagItem.textColor = "#0B0D0F";
                tagItem.selectedTextColor = "#168AE6";
                tagItem.backgroundColor = "#F6F6F6";
                tagItem.selectedBackgroundColor = "#F1F9FE";
                tagItem.borderColor = "#F6F6F6";
                tagItem.selectedBorderColor = "#F1F9FE";
                // The id makes a round trip: tagId 42 becomes "42" here and is parsed back in the
                // click handler to find the matching JJCityTag. An id that fails to parse becomes
                // -1 there.
                tagItem.id = String.valueOf(cityTag.tagId);
                tagItem.text = cityTag.tagInfo;
                tagItems.add(tagItem);
            }
        }
        this.cloudTagView.setTagItems(tagItems, true);
        // The channel is final so the click handler below can reuse it for the click event.
        final Channel channel = Statistics.getChannel("travel");
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102101058";
        eventInfo.val_cid = "周边游景酒筛选列表页";
        eventInfo.val_act = "展示标签";
        BusinessInfo businessInfo = new BusinessInfo();
        // Maps each tag's text to its id string. Tags sharing the same text keep only the later
        // id, so [(1,"A"),(2,"A")] gives {"A":"2"}.
        final HashMap tagMap = new HashMap();
        for (JJCityTag cityTag : list) {
            tagMap.put(cityTag.tagInfo, String.valueOf(cityTag.tagId));
        }
        // Double-brace initialisation builds an anonymous HashMap subclass that holds the whole
        // tag map under a single key.
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put(" tagid", tagMap);
            }
        };
        eventInfo.val_val = businessInfo;
        channel.writeEvent(eventInfo);
        this.cloudTagView.setOnTagClickListener(new CloudTagView.OnTagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The map pairs each TagItem with an int state. The first entry whose value is 1
            // counts as the selection, and the search stops there. A null or empty map returns
            // without notifying anyone. A non-empty map with no value of 1 sends (null, false) to
            // the block listener, so a deselection still reaches the caller.
            public final void onTagClick(Map<CloudTagView.TagItem, Integer> map) {
                boolean hasSelection = false;
                if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "f4b53834b6c430707ac9a0f6aba0be88", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "f4b53834b6c430707ac9a0f6aba0be88", new Class[]{Map.class}, Void.TYPE);
                } else if (map != null && !map.isEmpty()) {
                    JJCityTag selectedTag = null;
                    for (CloudTagView.TagItem tagItem : map.keySet()) {
                        if (map.get(tagItem).intValue() == 1) {
                            // keep the last city tag whose id matches the selected item
                            for (JJCityTag cityTag : list) {
                                if (cityTag.tagId != NumberParser.parseInt(tagItem.id, -1)) {
                                    cityTag = selectedTag;
                                }
                                selectedTag = cityTag;
                            }
                            hasSelection = true;
                            break;
                        }
                    }
                    // The click event is written only when a selection was found. Its payload
                    // holds just the chosen tag's text and id, in the same nested shape as the
                    // display event.
                    if (hasSelection) {
                        EventInfo eventInfo = new EventInfo();
                        eventInfo.val_bid = "0102101059";
                        eventInfo.val_cid = "周边游景酒筛选列表页";
                        eventInfo.val_act = "点击标签";
                        BusinessInfo businessInfo = new BusinessInfo();
                        final JJCityTag clickedTag = selectedTag;
                        businessInfo.custom = new HashMap<String, Object>() {
                            {
                                put(" tagid", new HashMap<String, Object>() {
                                    {
                                        put(clickedTag.tagInfo, String.valueOf(clickedTag.tagId));
                                    }
                                });
                            }
                        };
                        eventInfo.val_val = businessInfo;
                        channel.writeEvent(eventInfo);
                    }
                    // The listener field is read at click time, so it may be registered before or
                    // after setData.
                    if (JJCloudTagsBlock.this.tagClickListener != null) {
                        JJCloudTagsBlock.this.tagClickListener.onTagClick(selectedTag, hasSelection);
                    }
                }
            }
        });
    }

    private TagBlockClickListener tagClickListener;

    public interface TagBlockClickListener {
        void onTagClick(JJCityTag tag, boolean selected);
    }

    public void setOnTagBlockClickListener(TagBlockClickListener tagBlockClickListener) {
        this.tagClickListener = tagBlockClickListener;
    }
}
