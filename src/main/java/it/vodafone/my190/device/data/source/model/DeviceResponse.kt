/*
 * Holds a device record that Gson decodes from the register and update responses, with
 * hand-written equality, hashing and string form over all twenty fields. Only installationId can
 * be read from outside, and only the class itself can set it. All other fields are private, so
 * outside code sees their values only through toString and compares them only through equals.
 */
package it.vodafone.my190.device.data.source.model

import com.google.gson.annotations.SerializedName

class DeviceResponse {
    /**
     * Gson writes fields by reflection, so the private setter does not block deserialization. Any
     * field whose key is missing from the JSON stays null.
     */
    @SerializedName("installationId")
    var installationId: String? = null
        private set

    @SerializedName("deviceUdid")
    private var deviceUdid: String? = null

    @SerializedName("appPlatform")
    private var appPlatform: String? = null

    @SerializedName("osName")
    private var osName: String? = null

    @SerializedName("deviceVendor")
    private var deviceVendor: String? = null

    @SerializedName("deviceModel")
    private var deviceModel: String? = null

    /**
     * This is the only Boolean field; all the others hold Strings.
     */
    @SerializedName("deviceIsTablet")
    private var deviceIsTablet: Boolean? = null

    /**
     * Width, height and ratio are kept as Strings, so no numeric parsing happens here, and any
     * arithmetic on them needs an explicit conversion first.
     */
    @SerializedName("screenWidth")
    private var screenWidth: String? = null

    @SerializedName("screenHeight")
    private var screenHeight: String? = null

    @SerializedName("screenRatio")
    private var screenRatio: String? = null

    @SerializedName("appId")
    private var appId: String? = null

    @SerializedName("locale")
    private var locale: String? = null

    @SerializedName("appVersion")
    private var appVersion: String? = null

    @SerializedName("osVersion")
    private var osVersion: String? = null

    @SerializedName("pushToken")
    private var pushToken: String? = null

    @SerializedName("pushProvider")
    private var pushProvider: String? = null

    @SerializedName("pushType")
    private var pushType: String? = null

    @SerializedName("muid")
    private var muid: String? = null

    @SerializedName("cid")
    private var cid: String? = null

    @SerializedName("appKey")
    private var appKey: String? = null

    /**
     * Checks all twenty fields in declaration order and returns false at the first mismatch.
     * Nullable values compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is not open, so this check passes only for DeviceResponse instances and keeps
        // equals symmetric.
        if (other !is DeviceResponse) return false
        if (installationId != other.installationId) return false
        if (deviceUdid != other.deviceUdid) return false
        if (appPlatform != other.appPlatform) return false
        if (osName != other.osName) return false
        if (deviceVendor != other.deviceVendor) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceIsTablet != other.deviceIsTablet) return false
        if (screenWidth != other.screenWidth) return false
        if (screenHeight != other.screenHeight) return false
        if (screenRatio != other.screenRatio) return false
        if (appId != other.appId) return false
        if (locale != other.locale) return false
        if (appVersion != other.appVersion) return false
        if (osVersion != other.osVersion) return false
        if (pushToken != other.pushToken) return false
        if (pushProvider != other.pushProvider) return false
        if (pushType != other.pushType) return false
        if (muid != other.muid) return false
        if (cid != other.cid) return false
        if (appKey != other.appKey) return false
        return true
    }

    /**
     * Folds the same twenty fields that equals uses, so equal objects always hash alike. Each step
     * multiplies the running value by 31 and adds the next field's hash, using 0 for null.
     * Example: if installationId is "a" (hash 97) and everything else is null, the result is 97
     * multiplied by 31 nineteen times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = installationId?.hashCode() ?: 0
        result = 31 * result + (deviceUdid?.hashCode() ?: 0)
        result = 31 * result + (appPlatform?.hashCode() ?: 0)
        result = 31 * result + (osName?.hashCode() ?: 0)
        result = 31 * result + (deviceVendor?.hashCode() ?: 0)
        result = 31 * result + (deviceModel?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false, so the tablet flag alone changes
        // the result even when every String field is null.
        result = 31 * result + (deviceIsTablet?.hashCode() ?: 0)
        result = 31 * result + (screenWidth?.hashCode() ?: 0)
        result = 31 * result + (screenHeight?.hashCode() ?: 0)
        result = 31 * result + (screenRatio?.hashCode() ?: 0)
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + (pushToken?.hashCode() ?: 0)
        result = 31 * result + (pushProvider?.hashCode() ?: 0)
        result = 31 * result + (pushType?.hashCode() ?: 0)
        result = 31 * result + (muid?.hashCode() ?: 0)
        result = 31 * result + (cid?.hashCode() ?: 0)
        result = 31 * result + (appKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including pushToken and appKey, so any log that prints this object also
     * records those values.
     */
    override fun toString(): String {
        return "DeviceResponse(installationId=$installationId, " +
                "deviceUdid=$deviceUdid, " +
                "appPlatform=$appPlatform, " +
                "osName=$osName, " +
                "deviceVendor=$deviceVendor, " +
                "deviceModel=$deviceModel, " +
                "deviceIsTablet=$deviceIsTablet, " +
                "screenWidth=$screenWidth, " +
                "screenHeight=$screenHeight, " +
                "screenRatio=$screenRatio, " +
                "appId=$appId, " +
                "locale=$locale, " +
                "appVersion=$appVersion, " +
                "osVersion=$osVersion, " +
                "pushToken=$pushToken, " +
                "pushProvider=$pushProvider, " +
                "pushType=$pushType, " +
                "muid=$muid, " +
                "cid=$cid, " +
                "appKey=$appKey)"
    }
}
