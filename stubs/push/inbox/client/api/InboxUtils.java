/*
 * Stand-in for the push SDK's inbox plug-in (push.inbox, not served by any registry): helpers on inbox messages (properties are looked up in the content, then in the attributes).
 */
package push.inbox.client.api;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class InboxUtils {
    private InboxUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static JsonElement getJsonProperty(RequestParams message, String key) {
        if (message == null || key == null) return null;
        JsonElement value = message.getContent().get(key);
        return value != null ? value : message.getAttributes().get(key);
    }

    public static String getStringProperty(RequestParams message, String key) {
        JsonElement value = getJsonProperty(message, key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** An attribute of the message (its attributes first, then its content). */
    public static String getAttribute(RequestParams message, String key) {
        if (message == null || key == null) return null;
        JsonElement value = message.getAttributes().get(key);
        if (value == null) value = message.getContent().get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** Null when the text does not match the pattern. */
    public static Calendar parseDate(String text, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(text));
            return calendar;
        } catch (Exception e) {
            return null;
        }
    }

    /** A date is valid when it could be read. */
    public static boolean isValid(Calendar calendar) {
        return calendar != null;
    }

    /** Newest first. */
    public static Comparator<RequestParams> getComparator() {
        return (a, b) -> {
            Calendar ca = parseDate(a.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Calendar cb = parseDate(b.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            if (ca == null || cb == null) return ca == null ? (cb == null ? 0 : 1) : -1;
            return cb.compareTo(ca);
        };
    }

    public static RequestParams findById(List<RequestParams> messages, String messageId) {
        if (messages == null || messageId == null) return null;
        for (RequestParams m : messages) if (messageId.equals(m.getMessageId())) return m;
        return null;
    }

    /** The message of a campaign: the campaign name or the message id equals the given value. */
    public static RequestParams findByCampaign(List<RequestParams> messages, String campaign) {
        if (messages == null || campaign == null) return null;
        for (RequestParams m : messages) {
            if (campaign.equals(m.getCampaignName()) || campaign.equals(m.getMessageId())) return m;
        }
        return null;
    }
}
