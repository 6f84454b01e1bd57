package it.vodafone.my190.model.net

/*
 * URLs built from the remote-config hosts (aws_host for the REST API, the AEM host for assets).
 */

/** All news categories (REST host, "prod/" environment). */
fun allCategoriesUrl(): String = getProdUrl() + "api/journeynews/v1/categories"

/** One news item's navigator; "{newsId}" is replaced by the caller. */
fun newsNavigatorUrlTemplate(): String = getProdUrl() + "api/journeynews/v1/news/{newsId}"

/**
 * An asset on the AEM host, under content/dam/app/assets/. A name without an extension gets
 * ".png": "counter/star_new" gives .../counter/star_new.png, "a/b.png" stays .../a/b.png.
 */
fun buildImageUrl(name: String): String {
    var host = getDefaultUrl()
    if (!host.endsWith("/")) host += "/"
    val path = name.trimStart('/')
    val lastSegment = path.substringAfterLast('/')
    return host + "content/dam/app/assets/" + if (lastSegment.contains('.')) path else "$path.png"
}

/** The counter threshold image of an id (see ImageUrls.thresholdImageUrl). */
fun String.toApiUrl(): String? = ImageUrls.thresholdImageUrl(this)
