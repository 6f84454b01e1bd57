/*
 * Event kinds reported for news tagging; the video story fragment reports NEWS_VIDEO.
 */
package it.vodafone.mynews.tagging

enum class NewsTaggingEventType {
   NEWS_NAVIGATOR,
    NEWS_ARTICLE,
    NEWS_VIDEO,
    NEWS_COMPONENT_PARAGRAPH,
    NEWS_COMPONENT_IMAGE,
    NEWS_COMPONENT_VIDEO,
    NEWS_COMPONENT_HERO_BLOCK,
    NEWS_LANDING_PAGE,
    NEWS_COMPONENT_GALLERY,
    NEWS_LINK_NAME_GALLERY,
    NEWS_LINK_NAME,
    NEWS_EMPTY,
}
