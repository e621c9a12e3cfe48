/*
 * Supplies AnalyticsReporter objects to Dagger. DynatraceStatusFactory and the view-model
 * factories take one instance of it as their Provider of reporters.
 */
package spay.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsReporterFactory implements Factory {

    public final Dependency dependency;

    public AnalyticsReporterFactory(final Dependency instantiate) {
        this.dependency = instantiate;
    }

    @Override
    public Object get() {
        // Every get() builds a new AnalyticsReporter through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(new AnalyticsReporter());
    }
}
