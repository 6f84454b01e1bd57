package it.vodafone.my190.pushnotification.pushibm;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Utils for Push Notification
 */
public class Utils {
    /**
     * Log tag passed to MyVFLog for every warning raised in this class.
     */
    private static final String TAG = "Utils";

    /**
     * Built on first use by getDateComparator and then reused for every later sort.
     */
    private static Comparator dateComparator = null;


    /**
     * Method for finding a sorted inbox message. The list is sorted in place, newest first.
     *
     * @param sortedMessages list of messages to find in
     * @param messageId to search
     */
    public static InboxMessage findSortedMessage(List sortedMessages, String messageId) {
        // The caller's list is reordered in place before searching, so the caller sees it newest
        // first afterwards.
        InboxMessage sortedMessage = null;
        if (isNotEmpty(sortedMessages)) {
            Collections.sort(sortedMessages, getDateComparator());
            // Returns the first match after sorting, so when two messages share an id the newest
            // one wins.
            for (int i = 0; i < sortedMessages.size(); ++i) {
                InboxMessage sortedMessageAtIndex = (InboxMessage) sortedMessages.get(i);
                String sortedMessageId = sortedMessageAtIndex.getInboxMessageId();
                // Case is ignored, and a null messageId never matches because equalsIgnoreCase
                // returns false for null.
                if (sortedMessageId.equalsIgnoreCase(messageId)) {
                    sortedMessage = sortedMessageAtIndex;
                    break;
                }
            }
        }
        return sortedMessage;
    }

    /**
     * Method for finding a message.
     *
     * @param messages list of messages to find in
     * @param messageId to search
     */
    public static InboxMessage findMessage(List messages, String messageId) {
        InboxMessage message = null;
        if (isNotEmpty(messages)) {
            Iterator iterator = messages.iterator();
            while (iterator.hasNext()) {
                InboxMessage aMessage = (InboxMessage) iterator.next();
                // Matches on the content id, not the inbox message id used by findSortedMessage,
                // and keeps the list order.
                if (aMessage.getRichContentId().equalsIgnoreCase(messageId)) {
                    message = aMessage;
                    break;
                }
            }
        }
        return message;
    }

    /**
     * Method for getting the current timestamp.
     *
     * @return the current timestamp: yyyy-MM-dd'T'HH:mm:ss.SSSZ
     */
    public static String getCurrentTimestamp() {
        // A new SimpleDateFormat is built per call because a shared instance is not thread-safe. Z
        // writes the offset as "+0100", not "+01:00".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        return dateFormat.format(new Date());
    }

    /**
     * Method for parsing a timestamp.
     *
     * @param timestamp to parse, in the format yyyy-MM-dd'T'HH:mm:ss.SSSZ
     * @return the parsed calendar, or null
     */
    public static Calendar parseTimestamp(String timestamp) {
        Calendar calendar = null;
        try {
            // Null or empty input skips parsing and returns null. A parse failure is logged below
            // and also returns null.
            if (hasText(timestamp)) {
                Date time = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).parse(timestamp);
                // The Calendar uses the device default time zone but holds the same instant as the
                // parsed text.
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time.getTime());
            }
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
        return calendar;
    }

    /**
     * Method for parsing a date.
     *
     * @param date to parse
     * @param pattern to consider
     * @return the date
     */
    public static Calendar parseDate(String date, String pattern) {
        Calendar calendar = null;
        try {
            // Both arguments must be non-empty, otherwise null is returned. An invalid pattern
            // throws from the constructor and is caught below.
            if (hasText(date) && hasText(pattern)) {
                Date time = (new SimpleDateFormat(pattern)).parse(date);
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time.getTime());
            }
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
        return calendar;
    }

    public static Comparator getDateComparator() {
        if (dateComparator == null) {
            // The arguments are swapped on purpose. Comparing object2's time to object1's sorts
            // the newest message first.
            dateComparator = new Comparator() {
                public int compare(Object object1, Object object2) {
                    Calendar timestamp1 = Utils.parseTimestamp(((InboxMessage) object2).getSendDate());
                    Calendar timestamp2 = Utils.parseTimestamp(((InboxMessage) object1).getSendDate());
                    if (timestamp1 == null || timestamp2 == null) {
                        return timestamp1 == null ? (timestamp2 == null ? 0 : -1) : 1;
                    }
                    return timestamp1.compareTo(timestamp2);
                }
            };
        }
        return dateComparator;
    }

    /**
     * Method for verifying if a calendar is in future.
     *
     * @param calendar to check
     * @return true is calendar is in future
     */
    public static boolean isInFuture(Calendar calendar) {
        // True only if the calendar is strictly after now. A null calendar counts as not in the
        // future.
        return calendar != null && Calendar.getInstance().before(calendar);
    }

    /**
     * Method for verifying if a collection is not empty.
     *
     * @param collection to verify
     * @return true if collection is not empty
     */
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * Method for verifying if a string is not empty.
     *
     * @param string to verify
     * @return true if string is not empty
     */
    public static boolean hasText(String string) {
        // True for any non-null string with at least one character. Whitespace alone counts as
        // text.
        return !TextUtils.isEmpty(string);
    }

    /**
     * Method for getting a JsonElement.
     *
     * @param message to search the JsonElement in
     * @param key to search
     * @return the JsonElement
     */
    public static JsonElement getJsonElement(InboxMessage message, String key) {
        JsonElement element = null;
        try {
            // A message without extended data ends in the catch below and yields null.
            if (message != null && !TextUtils.isEmpty(key)) {
                JsonObject extendedData = message.getContent();
                // Null when the key is absent. A JSON null value is returned as JsonNull, not
                // null.
                element = extendedData.get(key);
            }
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
        return element;
    }

    /**
     * Method for getting a string value.
     *
     * @param message to search the string value in
     * @param key to search
     * @return the string value.
     */
    public static String getStringValue(InboxMessage message, String key) {
        String stringValue = null;
        try {
            if (message != null && !TextUtils.isEmpty(key)) {
                JsonElement element = getJsonElement(message, key);
                if (element != null) {
                    // Numbers and booleans come back as their text. An object or JSON null throws,
                    // is caught below, and gives null.
                    stringValue = element.getAsString();
                }
            }
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
        return stringValue;
    }
}
