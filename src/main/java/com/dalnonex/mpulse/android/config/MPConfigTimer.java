/*
 * Represents one custom timer from configuration, parsed from a JSON object string with optional
 * name, index, type and label fields. It also carries runtime state: two flags for whether the
 * start and end responders have been injected, and an attached beacon. isEqualToTimer compares the
 * four configured fields and backs equals. MPConfigPageParams.deepCopy relies on it to carry the
 * flags and beacon across a configuration refresh. hashCode uses a subset of those same fields, so
 * equal timers always hash alike.
 */
package com.dalnonex.mpulse.android.config;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.MPApiCustomTimerBeacon;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigTimer {

    // LOG_TAG specialized for this class.
    private static final String LOG_TAG = "MPConfigTimer";

    /**
     * These flags are runtime state, not configuration: initWithJson resets them, and
     * MPConfigPageParams.deepCopy carries them between refreshes.
     */
    private boolean _hasStartTimerResponderInjected;
    private boolean _hasEndTimerResponderInjected;
    private String  _name;
    private int     _index;
    private String  _type;
    private String  _label;
    /**
     * Set only through setBeacon, never from the JSON.
     */
    private MPApiCustomTimerBeacon _beacon;

    //////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////

    public MPConfigTimer(String aTimer) {
        // With null input nothing is parsed and every field keeps its Java default: null strings,
        // index 0, both flags false and no beacon.
        initWithJson(aTimer);
    }

    //////////////////////////////////////////////////////////////////////////
    // Initialization
    //////////////////////////////////////////////////////////////////////////

    /**
     * Initialize the timer from configuration data.
     *
     * @param aTimer JSON representation of a single timer from config refresh data.
     */
    public void initWithJson(String aTimer)
    {

        if (aTimer != null) {
            try {

                JSONObject timerJson = new JSONObject(aTimer);

                // Missing fields are left as null (or 0 for the index).
                //
                _name   = timerJson.has("name")  ? timerJson.getString("name")  : null;
                // A present but non-numeric index throws, which stops parsing before type and
                // label are read.
                _index  = timerJson.has("index") ? timerJson.getInt("index")    : 0;
                _type   = timerJson.has("type")  ? timerJson.getString("type")  : null;
                _label  = timerJson.has("label") ? timerJson.getString("label") : null;

            } catch (JSONException jsonException) {
                // The exception is logged and not rethrown. Fields assigned before the failing one
                // keep their new values, and later fields keep what they held; a string that is
                // not JSON at all leaves every parsed field unchanged.
                MPLog.warn(LOG_TAG, "JSONException from initWithJson", jsonException);
            }

            // Set the flags to NO since no responder has yet been injected for this timer.
            //
            _hasStartTimerResponderInjected = false;
            // This runs outside the try block, so both flags are cleared even when parsing failed.
            _hasEndTimerResponderInjected = false;

        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Public method implementations
    //////////////////////////////////////////////////////////////////////////

    @Override
    public 	String toString()
    {
        // Booleans print as YES or NO, and the beacon is printed using its own toString.
        return "[MPConfigTimer: hasStartTimerResponderInjected " + (_hasStartTimerResponderInjected ? "YES" : "NO")
        + "hasEndTimerResponderInjected " + (_hasEndTimerResponderInjected ? "YES" : "NO")
        + ", beacon= " + _beacon
        + ", name= " + _name + ", index= " + _index + ", type= " + _type + ", label= " + _label + "]";
    }

    @Override
    public int hashCode() {
        // Index is left out of the hash although isEqualToTimer compares it. Timers that differ
        // only in index therefore share a hash code, which equals permits. For example, name "a",
        // type "b", label null at index 1 and at index 2 hash the same but are not equal.
        return Arrays.hashCode(new Object[]{_name, _type, _label});
    }

    /**
     * Compares the strings in a null-safe way: two nulls count as equal, a null and a non-null do
     * not, and a null argument yields false.
     */
    public boolean isEqualToTimer(MPConfigTimer aTimer) {
        boolean isEqual = false;

        if (aTimer != null) {
            boolean indexEqual = _index == aTimer.getIndex();
            boolean nameEqual = (_name == null && aTimer.getName() == null) ||
                    (_name != null && _name.equals(aTimer.getName()));
            boolean typeEqual = (_type == null && aTimer.getType() == null) ||
                    (_type != null && _type.equals(aTimer.getType()));
            boolean labelEqual = (_label == null && aTimer.getLabel() == null) ||
                    (_label != null && _label.equals(aTimer.getLabel()));

            isEqual = indexEqual && nameEqual && typeEqual && labelEqual;
        }

        return isEqual;
    }

    /**
     * Delegates to isEqualToTimer. Since instanceof is false for null, a null or any other type
     * returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MPConfigTimer) {
            return isEqualToTimer((MPConfigTimer)o);
        } else {
            return false;
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Property accessors and mutators
    //////////////////////////////////////////////////////////////////////////
    public boolean hasStartTimerResponderInjected()
    {
        return _hasStartTimerResponderInjected;
    }

    public void setHasStartTimerResponderInjected(boolean value)
    {
        _hasStartTimerResponderInjected = value;
    }

    public boolean hasEndTimerResponderInjected()
    {
        return _hasEndTimerResponderInjected;
    }

    public void setHasEndTimerResponderInjected(boolean value)
    {
        _hasEndTimerResponderInjected = value;
    }

    public String getName()
    {
        return _name;
    }

    public int getIndex()
    {
        return _index;
    }

    public String getType()
    {
        return _type;
    }

    public String getLabel()
    {
        return _label;
    }

    public MPApiCustomTimerBeacon getBeacon()
    {
        return _beacon;
    }

    /**
     * Replaces any current beacon, and passing null clears it.
     */
    public void setBeacon(MPApiCustomTimerBeacon beacon)
    {
        _beacon = beacon;
    }
}
