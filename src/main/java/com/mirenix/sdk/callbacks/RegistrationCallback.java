/*
 * Delivers the outcome of a registration to the caller through onResult.
 */
package com.mirenix.sdk.callbacks;

import com.mirenix.sdk.common.RegistrationResult;

public interface RegistrationCallback {
    void onResult(RegistrationResult result);
}
