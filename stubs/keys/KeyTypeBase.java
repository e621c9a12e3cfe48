// Stand-in for the device-signal SDK's base of a stored key type (default, lifetime, persistence).
package keys;

import annotations.TypeAnnotation;
import arguments.ArgumentType;
import config.Expiration;
import config.ParamType;
import defaults.DefaultValue;

import java.util.Set;

public abstract class KeyTypeBase<T> {
    public abstract DefaultValue<T> getDefaultValue();

    public abstract Set<ParamType> getDependencies();

    public abstract boolean isInline();

    public abstract boolean isPersistent();

    public abstract Expiration getCacheExpiration();

    public abstract ArgumentType<?>[] getArgumentTypes();

    public abstract TypeAnnotation[] getAnnotations();
}
