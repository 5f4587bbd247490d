/*
 * Tracks the destination homepage's module list and, for each module keyed by its info object, the
 * result or failure Throwable that its load produced. Callers record each module with
 * addLoadedModule and put its outcome into moduleResults. Readiness follows from the two
 * collections holding the same number of entries. getModuleResult and hasHeaderData read results
 * while hiding or skipping Throwables, and isValid asks whether any stored result fits a given
 * block.
 */
package com.meituan.android.travel.destinationhomepage.data;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.base.ripper.TravelWhiteBoard;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.monitor.Validatable;
import com.meituan.android.travel.monitor.ValidatorUtils;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HomepageModulesHolder implements TravelWhiteBoard.ReadyCheck, Validatable {
    /**
     * Every method checks PatchProxy against this field first and, when a replacement is
     * registered, returns its dispatched result instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public DestinationTitleBarData titleBarData;
    public TravelDestinationHomepageModulesData modulesData;
    public Map<TravelDestinationHomepageModulesData.ModuleInfoData, Object> moduleResults;
    public boolean ready;
    /**
     * A set, so adding the same module info twice counts it once; only isLoadCountMatched reads
     * its size.
     */
    private Set<TravelDestinationHomepageModulesData.ModuleInfoData> loadedModules;

    public HomepageModulesHolder(TravelDestinationHomepageModulesData travelDestinationHomepageModulesData) {
        if (PatchProxy.isSupport(new Object[]{travelDestinationHomepageModulesData}, this, changeQuickRedirect, false, "e2952168c9269c085bf3330dd8978ef3", 6917529027641081856L, new Class[]{TravelDestinationHomepageModulesData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDestinationHomepageModulesData}, this, changeQuickRedirect, false, "e2952168c9269c085bf3330dd8978ef3", new Class[]{TravelDestinationHomepageModulesData.class}, Void.TYPE);
            return;
        }
        this.modulesData = travelDestinationHomepageModulesData;
        this.moduleResults = new HashMap();
        this.loadedModules = new HashSet();
        // ready is set true here, but isReady does not read it and compares the load counts
        // instead.
        this.ready = true;
    }

    public final void addLoadedModule(TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "f5adf110db5663a84287b1ea87a18a21", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "f5adf110db5663a84287b1ea87a18a21", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
        } else {
            this.loadedModules.add(moduleInfoData);
        }
    }

    // Failed results are hidden, except for the IndividuationRecommend module
    public final Object getModuleResult(TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c8948806d6824b9db291600dcb63e15f", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c8948806d6824b9db291600dcb63e15f", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Object.class);
        }
        // A module with no stored result yields null, the same as a hidden failure, so callers
        // cannot tell the two apart.
        Object obj = this.moduleResults.get(moduleInfoData);
        // Example: a Throwable stored for a module named "individuationrecommend" is returned
        // because the name match ignores case, while the same Throwable for "Header" becomes null.
        return ((obj instanceof Throwable) && !"IndividuationRecommend".equalsIgnoreCase(moduleInfoData.moduleName)) ? null : obj;
    }

    public final boolean isAllModulesLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acc68c3e58763a8a23624d90b5e49885", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acc68c3e58763a8a23624d90b5e49885", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // With no module list there is nothing to wait for, so the method reports true.
        if (this.modulesData == null) {
            return true;
        }
        boolean result;
        // A second PatchProxy check, under its own key, can replace the remaining computation.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "664f99df9950214db9d7c7e623ddc4d2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            result = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "664f99df9950214db9d7c7e623ddc4d2", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.modulesData == null || !isLoadCountMatched() || !CollectionUtils.isCollectionEmpty((Collection<?>) this.modulesData.destModules)) {
            result = false;
        } else {
            // true only when no module has a successful result
            result = true;
            Iterator it = this.modulesData.destModules.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData = (TravelDestinationHomepageModulesData.ModuleInfoData) it.next();
                // A module counts as successful when it has an entry whose value is not a
                // Throwable; a stored null counts as success here.
                if (this.moduleResults.containsKey(moduleInfoData) && !(this.moduleResults.get(moduleInfoData) instanceof Throwable)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    public final boolean hasHeaderData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d1e913c6bceead4019a3101cd37d7f2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            if (this.modulesData != null) {
                Iterator it = this.modulesData.destModules.iterator();
                while (it.hasNext()) {
                    TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData = (TravelDestinationHomepageModulesData.ModuleInfoData) it.next();
                    // Module names are compared ignoring case, so "header" and "HEADERANDCATEGORY"
                    // both qualify, but a match still needs a stored result.
                    if (("HeaderAndCategory".equalsIgnoreCase(moduleInfoData.moduleName) || "Header".equalsIgnoreCase(moduleInfoData.moduleName)) && this.moduleResults.containsKey(moduleInfoData)) {
                        Object obj = this.moduleResults.get(moduleInfoData);
                        // A null or Throwable result does not end the search, because later header
                        // modules are still checked; a failed "Header" followed by a loaded
                        // "HeaderAndCategory" gives true.
                        if (obj != null && !(obj instanceof Throwable)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d1e913c6bceead4019a3101cd37d7f2", new Class[0], Boolean.TYPE)).booleanValue();
    }

    public final boolean isLoadCountMatched() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4abd3de4e5166ce1312abbe84ec63145", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4abd3de4e5166ce1312abbe84ec63145", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Compares the distinct modules recorded through addLoadedModule with the distinct keys in
        // moduleResults. Example: three modules added and two results stored gives 3 != 2, so the
        // result is false until the third result arrives.
        return this.loadedModules.size() == this.moduleResults.size();
    }

    @Override // com.meituan.android.travel.base.ripper.TravelWhiteBoard.ReadyCheck
    public final boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91640061ef5feab96a7eeac45598fee6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91640061ef5feab96a7eeac45598fee6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Readiness depends only on the counts, so a failed module still counts once its Throwable
        // is stored.
        return isLoadCountMatched();
    }

    @Override // com.meituan.android.travel.monitor.Validatable
    public boolean isValid(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3887a58956d3840a087cb9e0653a22c8", 4611686018427387904L, new Class[]{RipperBlock.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3887a58956d3840a087cb9e0653a22c8", new Class[]{RipperBlock.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty result map returns false. Otherwise the first result that ValidatorUtils
        // accepts for the block returns true, so a single valid module makes the whole holder
        // valid.
        for (Object obj : this.moduleResults.values()) {
            if (ValidatorUtils.checkValidator(obj, block)) {
                return true;
            }
        }
        return false;
    }
}
