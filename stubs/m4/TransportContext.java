package m4;

/** Stand-in for datatransport's TransportContext (not served): the backend a batch of events goes to. */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the backend name only, while the library's TransportContext also compares
        // extras and priority.
        return o instanceof TransportContext && ((TransportContext) o).backendName.equals(backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
