/*
 * Marker type implemented by both error enums, so one error field can hold either.
 */
package it.vodafone.my190.login.identityprovider.views.models

interface IdLoginError
