/*
 * Stand-in for the push SDK's user attribute (the SDK is not served by any registry): a typed key/value pair.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

public abstract class Attribute {
    private final String type;
    private final String key;
    private final Object value;

    protected Attribute(String type, String key, Object value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getType() { return type; }

    public String getKey() { return key; }

    public Object getValue() { return value; }
}
