/*
 * Lists the row kinds the article adapter can show, including an empty row.
 */
package it.vodafone.mynews.article.adapter.factory

enum class NewsComponentVHTypeEnum {
    NEWS_TITLE_BLOCK,
    NEWS_HERO_IMAGE_BLOCK,
    NEWS_IMAGE_INLINE,
    NEWS_PARAGRAPH,
    NEWS_BULLET_LIST,
    NEWS_CITATION,
    NEWS_GALLERY,
    NEWS_EMPTY,
}
