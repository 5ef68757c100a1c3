/*
 * Wraps a status flag and message around the CarrierData payload.
 */
package app.openconnect.network

data class CarrierResponse (
    val status: Boolean,
    val message: String,
    val data: CarrierData,
)
