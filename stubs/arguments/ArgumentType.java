// Stand-in for the device-signal SDK's argument type of a key type.
package arguments;

public interface ArgumentType<T> {
}
