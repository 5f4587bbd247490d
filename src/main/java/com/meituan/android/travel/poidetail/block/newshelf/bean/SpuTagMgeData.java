/*
 * Holds the data for one SPU tag, set once through the constructor: id, title, index, and the
 * productId and productName it belongs to. TagIdentity is a separate key made of productId and
 * tagId. Its equals and hashCode agree, so it can identify a tag in hash-based sets and maps.
 */
package com.meituan.android.travel.poidetail.block.newshelf.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuTagMgeData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String title;
    public int index;
    public String productId;

    public String productName;

    public SpuTagMgeData(int id, String title, int index, String productId, String productName) {
        this.id = id;
        this.title = title;
        this.index = index;
        this.productId = productId;
        this.productName = productName;
    }

    /**
     * Value key of a product id and a tag id. Its fields are public and mutable, so they must not
     * change while the key sits in a hash collection, or lookups stop finding it.
     */
    public static class TagIdentity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TagIdentity(String productId, int tagId) {
            if (PatchProxy.isSupport(new Object[]{productId, new Integer(tagId)}, this, changeQuickRedirect, false, "57f4880f6215c94bfa966693577ffa5e", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{productId, new Integer(tagId)}, this, changeQuickRedirect, false, "57f4880f6215c94bfa966693577ffa5e", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                // A patched constructor returns here without assigning, leaving productId null and
                // tagId 0.
                return;
            }
            this.productId = productId;
            this.tagId = tagId;
        }

        public String productId;
        public int tagId;

        /**
         * Two keys match when their tag ids match and their product ids are both null or are equal
         * strings. A null productId never matches a non-null one in either direction, so the
         * relation stays symmetric.
         */
        @Override
        public boolean equals(Object o) {
            if(PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "a8227bd05223393ebdcc8cf8a85ae618", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)){
                return ((Boolean)PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "a8227bd05223393ebdcc8cf8a85ae618", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (this == o) return true;

            if (o instanceof TagIdentity) {
                if (((TagIdentity) o).productId == null && this.productId == null) {
                    return ((TagIdentity) o).tagId == this.tagId;
                }

                return ((TagIdentity) o).productId != null
                        && ((TagIdentity) o).productId.equals(this.productId)
                        && ((TagIdentity) o).tagId == this.tagId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24a5077fe4326372b2e06314712cf3c0", 4611686018427387904L, new Class[0], Integer.TYPE)){
                return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24a5077fe4326372b2e06314712cf3c0", new Class[0], Integer.TYPE)).intValue();
            }
            // Combines tagId and then productId with the multiplier 31, where a null productId
            // adds 0. For example, tagId 5 with a null productId gives 31*1+5 = 36, then 31*36+0 =
            // 1116. Equal keys give equal codes, as equals requires.
            int result = 1;
            result = 31 * result + tagId;
            result = 31 * result + (productId != null ? productId.hashCode() : 0);
            return result;
        }
    }
}
