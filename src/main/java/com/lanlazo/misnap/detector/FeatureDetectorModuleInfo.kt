/*
 * Declares the module name and version reported for the feature detector.
 */
package com.lanlazo.misnap.detector

import com.lanlazo.misnap.core.ModuleInfo

class FeatureDetectorModuleInfo : ModuleInfo {
    override val name: String = "feature-detector"
    override val version: String = "5.4.1"
}
