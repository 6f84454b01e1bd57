package it.vodafone.my190.iservices.main.data.models

import androidx.fragment.app.Fragment

/**
 * The private properties still count in equals and hashCode but cannot be read from outside.
 */
data class ProductsAndServicesTab(
    private var title: String,
    private var contentFragment: Fragment
)
