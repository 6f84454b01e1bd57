package it.vodafone.my190.iservices.esimswap.ui.models.mapper

/**
 * Represents a mapper contract that every concrete
 * mapper must implement.
 */
interface Mapper<in I, out O>
