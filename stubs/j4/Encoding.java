package j4;

/** Stand-in for datatransport's Encoding (not served): a payload encoding. */
public final class Encoding {
}
