package component;

/**
 * A module that registers its components with the ComponentRegistry.
 */
public interface ComponentModule {

    void register();
}
