package it.vodafone.my190.model.net

import it.vodafone.my190.mobileservices.remoteconfig.getAEMProdHost2
import it.vodafone.my190.mobileservices.remoteconfig.getAwsHost2

fun getDefaultUrl(): String {
    return getAEMProdHost2()
}

/**
 * Matches what getEnvironmentUrl() returns for any environment other than preDev or preTest.
 */
fun getProdUrl(): String {
    return getAwsHost2() + "prod/"
}
