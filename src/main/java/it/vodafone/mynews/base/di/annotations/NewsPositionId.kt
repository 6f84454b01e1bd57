/*
 * Runtime-retained qualifier, separate from NewsId, for another binding of a shared type.
 */
package it.vodafone.mynews.base.di.annotations

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class NewsPositionId
