/*
 * The two choices for where a SIM is installed: this device or another device.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model

enum class SimInstallOption{
    CURRENT_DEVICE,
    ANOTHER_DEVICE
}
