/*
 * Holds one dimension definition parsed from a JSON string. The constructor reads name, index,
 * type, label, data type and an optional page group, then sets the beacon-sent and
 * responder-injected flags to false. Equality compares index plus the five string fields with
 * null-safe checks, and hashCode uses only the strings. Neither flag affects equality or hashing,
 * so callers can toggle them on an object held in a set or map key without breaking lookups.
 */
package com.dalnonex.mpulse.android.config;

import com.dalnonex.mpulse.android.MPLog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigDimension {

    private static final String LOG_TAG = "MPConfigDimension";

    public static final int MAX = 10;

    private String _name;
    private int _index;
    private String _type;
    private String _label;
    private String _dataType;
    private String _pageGroup;
    /**
     * Starts false after parsing and changes only through setBeaconSent; toString shows it as YES
     * or NO.
     */
    private boolean _beaconSent;
    private boolean _hasResponderInjected;

    public MPConfigDimension(String dimensionJSON) {
        initWithJson(dimensionJSON);
    }

    /**
     * A null string skips everything, leaving strings null, index 0 and flags false. If parsing
     * throws part way, keys read before the failing one keep their values, and later ones keep
     * their defaults.
     */
    private void initWithJson(String dimensionJSON) {

        if (dimensionJSON != null) {
            JSONObject json;
            try {
                json = new JSONObject(dimensionJSON);

                _name = json.has("name") ? json.getString("name") : null;
                // A missing index becomes 0, so an absent index and an explicit 0 compare equal.
                _index = json.has("index") ? json.getInt("index") : 0;
                _type = json.has("type") ? json.getString("type") : null;
                _label = json.has("label") ? json.getString("label") : null;
                _dataType = json.has("dataType") ? json.getString("dataType") : null;

                // Assigned only when the key exists, so a dimension without a page group keeps its
                // initial null.
                if (json.has("pageGroup")) {
                    _pageGroup = json.getString("pageGroup");
                }
            } catch (JSONException e) {
                MPLog.warn(LOG_TAG, "JSONException from initWithJson", e);
            }

            // Placed after the catch, so the flags reset even when parsing threw.
            _hasResponderInjected = false;
            _beaconSent = false;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder().append("[MPConfigDimension: beacon sent ").append(_beaconSent ? "YES" : "NO").append(", pageGroup= ").append(_pageGroup).append(", name= ")
                .append(_name).append(", index= ").append(_index).append(", type= ").append(_type).append(", label= ").append(_label).append(", dataType= ").append(_dataType).append("]")
                .toString();
    }

    @Override
    public int hashCode() {
        // Index is left out, which still agrees with equals: equal dimensions share all five
        // strings and so share a hash. Dimensions that differ only in index share a hash but stay
        // unequal.
        return Arrays.hashCode(new Object[] { _name, _type, _label, _dataType, _pageGroup });
    }

    public boolean isEqualToDimension(MPConfigDimension dimension) {
        boolean isEqual = false;

        if (dimension != null) {

            // Checks for NULL values and their equality too
            boolean indexEqual = (_index == dimension.getIndex());
            // Both null counts as a match. For example, two dimensions with no name and otherwise
            // identical fields are equal.
            boolean nameEqual = ((_name == null) && (dimension.getName() == null)) || ((_name != null) && _name.equals(dimension.getName()));
            boolean typeEqual = ((_type == null) && (dimension.getType() == null)) || ((_type != null) && _type.equals(dimension.getType()));
            boolean labelEqual = ((_label == null) && (dimension.getLabel() == null)) || ((_label != null) && _label.equals(dimension.getLabel()));
            boolean dataTypeEqual = ((_dataType == null) && (dimension.getDataType() == null)) || ((_dataType != null) && _dataType.equals(dimension.getDataType()));
            boolean pageGroupEqual = ((_pageGroup == null) && (dimension.getPageGroup() == null)) || ((_pageGroup != null) && _pageGroup.equals(dimension.getPageGroup()));

            if ((indexEqual && nameEqual && typeEqual && labelEqual && dataTypeEqual && pageGroupEqual)) {
                isEqual = true;
            }
        }

        return isEqual;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;

        // instanceof is false for null, so equals(null) returns false.
        if (o instanceof MPConfigDimension) {
            isEqual = isEqualToDimension((MPConfigDimension) o);
        }

        return isEqual;
    }

    /**
     * @return the _name
     */
    public String getName() {
        return _name;
    }

    /**
     * @return the _index
     */
    public int getIndex() {
        return _index;
    }

    /**
     * @return the _type
     */
    public String getType() {
        return _type;
    }

    /**
     * @return the _label
     */
    public String getLabel() {
        return _label;
    }

    /**
     * @return the _pageGroup
     */
    public String getPageGroup() {
        return _pageGroup;
    }

    /**
     * @param _beaconSent
     *            the _beaconSent to set
     */
    public void setBeaconSent(boolean _beaconSent) {
        this._beaconSent = _beaconSent;
    }

    /**
     * @return the _beaconSent
     */
    public boolean getBeaconSent() {
        return _beaconSent;
    }

    /**
     * @return the _hasResponderInjected
     */
    public boolean hasResponderInjected() {
        return _hasResponderInjected;
    }

    /**
     * @param _hasResponderInjected
     *            the _hasResponderInjected to set
     */
    public void setHasResponderInjected(boolean _hasResponderInjected) {
        this._hasResponderInjected = _hasResponderInjected;
    }

    /**
     * @return the _dataType
     */
    public String getDataType() {
        return _dataType;
    }
}
