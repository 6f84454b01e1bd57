/*
 * Lets Gson parse the top-level JSON array of retrieved items directly.
 */
package it.vodafone.my190.consentsoppositions.data.models

class RetrieveAgreementsResponseApiModel : ArrayList<RetrieveAgreementsResponseApiModelItem>()
