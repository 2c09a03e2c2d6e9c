/*
 * Checks that values written through separate SimpleCache instances on one application are read
 * back by yet another instance, and what each getter returns for an absent key.
 */
package com.netease.nim.uikit.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleCacheTest {

    @Test
    public void readsBackWhatItStoredAndItsDefaultsForMissingKeys() {
        // Each write uses a new instance, so the later reads cannot come from one object's fields.
        new SimpleCache(RuntimeEnvironment.getApplication()).setData("name", "value");
        new SimpleCache(RuntimeEnvironment.getApplication()).setData("count", 7);
        new SimpleCache(RuntimeEnvironment.getApplication()).setData("flag", false);

        SimpleCache cache = new SimpleCache(RuntimeEnvironment.getApplication());
        assertEquals("value", cache.getData("name"));
        assertEquals(7, cache.getIntData("count"));
        assertFalse(cache.getBooleanData("flag"));

        // Missing keys give "", 1 and true, not null, 0 and false.
        assertEquals("", cache.getData("missing"));
        assertEquals(1, cache.getIntData("missing"));
        assertTrue(cache.getBooleanData("missing"));
    }
}
