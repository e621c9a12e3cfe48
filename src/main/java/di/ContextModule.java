package di;

/** The context the signal component is built with. */
public interface ContextModule {
}
