/*
 * Gson target for the tag-sift reply: data holds a list of named units, and each unit holds tags
 * with an id, a name, a selection status and the spu ids they apply to. isSuccess requires the
 * base success test plus a non-empty unit list. SPUSiftTag bases equality and hashing on id, name
 * and spu ids only, so two tags that differ just in selectStatus count as the same tag.
 */
package com.meituan.android.travel.spu.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

@Keep
public class SPUTagSiftBean extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<SPUUnitData> siftUnitVOList;
    }

    @Keep
    public static class SPUSiftTag {
        public static final int STATUS_AVAILABLE = 0;
        public static final int STATUS_SELECTED = 1;
        public static final int STATUS_UNAVAILABLE = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds one of the three STATUS_ constants above; it takes no part in equals or hashCode.
         */
        public int selectStatus;
        public ArrayList<Long> spuIds;
        public int tagId;
        public String tagName;

        /**
         * Copies all four fields. spuIds is assigned by reference, so the copy and the source
         * share one list, and a change to its contents shows in both. A null tag throws
         * NullPointerException on the first field read.
         */
        public SPUSiftTag(SPUSiftTag tag) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "58da75e94266b5a2477ebce6c1d9335f", 6917529027641081856L, new Class[]{SPUSiftTag.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "58da75e94266b5a2477ebce6c1d9335f", new Class[]{SPUSiftTag.class}, Void.TYPE);
                return;
            }
            this.tagId = tag.tagId;
            this.tagName = tag.tagName;
            this.selectStatus = tag.selectStatus;
            this.spuIds = tag.spuIds;
        }

        @Override
        public boolean equals(Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "3d8285980dda32d12a943916b658a371", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "3d8285980dda32d12a943916b658a371", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            // Anything that is not a SPUSiftTag, null included, returns false; the same object
            // returns true before any field is compared.
            if (object != null && object instanceof SPUSiftTag) {
                if (this == object) {
                    return true;
                }
                SPUSiftTag tag = (SPUSiftTag) object;
                // selectStatus is not compared, so a selected copy and an available copy of the
                // same tag are equal.
                if (this.tagId == tag.tagId && this.tagName.equals(tag.tagName) && this.spuIds.equals(tag.spuIds)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6a91919d9cb204a8404c10ee90d03f5", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6a91919d9cb204a8404c10ee90d03f5", new Class[0], Integer.TYPE)).intValue();
            }
            // Worked example: tagId 5 with tagName and spuIds both null gives (5 + 31) * 31 =
            // 1116, then (0 + 1116) * 31 + 0 = 34596. The same three fields as equals feed the
            // hash, so equal tags hash alike, and int overflow simply wraps.
            int tagIdHash = (Integer.valueOf(this.tagId).hashCode() + 31) * 31;
            return ((this.tagName == null ? 0 : this.tagName.hashCode()) + tagIdHash) * 31 + (this.spuIds != null ? this.spuIds.hashCode() : 0);
        }
    }

    @Keep
    public static class SPUUnitData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<SPUSiftTag> siftTagVOList;
        public String unitName;
    }

    public SPUTagSiftBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6581234d102f7c4301fdee1e5e95c3b3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6581234d102f7c4301fdee1e5e95c3b3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d82402c9bb7e219328698ba783701b51", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d82402c9bb7e219328698ba783701b51", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Only the unit list is checked here, so a unit whose tag list is empty still passes.
        return super.isSuccess() && this.data != null && !CollectionUtils2.isEmpty(this.data.siftUnitVOList);
    }
}
