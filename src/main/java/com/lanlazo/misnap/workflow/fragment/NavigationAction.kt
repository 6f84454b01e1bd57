/*
 * Navigation events grouped by the screen that sends them: retake or satisfied from review,
 * success from document analysis.
 */
package com.lanlazo.misnap.workflow.fragment

/** The navigations a workflow screen makes. */
sealed class NavigationAction {
    sealed class Review : NavigationAction() {
        object NavigateRetake : Review()
        object NavigateSatisfied : Review()
    }

    sealed class DocumentAnalysis : NavigationAction() {
        object NavigateSuccess : DocumentAnalysis()
    }
}
