package core;

/** Settings of the signals: how old a cached value may be, in milliseconds. */
public interface MaxAgeProvider {
    long getMaxAge();
}
