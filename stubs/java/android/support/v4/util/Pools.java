// Stand-in for the old support library's Pools, which Fresco 1.10 (built before AndroidX) uses.
// Only what Fresco calls: a synchronized object pool. It hands on to AndroidX's pool.
package android.support.v4.util;

public final class Pools {

    public static class SynchronizedPool<T> extends androidx.core.util.Pools.SynchronizedPool<T> {
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }
    }
}
