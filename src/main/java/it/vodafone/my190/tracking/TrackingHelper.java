/*
 * Builds tracking payload maps for the launch, login and deep-link journeys and sends them through
 * AdobeTracking, using JourneyState as a one-shot marker. enableLaunchTracking or trackEvent sets
 * the journey name. The next sendTrackView or sendDeepLinkTrackView reads that name, sends at most
 * one page view, and resets it to NONE. So only the first screen after a journey starts is
 * tracked, and later calls send nothing until a journey is set again.
 */
package it.vodafone.my190.tracking;

import android.text.TextUtils;


import it.vodafone.my190.core.Logger2;

import java.util.HashMap;
import java.util.Map;

public class TrackingHelper {

// Field members

    public static final String JOURNEY_NAME_LAUNCH = "Launch";
    public static final String JOURNEY_NAME_LOGIN = "Login";
    public static final String JOURNEY_NAME_NONE = "NONE";

    public static final String SCREEN_NAME_DEEP_LINK = "DEEP_LINK";

// Static Methods

    public static Map<String, Object> buildLoginData() {

        // Event payloads set event_name, journey_name and app_section all to Login, on top of the
        // shared journey_type.
        Map<String, Object> data = new HashMap<>();

        addJourneyType(data);

        data.put("event_name", JOURNEY_NAME_LOGIN);
        data.put("journey_name", JOURNEY_NAME_LOGIN);
        data.put("app_section", JOURNEY_NAME_LOGIN);

        return data;
    }

    public static Map<String, Object> buildLaunchData() {

        Map<String, Object> data = new HashMap<>();

        addJourneyType(data);

        data.put("event_name", JOURNEY_NAME_LAUNCH);
        data.put("journey_name", JOURNEY_NAME_LAUNCH);
        data.put("app_section", JOURNEY_NAME_LAUNCH);

        return data;
    }

    /**
     * Screen payloads carry screen_name and reuse the screen name as app_section. For example,
     * "Home" gives screen_name=Home, journey_name=Launch, app_section=Home.
     */
    public static Map<String, Object> buildLaunchScreenData(String name) {

        Map<String, Object> data = new HashMap<>();

        addJourneyType(data);

        data.put("screen_name", name);
        data.put("journey_name", JOURNEY_NAME_LAUNCH);
        data.put("app_section", name);

        return data;
    }

    public static Map<String, Object> buildLoginScreenData(String name) {

        Map<String, Object> data = new HashMap<>();

        addJourneyType(data);

        data.put("screen_name", name);
        data.put("journey_name", JOURNEY_NAME_LOGIN);
        data.put("app_section", name);

        return data;
    }

    private static void addJourneyType(Map<String, Object> data) {

        if(data != null) {
            data.put("journey_type", "General");
        }
    }

    public static Map<String, Object> buildDeepLinkData() {

        Map<String, Object> data = new HashMap<>();

        addJourneyType(data);

        data.put("screen_name", SCREEN_NAME_DEEP_LINK);
        // The current journey name is copied in as it stands, so the payload records which
        // journey, such as Login, was active when the deep link arrived.
        data.put("journey_name", JourneyState.getInstance().getJourneyName());
        data.put("app_section", SCREEN_NAME_DEEP_LINK);

        return data;
    }

// SendTrackView

    public static void sendTrackView(String screenName) {

        Logger2.info("DALNONEX_VODA", "sendTrackView called " + screenName);

        JourneyState journeyState = JourneyState.getInstance();

        String journeyName = journeyState.getJourneyName();

        // With no active journey nothing is sent, and the state is left as it is.
        if(TextUtils.isEmpty(journeyName) || journeyName.equalsIgnoreCase(JOURNEY_NAME_NONE)) {
            return;
        }

        // Stays null for any journey other than Launch or Login, such as an event name set by
        // trackEvent. In that case no page is sent, but the state is still reset below.
        Map<String, Object> data = null;

        if(journeyName.equalsIgnoreCase(JOURNEY_NAME_LAUNCH)) {

            data = TrackingHelper.buildLaunchScreenData(screenName);
        }
        else if(journeyName.equalsIgnoreCase(JOURNEY_NAME_LOGIN)) {

            data = TrackingHelper.buildLoginScreenData(screenName);
        }

        if(data != null) {

            AdobeTracking.trackPage(screenName, data);

            logTrack("sendTrackView executed", screenName, data);
        }

        // Resetting here means each journey yields at most one screen view.
        journeyState.reset();
    }

    public static void sendDeepLinkTrackView() {

        Logger2.info("DALNONEX_VODA", "sendDeepLinkTrackView called");

        JourneyState journeyState = JourneyState.getInstance();

        String journeyName = journeyState.getJourneyName();

        // This branch also resets, which turns an empty name into NONE.
        if(TextUtils.isEmpty(journeyName) || journeyName.equalsIgnoreCase(JOURNEY_NAME_NONE)) {
            journeyState.reset();
            return;
        }

        Map<String, Object> data = TrackingHelper.buildDeepLinkData();

        if(data != null) {

            // The page is always reported as Home, while the payload's screen_name stays
            // DEEP_LINK.
            String screenName = "Home";
            AdobeTracking.trackPage(screenName, data);

            logTrack("sendDeepLinkTrackView executed", screenName, data);
        }

        journeyState.reset();
    }

// TrackEvent

    public static void enableLaunchTracking() {

        JourneyState journeyState = JourneyState.getInstance();

        // getInstance never returns null, so this check always passes.
        if(journeyState != null) {

            journeyState.setJourneyName(JOURNEY_NAME_LAUNCH);

            logTrack("LAUNCH AUTO_TRACK_EVENT SET", "TealiumHelper.initialize CALLED", null);
        }
    }

    public static void trackEvent(String eventName, Map<String, Object> data) {

        // Null until the named tracking instance exists. In that case the event is dropped and the
        // journey stays unchanged.
        AdobeTracking.Tracker tracker = AdobeTracking.getTracker();

        JourneyState journeyState = JourneyState.getInstance();

        // Launch events are never sent from here, in any letter case, and they leave the journey
        // unchanged. eventName must be non-null, or this call throws.
        if(eventName.equalsIgnoreCase(JOURNEY_NAME_LAUNCH)) {

            logTrack("AUTO_TRACK_EVENT enabled manual LAUNCH trackEvent SKIPPED ", eventName, data);
        }
        else if(tracker != null && journeyState != null) {

            // Any other event becomes the current journey, so a later sendTrackView builds a
            // screen payload only if that name is Launch or Login.
            journeyState.setJourneyName(eventName);

            tracker.trackEvent(eventName, data);

            logTrack("trackEvent executed", eventName, data);
        }
    }

// Logging

    public static void logTrack(String type, String screenOrEvent, Map<String, Object> data) {
        Logger2.info("DALNONEX_VODA", "logTrack msg " + type + " screenOrEvent " + screenOrEvent + " data " + data);
    }
}
