/*
 * Declares an interface with no members in the app privacy package.
 */
package com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui

interface AppPrivacySettingInterface
