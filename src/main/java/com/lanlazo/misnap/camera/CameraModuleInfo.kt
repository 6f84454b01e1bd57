/*
 * Reports the camera module's name and version through ModuleInfo.
 */
package com.lanlazo.misnap.camera

import com.lanlazo.misnap.core.ModuleInfo

internal class CameraModuleInfo: ModuleInfo {
    override val name: String = "camera"
    override val version: String = "5.4.1"
}
