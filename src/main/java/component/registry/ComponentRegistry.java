package component.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide table from component id to the class name that implements it.
 */
public class ComponentRegistry {

    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<String, String> classNames = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A later registration of the same id replaces the earlier one.
     */
    public synchronized void register(String id, String className) {
        classNames.put(id, className);
    }
}
