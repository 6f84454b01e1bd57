/*
 * Holds the name of the current tracking journey in one lazily created, process-wide instance. The
 * name starts at NONE, and reset puts it back there.
 */
package it.vodafone.my190.tracking;

public class JourneyState {

    private static JourneyState instance;

    private String journeyName;

// Constructors

    private JourneyState() {

        reset();
    }

    public static JourneyState getInstance() {

        if (instance == null) {
            instance = new JourneyState();
        }

        return instance;
    }

// Instance Methods

    public String getJourneyName() {
        return journeyName;
    }

    public void setJourneyName(String journeyName) {
        this.journeyName = journeyName;
    }

    public void reset() {
        // TrackingHelper treats NONE as "no active journey" and sends no screen view for it.
        this.setJourneyName(TrackingHelper.JOURNEY_NAME_NONE);
    }

}
