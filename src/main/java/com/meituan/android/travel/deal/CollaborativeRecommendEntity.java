/*
 * Wraps a CollaborativeRecommend payload through BaseDataEntity and adds a top-level stid plus a
 * list of deal-id and stid pairs.
 */
package com.meituan.android.travel.deal;

import com.meituan.android.travel.data.BaseDataEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class CollaborativeRecommendEntity extends BaseDataEntity<CollaborativeRecommend> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String stid;
    public List<Stids> stids;

    @NoProguard
    public static class Stids {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealid;
        public String stid;
    }
}
