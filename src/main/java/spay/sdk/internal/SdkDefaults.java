package spay.sdk.internal;

public final class SdkDefaults {
    /**
     * Public, mutable and static, so one value is shared process-wide; it starts at 1
     */
    public static int initialValue = 1;
}
