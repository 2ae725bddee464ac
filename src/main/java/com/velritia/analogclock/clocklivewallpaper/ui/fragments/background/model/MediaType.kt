package com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.model

/**
 * Media types the background picker knows. IMAGE is the "any image" filter asked for before the
 * picker opens; a picked file reports its own type.
 */
enum class MediaType(val type: String) {
    IMAGE("image/*"),
    IMAGE_JPG("image/jpeg"),
    IMAGE_PNG("image/png"),
    IMAGE_GIF("image/gif");

    companion object {
        /**
         * Throws IllegalArgumentException for a type not listed above.
         */
        @JvmStatic
        fun fromMimeType(mimeType: String): MediaType =
            entries.firstOrNull { it.type == mimeType }
                ?: throw IllegalArgumentException("Unsupported media type: $mimeType")
    }
}
