/*
 * Declares a contract for turning strings into encrypted strings and back.
 */
package com.obdato.foundation.cryptography

interface ICrytographyManager {
	fun decrypt(
		data: String,
	): String

	fun encrypt(
		data: String
	): String
}
