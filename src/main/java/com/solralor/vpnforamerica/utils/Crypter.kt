/*
 * Decodes text by reversing it, Base64-decoding it, and cutting the result into 4-digit decimal
 * numbers. Each number is reduced by the char code of the key character at the same position, with
 * the key repeating. The public overload supplies a fixed key built from a reversed string
 * literal.
 */
package com.solralor.vpnforamerica.utils

import android.util.Base64

class Crypter {
    companion object {
        private fun decrypt(text: String, key: String): String {
            return try {
                val reversedText = Base64.decode(text.reversed(),Base64.DEFAULT).decodeToString()

                // Ensure text length is a multiple of 4
                if (reversedText.length % 4 != 0) {
                    // Any input whose decoded length isn't a multiple of 4 yields an empty string.
                    return ""
                }

                // Build decrypted string
                val base64Segments = reversedText.chunked(4)
                val textChars = base64Segments.indices.joinToString("") { index ->
                    val num = base64Segments[index].toInt()
                    val charCode = key[index % key.length].code
                    (num - charCode).toChar().toString()
                }

                textChars
            } catch (e: Exception) {
                ""
            }
        }

        fun decrypt(text: String): String {
            val key = "com.solralor.vpnforamerica".reversed()
            return decrypt(text, key)
        }

    }

}
