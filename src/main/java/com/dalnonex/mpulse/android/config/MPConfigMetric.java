/*
 * Holds one metric definition parsed from a JSON string: name, index, type, label and data type,
 * plus beacon-sent and responder-injected flags that start false. equals compares index and the
 * four strings with null-safe checks, while hashCode uses only the strings. Because the flags take
 * no part in either method, changing them through the setters never alters equality or hashing.
 */
package com.dalnonex.mpulse.android.config;

import com.dalnonex.mpulse.android.MPLog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigMetric {

    private static final String LOG_TAG = "MPConfigMetric";

    private String _name;
    private int _index;
    private String _type;
    private String _label;
    private String _dataType;
    /**
     * Reset to false by parsing, then changed only through setBeaconSent; toString prints it as
     * YES or NO.
     */
    private boolean _beaconSent;
    private boolean _hasResponderInjected;

    public MPConfigMetric(String metricJSON) {
        initWithJson(metricJSON);
    }

    /**
     * A null string leaves every field at its default: strings null, index 0, flags false. A
     * JSONException stops reading at the failing key, and it is logged rather than thrown. Fields
     * read before that key keep their values.
     */
    private void initWithJson(String metricJSON) {

        if (metricJSON != null) {
            JSONObject json;
            try {
                json = new JSONObject(metricJSON);

                _name = json.has("name") ? json.getString("name") : null;
                // An absent index reads as 0, indistinguishable from an explicit 0 in equals.
                _index = json.has("index") ? json.getInt("index") : 0;
                _type = json.has("type") ? json.getString("type") : null;
                _label = json.has("label") ? json.getString("label") : null;
                _dataType = json.has("dataType") ? json.getString("dataType") : null;
            } catch (JSONException e) {
                MPLog.warn(LOG_TAG, "JSONException from initWithJson", e);
            }

            // Runs after the catch, so both flags are false even when parsing failed.
            _hasResponderInjected = false;
            _beaconSent = false;
        }

    }

    @Override
    public String toString() {
        return new StringBuilder().append("[MPConfigMetric: beacon sent ").append(_beaconSent ? "YES" : "NO").append(", name= ").append(_name).append(", index= ").append(_index).append(", type= ")
                .append(_type).append(", label= ").append(_label).append(", dataType= ").append(_dataType).append("]").toString();
    }

    @Override
    public int hashCode() {
        // Omitting index keeps hashes consistent with equals. Metrics that differ only by index
        // collide in hash yet compare unequal.
        return Arrays.hashCode(new Object[] { _name, _type, _label, _dataType });
    }

    public boolean isEqualToMetric(MPConfigMetric metric) {
        boolean isEqual = false;

        if (metric != null) {

            // Checks for NULL values and their equality too
            boolean indexEqual = (_index == metric.getIndex());
            // Null-safe: a field matches when both sides are null or both hold equal strings.
            boolean nameEqual = ((_name == null) && (metric.getName() == null)) || ((_name != null) && _name.equals(metric.getName()));
            boolean typeEqual = ((_type == null) && (metric.getType() == null)) || ((_type != null) && _type.equals(metric.getType()));
            boolean labelEqual = ((_label == null) && (metric.getLabel() == null)) || ((_label != null) && _label.equals(metric.getLabel()));
            boolean dataTypeEqual = ((_dataType == null) && (metric.getDataType() == null)) || ((_dataType != null) && _dataType.equals(metric.getDataType()));

            if (indexEqual && nameEqual && typeEqual && labelEqual && dataTypeEqual) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;

        // A null or non-metric argument gives false instead of throwing.
        if (o instanceof MPConfigMetric) {
            isEqual = isEqualToMetric((MPConfigMetric) o);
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
