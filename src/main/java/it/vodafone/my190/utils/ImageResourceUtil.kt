package it.vodafone.my190.utils

import it.vodafone.common.images.ImageResource

/**
 * Extracts the id from the last path segment of a remote .png image url,
 * dropping its first three characters and the extension.
 * The url must have at least 2 segments divided by '/', otherwise an empty string is returned.
 */
fun ImageResource.getRemoteImageId(): String {
    if (this is ImageResource.Remote) {
        val url = this.url
        if (!url.endsWith(".png")) {
            return ""
        }
        val segments = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (segments.size < 2) {
            return ""
        }
        val fileName = segments[segments.size - 1]
        // Example: a last segment of abc123.png gives 123. The three leading characters and the
        // four-character extension are cut.
        return fileName.substring(3, fileName.length - 4)

    } else {
        // Any resource that is not Remote always yields an empty string.
        return ""
    }
}
