package j4;

/** Stand-in for datatransport's TransportFactory (not served); nothing here calls its members. */
public interface TransportFactory {
}
