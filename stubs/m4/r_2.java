package m4;

/** Stand-in for datatransport's TransportContext (not served): the backend a batch of events goes to. */
public final class r_2 {
    public final String backendName;

    public r_2(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r_2 && ((r_2) o).backendName.equals(backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
