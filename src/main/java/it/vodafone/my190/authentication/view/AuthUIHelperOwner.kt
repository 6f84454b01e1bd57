/*
 * Receives the error codes and messages that the helper does not route elsewhere.
 */
package it.vodafone.my190.authentication.view

interface AuthUIHelperOwner {
  fun showError(errorCode: String, message: String?)
}
