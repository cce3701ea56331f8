/*
 * Checks that ExcludedDevice.isExcluded matches only the exact, case-sensitive model string,
 * rejecting a lower-case form, a trailing space and null.
 */
package util.asset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExcludedDeviceTest {

    @Test
    public void onlyAnExactModelNameIsExcluded() {
        assertTrue(ExcludedDevice.isExcluded("F-42A"));
        assertFalse(ExcludedDevice.isExcluded("f-42a"));
        assertFalse(ExcludedDevice.isExcluded("F-42A "));
        assertFalse(ExcludedDevice.isExcluded(null));
    }
}
