/*
 * Stand-in for the push SDK's attributes operation (the SDK is not served by any registry): what the SDK
 * sent for the user's attributes, handed to MceBroadcastReceiver.onAttributesOperation.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

public class AttributesOperation {
    public enum Type { updateUserAttributes, deleteUserAttributes }

    private final Type type;
    private final List<String> attributeKeys;
    private final List<Attribute> attributes;

    public AttributesOperation(Type type, List<String> attributeKeys, List<Attribute> attributes) {
        this.type = type;
        this.attributeKeys = attributeKeys;
        this.attributes = attributes;
    }

    public Type getType() { return type; }

    public List<String> getAttributeKeys() { return attributeKeys; }

    public List<Attribute> getAttributes() { return attributes; }
}
