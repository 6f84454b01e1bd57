/*
 * Stand-in for the push SDK's event (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api.event;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;

import java.util.Date;
import java.util.List;

public class Event {
    private final String type;
    private final String name;
    private final Date timestamp;
    private final List<Attribute> attributes;
    private final String attribution;
    private final String mailingId;

    public Event(String type, String name, Date timestamp, List<Attribute> attributes, String attribution, String mailingId) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getType() { return type; }

    public String getName() { return name; }

    public Date getTimestamp() { return timestamp; }

    public List<Attribute> getAttributes() { return attributes; }

    public String getAttribution() { return attribution; }

    public String getMailingId() { return mailingId; }
}
