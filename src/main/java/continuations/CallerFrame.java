package continuations;

// Frame of a suspended call that links to the frame of its caller.
public interface CallerFrame {
    /**
     * Following these links from one frame walks the chain of suspended callers.
     */
    CallerFrame getCallerFrame();
}
