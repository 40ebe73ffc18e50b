/*
 * Defines five fixed caching policies as anonymous subclasses of one abstract class, and each
 * policy answers the same four yes-or-no questions. The two decode flags say whether cached
 * transformed resources or cached source data may be read back. The two cacheability checks
 * decide, from the Glide DataSource the bytes came from, whether a result should be written to the
 * matching cache. For resources, that check also weighs the EncodeStrategy and whether an
 * alternate cache key matched. The instances keep no fields, so the static constants can be shared
 * by every load.
 */
package com.raltevo.android.vhbuildertools.C3;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy
{
    /**
     * Reads both caches. It stores source data only when it was fetched remotely, and it stores
     * any resource that was not already produced from the resource disk cache or from memory.
     */
    public static final CacheStrategy CACHE_ALL = new CacheStrategy()
    {
        @Override
        public boolean decodeCachedResource()
        {
            return true;
        }

        @Override
        public boolean decodeCachedData()
        {
            return true;
        }

        @Override
        public boolean isDataCacheable(final DataSource dataSource)
        {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey,
                DataSource dataSource, EncodeStrategy encodeStrategy)
        {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };
    /**
     * Turns caching off completely: every query returns false, whatever the source or the encode
     * strategy.
     */
    public static final CacheStrategy CACHE_NONE = new CacheStrategy()
    {
        @Override
        public boolean decodeCachedResource()
        {
            return false;
        }

        @Override
        public boolean decodeCachedData()
        {
            return false;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource)
        {
            return false;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey,
                DataSource dataSource, EncodeStrategy encodeStrategy)
        {
            return false;
        }
    };
    /**
     * Reads and writes only transformed resources. Raw source data is never decoded from the cache
     * and never stored.
     */
    public static final CacheStrategy CACHE_RESOURCE = new CacheStrategy()
    {
        @Override
        public boolean decodeCachedResource()
        {
            return true;
        }

        @Override
        public boolean decodeCachedData()
        {
            return false;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource)
        {
            return false;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey,
                DataSource dataSource, EncodeStrategy encodeStrategy)
        {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };
    public static final CacheStrategy CACHE_DATA = new CacheStrategy()
    {
        @Override
        public boolean decodeCachedResource()
        {
            return false;
        }

        @Override
        public boolean decodeCachedData()
        {
            return true;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource)
        {
            // Excludes only bytes already served from the data disk cache or from memory, so data
            // whose source is LOCAL, REMOTE or RESOURCE_DISK_CACHE is written.
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey,
                DataSource dataSource, EncodeStrategy encodeStrategy)
        {
            return false;
        }
    };
    public static final CacheStrategy CACHE_AUTOMATIC = new CacheStrategy()
    {
        @Override
        public boolean decodeCachedResource()
        {
            return true;
        }

        @Override
        public boolean decodeCachedData()
        {
            return true;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource)
        {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheable(boolean isFromAlternateCacheKey,
                DataSource dataSource, EncodeStrategy encodeStrategy)
        {
            // Requires the TRANSFORMED encode strategy plus either a LOCAL source or a
            // DATA_DISK_CACHE hit found under an alternate key. For example, LOCAL with
            // TRANSFORMED gives true, DATA_DISK_CACHE with isFromAlternateCacheKey false gives
            // false, and REMOTE gives false whatever the other arguments are.
            return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }
    };

    public abstract boolean decodeCachedResource();
    public abstract boolean decodeCachedData();
    public abstract boolean isDataCacheable(DataSource dataSource);
    public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey,
            DataSource dataSource, EncodeStrategy encodeStrategy);
}
