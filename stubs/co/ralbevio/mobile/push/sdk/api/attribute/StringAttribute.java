/*
 * Stand-in for the push SDK's string attribute (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

public class StringAttribute extends Attribute {
    public StringAttribute(String key, String value) {
        super("string", key, value);
    }
}
