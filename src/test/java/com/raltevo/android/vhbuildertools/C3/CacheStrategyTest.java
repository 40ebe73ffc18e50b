/*
 * Checks that CACHE_RESOURCE decodes from and writes the resource cache but not the data cache,
 * and CACHE_DATA the reverse, and that neither writes back what it read from its own cache.
 */
package com.raltevo.android.vhbuildertools.C3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

import org.junit.Test;

/** The disk-cache strategies write to the cache that they read from. */
public class CacheStrategyTest {

    @Test
    public void theResourceAndDataStrategiesWriteTheCacheTheyRead() {
        CacheStrategy resource = CacheStrategy.CACHE_RESOURCE;
        assertTrue(resource.decodeCachedResource());
        assertTrue(resource.isResourceCacheable(false, DataSource.REMOTE, EncodeStrategy.TRANSFORMED));
        // A resource loaded from the resource disk cache is not cached again.
        assertFalse(resource.isResourceCacheable(false, DataSource.RESOURCE_DISK_CACHE, EncodeStrategy.TRANSFORMED));
        assertFalse(resource.isDataCacheable(DataSource.REMOTE));

        CacheStrategy data = CacheStrategy.CACHE_DATA;
        assertTrue(data.decodeCachedData());
        assertTrue(data.isDataCacheable(DataSource.REMOTE));
        assertFalse(data.isDataCacheable(DataSource.DATA_DISK_CACHE));
        assertFalse(data.isResourceCacheable(false, DataSource.REMOTE, EncodeStrategy.TRANSFORMED));
    }
}
