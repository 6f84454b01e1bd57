/*
 * Gson model for the sticky-feed reply. The outer object inherits the base response fields and
 * wraps a single result, which carries a title, a text, a duration, an icon, an id, a type and a
 * list of actions. Besides plain accessors, the nested classes turn the type into a hex color
 * string and pick each action's type, falling back to "secondary" when the action has no URL.
 */
package it.vodafone.my190.stickyfeed.data.datasources.models;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

import java.util.List;

/**
 * Get Sticky Feed POJO
 */
public class StickyFeedResponse extends BaseResponseObject {
    /**
     * Filled by Gson from the "result" key; when the key is absent it stays null and getResult
     * returns null.
     */
    @SerializedName("result")
    private StickyFeed result;

    public StickyFeed getResult() {
        return result;
    }

    public class StickyFeed {
        /**
         * Starts null and is replaced only when the "actions" key is present, so getActions may
         * return null.
         */
        @SerializedName("actions")
        private List<StickyFeedAction> actions = null;
        /**
         * Boxed Integer, so an absent "duration" stays null instead of 0; callers that unbox it
         * must check first.
         */
        @SerializedName("duration")
        private Integer duration;
        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private String id;
        @SerializedName("text")
        private String text;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;

        public List getActions() {
            return actions;
        }

        /**
         * Return the color associated with the sticky feed type
         * @return the hex value for the sticky feed type color
         */
        public String getTypeColor() {
            // Matching ignores case, so "warning" and "Warning" both hit the WARNING branch; a
            // null type skips every check.
            if (type != null) {
                if (type.equalsIgnoreCase("POSITIVE")) {
                    return "#B5BF24";
                } else if (type.equalsIgnoreCase("NEGATIVE")) {
                    return "#E60000";
                } else if (type.equalsIgnoreCase("WARNING")) {
                    return "#FFD429";
                } else if (type.equalsIgnoreCase("NEUTRAL")) {
                    return "#FFFFFF";
                }
            }
            // Null and unrecognized types fall back to the same value as POSITIVE; for example,
            // type "INFO" returns "#B5BF24".
            return "#B5BF24";
        }

        public Integer getDuration() {
            return duration;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Setters exist for every field except icon and actions, so those two can only be set by
         * parsing.
         */
        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One entry of the actions list, read from the "actionURL", "label" and "type" keys.
         */
        public class StickyFeedAction {
            @SerializedName("actionURL")
            private String actionURL;
            @SerializedName("label")
            private String label;
            @SerializedName("type")
            private String type;

            public String getActionURL() {
                return actionURL;
            }

            public String getLabel() {
                return label;
            }

            /**
             * Return type if action url is present, "secondary" otherwise
             */
            public String getTypeOrSecondary() {
                // A null or empty URL yields "secondary" whatever the stored type is. For example,
                // type "primary" with actionURL "" returns "secondary". With a URL present, the
                // stored type is returned as is, even if it is null.
                if (actionURL != null && !actionURL.isEmpty()) {
                    return type;
                }

                return "secondary";
            }
        }
    }
}
