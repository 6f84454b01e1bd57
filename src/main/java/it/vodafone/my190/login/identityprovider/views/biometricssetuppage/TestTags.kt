/*
 * Declares TestTags, an empty object private to this file.
 */
package it.vodafone.my190.login.identityprovider.views.biometricssetuppage

private object TestTags {
}
