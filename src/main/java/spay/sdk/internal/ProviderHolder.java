package spay.sdk.internal;

public final class ProviderHolder implements p9.e_2 {

    /**
     * Fixed at construction to the client that was passed in.
     */
    public final s7.z_2 source;

    public ProviderHolder(final s7.z_2 dependency) {
        this.source = dependency;
    }
}
