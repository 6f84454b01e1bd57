package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null when its key is absent; callers must handle missing anchor, image or
 * text.
 */
internal data class BannerApiModel(

	@SerializedName("backgroundImage")
	private var backgroundImage: String? = null,

	@SerializedName("anchor")
	private var anchor: AnchorApiModel? = null,

	@SerializedName("text")
	private var text: String? = null
) {

	fun getAnchor() : AnchorApiModel? {
		return anchor
	}

	fun getBackgroundImage() : String? {
		return backgroundImage
	}

	fun getText() : String? {
		return text
	}
}
