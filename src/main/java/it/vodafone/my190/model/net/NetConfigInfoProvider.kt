/*
 * Picks base hosts by environment name. Because environment is a val initialised to "prod", both
 * getters take their else branches, returning the AEM production host and the AWS host followed by
 * "prod/".
 */
package it.vodafone.my190.model.net

import it.vodafone.my190.mobileservices.remoteconfig.getAEMPreHost
import it.vodafone.my190.mobileservices.remoteconfig.getAEMProdHost
import it.vodafone.my190.mobileservices.remoteconfig.getAwsDevHost
import it.vodafone.my190.mobileservices.remoteconfig.getAwsHost
import javax.inject.Singleton

@Singleton
class NetConfigInfoProvider
constructor(

) {
    val environment: String = "prod"

    val extraUrl: String = ""

    fun getApiBaseUrl(): String {
        return when (environment) {
            "preDev", "preTest" -> getAEMPreHost()
            else -> getAEMProdHost()
        }
    }

    // Each branch appends a path segment to the chosen host; preDev and preTest share the AWS dev
    // host and differ only in that segment.
    fun getEnvironmentUrl(): String {
        return when (environment) {
            "preDev" -> getAwsDevHost() + "dev/"
            "preTest" -> getAwsDevHost() + "test/"
            else -> getAwsHost() + "prod/"
        }
    }

    companion object {
        private val tag: String = NetConfigInfoProvider::class.java.simpleName
    }
}
