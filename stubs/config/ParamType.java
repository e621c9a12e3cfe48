// Stand-in for the device-signal SDK's parameter type that a key type depends on.
package config;

public interface ParamType {
}
