// Stand-in for the device-signal SDK's annotation of a key type.
package annotations;

public interface TypeAnnotation {
}
