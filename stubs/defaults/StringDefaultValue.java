// Stand-in for the device-signal SDK's string default value of a key type.
package defaults;

public final class StringDefaultValue implements DefaultValue<String> {
    private final String value;

    public StringDefaultValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
