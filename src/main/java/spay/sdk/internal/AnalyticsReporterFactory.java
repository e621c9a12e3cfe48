package spay.sdk.internal;

public final class AnalyticsReporterFactory implements q5.d_2 {

    public final Dependency dependency;

    public AnalyticsReporterFactory(final Dependency instantiate) {
        this.dependency = instantiate;
    }

    @Override
    public Object get() {
        // Every get() builds a new AnalyticsReporter through q5.h_2.d.
        return q5.h_2.d(new AnalyticsReporter());
    }
}
