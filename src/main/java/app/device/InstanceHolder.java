package app.device;

/**
 * Lazily creates one shared DefaultLocationSource and returns it as a LocationSource, synchronized
 * so concurrent first calls build just one.
 */
public final class InstanceHolder {
    public static synchronized LocationSource getInstance() {
        if (instance == null) {
            instance = new DefaultLocationSource();
        }
        return instance;
    }

    private static DefaultLocationSource instance;
}
