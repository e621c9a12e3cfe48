package app.device;

/** The rules the signal component is given. */
public interface RuleSet {
}
