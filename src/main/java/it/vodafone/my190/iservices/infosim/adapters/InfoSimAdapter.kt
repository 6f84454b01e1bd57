/*
 * Declares an adapter over InfoSim items whose protected constructor hands the base class no list,
 * layout or binding variable.
 */
package it.vodafone.my190.iservices.infosim.adapters

import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.iservices.infosim.model.InfoSim

class InfoSimAdapter protected constructor(): BindAdapterGeneral<InfoSim>(
    objects = null,
    nameLayout = 0,
    dataSourceVariable = 0,
    lifecycleOwner = null,
    optionalVariables = null
)
