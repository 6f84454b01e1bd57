/*
 * Gives the hybrid screen the auth token held by HeaderInterceptor and decides whether the hybrid
 * feature is allowed for the active user on this device.
 */
package it.vodafone.my190.hybrid;

import it.vodafone.common.DeviceInfo;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;

public class HybridUseCase {
    private final DeviceInfo deviceInfo;
    private final UserUseCase userUseCase;
    private final HeaderInterceptor headerInterceptor;

    public HybridUseCase(UserUseCase userUseCase, DeviceInfo deviceInfo, HeaderInterceptor headerInterceptor) {
        this.userUseCase = userUseCase;
        this.deviceInfo = deviceInfo;
        this.headerInterceptor = headerInterceptor;
    }

    public String getAuthHeader() {
        return headerInterceptor.getAuthToken();
    }

    /**
     * Returns the same token as getAuthHeader. Both methods read headerInterceptor on every call,
     * so neither caches a value.
     */
    public String getRequestHeader() {
        return headerInterceptor.getAuthToken();
    }

    public boolean isHybridAllowed() {
        // True only for a postpaid active user on a device that is not a tablet. A null user or
        // active item would throw a NullPointerException here.
        return this.userUseCase.getUser().getActiveUserItem().isPostpaid() && !this.deviceInfo.isTablet();
    }
}
