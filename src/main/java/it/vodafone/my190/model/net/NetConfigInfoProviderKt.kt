/*
 * Top-level helpers that return the same production hosts NetConfigInfoProvider yields in its else
 * branches.
 */
package it.vodafone.my190.model.net

import it.vodafone.my190.mobileservices.remoteconfig.getAEMProdHost
import it.vodafone.my190.mobileservices.remoteconfig.getAwsHost

fun getDefaultUrl(): String {
    return getAEMProdHost()
}

fun getProdUrl(): String {
    return getAwsHost() + "prod/"
}
