package it.vodafone.my190.model.net

import it.vodafone.my190.mobileservices.remoteconfig.getAEMPreHost2
import it.vodafone.my190.mobileservices.remoteconfig.getAEMProdHost2
import it.vodafone.my190.mobileservices.remoteconfig.getAwsDevHost2
import it.vodafone.my190.mobileservices.remoteconfig.getAwsHost2
import javax.inject.Singleton

@Singleton
class NetConfigInfoProvider
constructor(

) {
    // Fixed to "prod", so both URL getters always take their else branch.
    val environment: String = "prod"

    val extraUrl: String = ""

    fun getApiBaseUrl(): String {
        return when (environment) {
            "preDev", "preTest" -> getAEMPreHost2()
            else -> getAEMProdHost2()
        }
    }

    // The path suffix follows the environment: preDev gives dev/, preTest gives test/, anything
    // else gives prod/.
    fun getEnvironmentUrl(): String {
        return when (environment) {
            "preDev" -> getAwsDevHost2() + "dev/"
            "preTest" -> getAwsDevHost2() + "test/"
            else -> getAwsHost2() + "prod/"
        }
    }

    companion object {
        private val tag: String = NetConfigInfoProvider::class.java.simpleName
    }
}
