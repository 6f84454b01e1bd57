/*
 * Marker interface with no members.
 */
package com.lorrania.foundation.vo

interface BackButtonDelegate
