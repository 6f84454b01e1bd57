/*
 * Two ordered deactivation steps: a confirmation stage, then thanks.
 */
package it.vodafone.my190.iservices.productsandservices

enum class DeactivationStepEnum {
    CONFIRMATION,
    THANK
}
