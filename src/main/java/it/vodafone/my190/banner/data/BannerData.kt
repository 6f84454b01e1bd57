/*
 * Holds a banner's texts, colours, images, actions and gradient, filled by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share one field order, with the analytics object, actions and gradient carried as JSON strings.
 * buildTargetJson combines the tagging id (or the name as fallback) with the raw analytics object
 * into a JSON string.
 */
package it.vodafone.my190.banner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import it.vodafone.common.MyVFLog

@ConsistentCopyVisibility
data class BannerData internal constructor(
    @SerializedName("name")
    private var name: String = "",

    @SerializedName("tag")
    var taggingId: String = "",

    @SerializedName("backgroundColor")
    private var backgroundColor: String = "",

    @SerializedName("displayTime")
    private var displayTime: Int = 0,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("titleColor")
    var titleColor: String = "",

    @SerializedName("subtitle")
    var subtitle: String = "",

    @SerializedName("subtitleColor")
    var subtitleColor: String = "",

    @SerializedName("backgroundImage")
    var backgroundImage: String = "",

    @SerializedName("lottieUrl")
    var lottieUrl: String = "",

    @SerializedName("actions")
    var actions: List<Action> = listOf(),

    @SerializedName("backgroundGradient")
    var backgroundGradient: BackgroundGradient = BackgroundGradient(),

    @SerializedName("targetAnalyticsResponse")
    private var targetAnalyticsResponse: JsonObject? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any null string from the parcel
     * becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString().orEmpty()
        taggingId = parcel.readString().orEmpty()
        backgroundColor = parcel.readString().orEmpty()
        displayTime = parcel.readInt()
        title = parcel.readString().orEmpty()
        titleColor = parcel.readString().orEmpty()
        subtitle = parcel.readString().orEmpty()
        subtitleColor = parcel.readString().orEmpty()
        backgroundImage = parcel.readString().orEmpty()
        lottieUrl = parcel.readString().orEmpty()
        // readString runs before parsing, so later reads stay aligned even when parsing fails. An
        // empty string (written for a null object) parses to JsonNull, whose asJsonObject throws
        // IllegalStateException; malformed text throws JsonParseException. Both are logged and
        // leave targetAnalyticsResponse null.
        try {
            targetAnalyticsResponse =
                JsonParser.parseString(parcel.readString()).asJsonObject
        } catch (e: IllegalStateException) {
            MyVFLog.w(TAG, e.message, e)
        } catch (e: JsonParseException) {
            MyVFLog.w(TAG, e.message, e)
        }
        // Gson returns null for a null or empty string, which falls back to an empty list; the
        // gradient below follows the same pattern with a default BackgroundGradient.
        actions = Gson().fromJson(parcel.readString(), Array<Action>::class.java)?.toList() ?: listOf()
        backgroundGradient =
            Gson().fromJson(parcel.readString(), BackgroundGradient::class.java) ?: BackgroundGradient()
    }

    /**
     * Because every parameter has a default, Gson can use the no-arg constructor, so a missing
     * colour keeps white background and black text.
     */
    data class Action(
        @SerializedName("label") var label: String = "",
        @SerializedName("backgroundColor") var backgroundColor: String = "#FFFFFF",
        @SerializedName("textColor") var textColor: String = "#000000",
        @SerializedName("borderColor") var borderColor: String = "",
        @SerializedName("destination") var destination: String = ""
    )

    data class BackgroundGradient(
        @SerializedName("direction") private var direction: String = "",
        @SerializedName("colors") private var colors: List<Color> = listOf()
    )

    data class Color(
        @SerializedName("hex") private var hex: String = "",
        @SerializedName("alpha") private var alpha: Float = 0.0f
    )

    /**
     * Prefers the tagging id, then the name; gives null only when both are empty.
     */
    private fun resolveTargetId(): String? {
        return if (taggingId.isNotEmpty()) taggingId else name.ifEmpty { null }
    }

    /**
     * Returns null when no id exists or serialization throws. Example: taggingId "", name "promo"
     * and no analytics object give {"name":"promo"}, since Gson omits the null target by default.
     */
    fun buildTargetJson(): String? {
        val targetId = resolveTargetId() ?: return null
        return try {
            Gson().toJson(TargetDataModel(targetId, targetAnalyticsResponse))
        } catch (e: java.lang.Exception) {
            MyVFLog.w(TAG, e.message, e)
            null
        }
    }

    /**
     * Container for the tagging name and the target analytics response.
     */
    data class TargetDataModel(
        @SerializedName("name") private val name: String,
        @SerializedName("target") private val target: Any?
    )

    /**
     * This write order is the parcel format; any change must be mirrored in the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(taggingId)
        dest.writeString(backgroundColor)
        dest.writeInt(displayTime)
        dest.writeString(title)
        dest.writeString(titleColor)
        dest.writeString(subtitle)
        dest.writeString(subtitleColor)
        dest.writeString(backgroundImage)
        dest.writeString(lottieUrl)
        /**
         * A null analytics object is written as "", which the Parcel constructor's parse turns
         * into a caught failure and back into null.
         */
        dest.writeString(targetAnalyticsResponse?.toString() ?: "")
        dest.writeString(Gson().toJson(actions))
        dest.writeString(Gson().toJson(backgroundGradient))
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's static CREATOR field; its
     * TAG serves the Parcel constructor's and buildTargetJson's logging.
     */
    companion object CREATOR : Parcelable.Creator<BannerData> {
        private val TAG: String = BannerData::class.java.simpleName

        override fun createFromParcel(parcel: Parcel) = BannerData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<BannerData>(size)
    }
}
