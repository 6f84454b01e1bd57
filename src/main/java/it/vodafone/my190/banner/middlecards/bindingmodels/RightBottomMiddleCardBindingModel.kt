/*
 * The right-bottom card reuses the right-top model unchanged, so both bind the same fields and
 * differ only by type.
 */
package it.vodafone.my190.banner.middlecards.bindingmodels

import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.tealium.TealiumTracker

class RightBottomMiddleCardBindingModel(
    tealiumTracker: TealiumTracker,
    deepLinkExecutor: DeepLinkExecutor
) : RightTopMiddleCardBindingModel(tealiumTracker, deepLinkExecutor)
