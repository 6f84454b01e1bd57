/*
 * Generic interface with no members; DashboardSectionUseCase implements it with a list of
 * horizontal items.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase

interface DashboardSectionInterface<T> {

}
