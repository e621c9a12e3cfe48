package di;

/** The settings the signal component is built with. */
public interface SettingsModule {
}
