// Stand-in for the device-signal SDK's default value of a key type (read when nothing is stored).
package defaults;

public interface DefaultValue<T> {
    T getValue();
}
