/*
 * A namespace only, holding the Listener marker interface; it cannot be instantiated.
 */
package events;

/**
 * Change notifications of the dashboard.
 */
public final class ChangeNotifier {
    private ChangeNotifier() {
    }

    /** Marks an observer of dashboard state changes; it declares no method of its own. */
    public interface Listener {
    }
}
