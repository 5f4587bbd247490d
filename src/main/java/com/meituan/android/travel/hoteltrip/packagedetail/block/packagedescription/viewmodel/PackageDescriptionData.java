/*
 * Holds description content as a three-level tree: groups of titled sections, sections of titled
 * features, and features with a name, an enabled flag and a list of detail strings. The
 * constructor starts with an empty groups list. addGroup appends one DescriptionGroup per call, in
 * call order, with no check for duplicates or nulls. Every field is public and mutable, so a
 * reader such as PackageDescriptionBlock2 sees whatever was added before it reads.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PackageDescriptionData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null once the constructor has run its own body; its size decides whether the description
     * layout is shown.
     */
    public List<DescriptionGroup> groups;

    public PackageDescriptionData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fe31c8bca3699181ff84eb6a4aa9fe8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fe31c8bca3699181ff84eb6a4aa9fe8", new Class[0], Void.TYPE);
        } else {
            this.groups = new ArrayList();
        }
    }

    public final void addGroup(String groupTitle, List<DescriptionGroup.DescriptionSection> descriptionSectionList) {
        if (PatchProxy.isSupport(new Object[]{groupTitle, descriptionSectionList}, this, changeQuickRedirect, false, "5cd070e93540bd8e69bdc7f46d75b31b", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTitle, descriptionSectionList}, this, changeQuickRedirect, false, "5cd070e93540bd8e69bdc7f46d75b31b", new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        // Duplicate titles are kept: two calls with the same title leave two separate groups, and
        // the list grows by one per call.
        DescriptionGroup group = new DescriptionGroup(groupTitle, descriptionSectionList);
        this.groups.add(group);
    }

    public static final class DescriptionGroup {
        public List<DescriptionSection> sections;
        public String title;

        public DescriptionGroup(String title, List<DescriptionSection> sections) {
            this.sections = new ArrayList();
            this.title = title;
            // The caller's list is stored itself, not copied, so later changes by the caller show
            // here. A null argument leaves the field null, and the same holds for the section and
            // feature constructors below.
            this.sections = sections;
        }

        public static final class DescriptionSection {
            public List<DescriptionFeature> features;
            public String title;

            public DescriptionSection(String title, List<DescriptionFeature> features) {
                this.features = new ArrayList();
                this.title = title;
                this.features = features;
            }

            public static final class DescriptionFeature {
                public List<String> details;
                public boolean enabled;
                public String name;

                public DescriptionFeature(String name, boolean enabled, List<String> details) {
                    this.details = new ArrayList();
                    this.name = name;
                    this.enabled = enabled;
                    this.details = details;
                }
            }
        }
    }
}
