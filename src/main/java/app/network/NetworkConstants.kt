/*
 * Fixed user-facing messages; @JvmField and const expose them to Java as static fields.
 */
package app.network

/** Messages for network failures that carry no message of their own. */
object NetworkConstants {
    @JvmField val defaultErrorMessage = "Something went wrong. Please try again."
    @JvmField val emptyBodyMessage = "No data found"
    const val MISSING_OFFER_ID_MESSAGE = "Offer id is missing"
}
