package core;

/** What Registry keeps as its delegate; set from outside, and no member of it is called. */
public interface RegistryDelegate {
}
