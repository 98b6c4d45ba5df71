package com.belvelix.network.rest.model

/**
 * The body of the map image signing call: the signed image under signMapImage.
 */
data class SignMapImageData(
    val signMapImage: SignMapImage
) {
    data class SignMapImage(
        val url: String
    )
}
