package di;

/** The built signal component. */
public interface SignalsComponent {
}
