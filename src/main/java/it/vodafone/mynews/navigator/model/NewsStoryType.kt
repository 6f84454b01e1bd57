/*
 * Story kinds whose names match the storyType strings the pager recognizes.
 */
package it.vodafone.mynews.navigator.model

enum class NewsStoryType {
    ARTICLE, VIDEO
}
