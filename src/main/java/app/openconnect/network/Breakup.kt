/*
 * Groups a divisor, an enabled flag and a postfix string.
 */
package app.openconnect.network

data class Breakup(
    val divisor: Int,
    val enabled: Boolean,
    val postfix: String
)
