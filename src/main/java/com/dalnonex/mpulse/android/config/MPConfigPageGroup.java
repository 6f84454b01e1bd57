/*
 * Holds one page group definition parsed from a JSON string: name, index, type and label. It also
 * has a page group value that only its setter fills, and a responder-injected flag. equals
 * compares index and the three parsed strings, and hashCode uses only those strings. The value and
 * flag are left out of both, so setting them never changes how two page groups compare or hash.
 */
package com.dalnonex.mpulse.android.config;

import com.dalnonex.mpulse.android.MPLog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigPageGroup {

    private static final String LOG_TAG = "MPConfigPageGroup";

    private String _name;
    private int _index;
    private String _type;
    private String _label;
    /**
     * Never read from JSON; it stays null until setPageGroupValue is called.
     */
    private String _pageGroupValue;
    private boolean _hasResponderInjected;

    public MPConfigPageGroup(String pageGroupJSON) {
        initWithJson(pageGroupJSON);
    }

    /**
     * Public, so it can be called again on an existing object. A null string leaves every field as
     * it was. A new string overwrites the four parsed fields, with absent keys becoming null or 0,
     * and resets the flag. The page group value is never touched.
     */
    public void initWithJson(String pageGroupJSON) {

        if (pageGroupJSON != null) {
            JSONObject json;
            try {
                json = new JSONObject(pageGroupJSON);

                _name = json.has("name") ? json.getString("name") : null;
                // A missing index reads as 0, so it matches an explicit 0 in equals.
                _index = json.has("index") ? json.getInt("index") : 0;
                _type = json.has("type") ? json.getString("type") : null;
                _label = json.has("label") ? json.getString("label") : null;
            } catch (JSONException e) {
                MPLog.warn(LOG_TAG, "JSONException from initWithJson", e);
            }

            // Reset after the catch, so it is false even when parsing threw part way.
            _hasResponderInjected = false;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder().append("[MPConfigPageGroup: hasResponderInjected=").append(_hasResponderInjected ? "YES" : "NO").append(", pageGroupValue= ").append(_pageGroupValue)
                .append(", name= ").append(_name).append(", index= ").append(_index).append(", type= ").append(_type).append(", label= ").append(_label).append("]").toString();
    }

    @Override
    public int hashCode() {
        // Index is excluded, so page groups that differ only by index share a hash but remain
        // unequal, which still satisfies the equals contract.
        return Arrays.hashCode(new Object[] { _name, _type, _label });
    }

    public boolean isEqualToPageGroup(MPConfigPageGroup pageGroup) {
        boolean isEqual = false;

        if (pageGroup != null) {

            // Checks for NULL values and their equality too
            boolean indexEqual = (_index == pageGroup.getIndex());
            // Both null counts as a match, so two groups without a name but with equal other
            // fields are equal.
            boolean nameEqual = ((_name == null) && (pageGroup.getName() == null)) || ((_name != null) && _name.equals(pageGroup.getName()));
            boolean typeEqual = ((_type == null) && (pageGroup.getType() == null)) || ((_type != null) && _type.equals(pageGroup.getType()));
            boolean labelEqual = ((_label == null) && (pageGroup.getLabel() == null)) || ((_label != null) && _label.equals(pageGroup.getLabel()));

            if (indexEqual && nameEqual && typeEqual && labelEqual) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;

        // instanceof rejects null and other types, returning false without an exception.
        if (o instanceof MPConfigPageGroup) {
            isEqual = isEqualToPageGroup((MPConfigPageGroup) o);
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
     * @return the _pageGroupValue
     */
    public String getPageGroupValue() {
        return _pageGroupValue;
    }

    /**
     * @param _pageGroupValue
     *            the _pageGroupValue to set
     */
    public void setPageGroupValue(String _pageGroupValue) {
        this._pageGroupValue = _pageGroupValue;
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
}
