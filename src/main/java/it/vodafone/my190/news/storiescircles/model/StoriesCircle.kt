package it.vodafone.my190.news.storiescircles.model

/**
 * Model used to display a StoriesCircle in the HP.
 *
 * @property name the name of the StoriesCircle received from the DTO's "name" field. Used to build the deep link.
 * @property hpLabel the label displayed in the HP. It's the "hpLabel" field in the DTO and if it is null, the "category" is used.
 * @property imageUrl the url of the image displayed for the StoriesCircle.
 */
open class StoriesCircle(
    private val storiesCircleName: String? = null,
    private val storiesCircleHpLabel: String? = null,
    private val storiesCircleImageUrl: String? = null,
) {
    // no getter, direct access
    private val valid: Boolean = true
    /**
     * Null inputs become empty strings, so these three are never null.
     */
    val name = storiesCircleName.orEmpty()
    val hpLabel = storiesCircleHpLabel.orEmpty()
    val imageUrl = storiesCircleImageUrl.orEmpty()
    /**
     * Built from the raw name: a null name gives no deep link, while an empty name still gives
     * one.
     */
    var deepLink = if(storiesCircleName != null) "myvfit://view/native/news?identifier=" + storiesCircleName + "&hasToNavigate=true" else null

    companion object
}
