/*
 * Checks that Robolectric starts TravelApplication from the manifest and that its start-up fills
 * TravelAppHolder and registers the Horn callback TravelMrnConfig reads. Feeding that callback
 * configs then shows how each switch reacts to cached and fresh results.
 */
package com.meituan.android.travel;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.travel.base.TravelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TravelApplicationTest {

    @Test
    public void applicationStartsThroughTheManifestAndRunsItsSteps() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TravelApplication);
        // The same instance, not just the same class, so the holder was filled during this start.
        assertSame(RuntimeEnvironment.getApplication(), TravelAppHolder.application);
        // TravelMrnConfig.init registered for its Horn key; a cached config turns its switches on.
        assertNotNull(Horn.callback("poi_scenic_mrn"));
        // Read before any callback fires, so the HPX switch starts off until a config arrives.
        assertFalse(TravelMrnConfig.isHPXOpen2());
        Horn.callback("poi_scenic_mrn").onChanged(true, "{\"isHPXOpen\":true,\"isDestCityList\":true}");
        assertTrue(TravelMrnConfig.isHPXOpen2());
        assertTrue(TravelMrnConfig.isDestCityList2());
        // A result that is not from the cache only resets the HPX switch.
        Horn.callback("poi_scenic_mrn").onChanged(false, "{\"isHPXOpen\":true}");
        assertFalse(TravelMrnConfig.isHPXOpen2());
        assertTrue(TravelMrnConfig.isDestCityList2());
    }
}
