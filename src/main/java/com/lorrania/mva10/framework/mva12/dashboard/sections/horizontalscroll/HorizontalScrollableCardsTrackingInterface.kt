/*
 * Declares an interface with no members, so implementers have nothing to provide.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.horizontalscroll

interface HorizontalScrollableCardsTrackingInterface
