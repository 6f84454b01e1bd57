/*
 * Static setters that each assign one dependency (avatar source, API client or device header
 * interceptor) straight onto an OutgoingCallActivity field. Each call only overwrites its own
 * field, so the three can run in any order.
 */
package it.vodafone.my190.callintercept;

import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;

public final class ActivityFieldInjector {

	public static void setCallData(OutgoingCallActivity target, AvatarSource avatarSource) {
		target.avatarSource = avatarSource;
	}

	public static void setNetworkConfig(OutgoingCallActivity target, ApiClient apiClient) {
		target.apiClient = apiClient;
	}

	public static void setLocationInfo(OutgoingCallActivity target, DeviceHeaderInterceptor deviceHeaderInterceptor) {
		target.deviceHeaderInterceptor = deviceHeaderInterceptor;
	}

}
