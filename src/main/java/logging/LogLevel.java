/*
 * Levels ordered from most to least verbose; Logger compares them by this declaration order.
 */
package logging;

public enum LogLevel {
   DEBUG,
   INFO,
   ERROR,
   NONE;
}
