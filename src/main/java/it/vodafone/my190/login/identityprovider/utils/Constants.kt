/*
 * Top-level helpers returning fixed values: a URN, new empty collections, granted visitor
 * permissions and SDK settings that depend on the environment.
 */
package it.vodafone.my190.login.identityprovider.utils

import com.ixvoza.idsdk.utils.EnvironmentType
import it.vodafone.my190.model.net.NetConfigInfoProvider

fun loaGoldUrn() = "urn:vodafone:loa:gold"

/**
 * Each call returns a new mutable map.
 */
fun emptyHashMap() = HashMap<Any?, Any?>()

fun emptyStringMap() = HashMap<String, String>()

/**
 * Only the exact string "prod" selects PROD. Any other value, including "PROD", selects
 * STAGINGREF.
 */
fun getEnvironmentType(netConfigInfoProvider: NetConfigInfoProvider) =
    if(netConfigInfoProvider.environment != "prod") EnvironmentType.STAGINGREF else EnvironmentType.PROD

fun getOneAppSiteName(netConfigInfoProvider: NetConfigInfoProvider) =
 if(netConfigInfoProvider.environment != "prod") "OneApp_IT_Preprod" else "OneApp_IT_prod"

fun emptyStringArray() = emptyArray<String>()

/**
 * Every visitor permission category is granted.
 */
fun visitorPermissions() = mapOf(
    "visitor_permission_strictly_necessary" to "granted",
    "visitor_permission_functional" to "granted",
    "visitor_permission_performance" to "granted",
    "visitor_permission_targeting" to "granted"
)
