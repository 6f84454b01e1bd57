/*
 * Keys are replaced in map iteration order, so a value containing a later key gets replaced again.
 */
package it.vodafone.my190.utils.placeholder

fun String.replacePlaceholders(
    placeHoldersMap: Map<String, String>
): String = if (isBlank() || placeHoldersMap.isEmpty()) {
    this
} else {
    var contents = this
    placeHoldersMap.forEach { placeholder ->
        contents = contents.replace(placeholder.key, placeholder.value)
    }
    contents
}
