package it.vodafone.my190.utils.placeholder

import it.vodafone.my190.model.net.getDefaultUrl
import it.vodafone.my190.model.net.getProdUrl
import java.net.URLEncoder

fun buildPlaceholdersMap(): HashMap<String, String> = hashMapOf(
    //`URLEncoder.encode()` replaces a space with the plus `+` sign instead of URL-encoding the space with `%20`.
    "{AEM_URL_ENC}" to URLEncoder.encode(getDefaultUrl(), "UTF-8"),
    "{BASE_URL_ENC}" to URLEncoder.encode(getProdUrl(), "UTF-8"),
    "{AEM_URL}" to getDefaultUrl()
)
