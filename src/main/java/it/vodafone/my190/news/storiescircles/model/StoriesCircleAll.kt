package it.vodafone.my190.news.storiescircles.model

/**
 * Model used to display the "All" StoriesCircle in the HP.
 * This circle is always added by the app and always comes last in the StoriesCircles list.
 */
class StoriesCircleAll(aemHost: String) : StoriesCircle() {
    init {
        // The base constructor gets no name, so its deep link is null and is set here instead.
        deepLink = "myvfit://view/hybrid?pageTitle=Example+Stories&pageURL=" + aemHost + "%2Fcontent%2Fmyvf-consumer%2Fapp%2Fexample-news.html%3Ficmp%3Dmenu&overlayType=forced&x-a=all&x-t=all&ecmp="
    }
}
