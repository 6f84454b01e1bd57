/*
 * Declares no members; NewsArticleRepository implements it as a marker type.
 */
package it.vodafone.mynews.article.data.repository

interface NewsArticleRepositoryInterface
