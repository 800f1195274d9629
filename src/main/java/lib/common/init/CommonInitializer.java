package lib.common.init;

import device.registry.ModuleRegistry;

/**
 * Start-up of the common component layer: registers the component modules once per process.
 */
public class CommonInitializer {

    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        new ModuleRegistry().register();
    }
}
