/*
 * Models a message reply: a result with id, type, title, text, icon, display duration and a list
 * of actions, each with a label, a URL and an action type. The type string also drives
 * getAccentColor, which maps it case-insensitively to one of four fixed strings.
 */
package it.vodafone.my190.model.net.message.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

import java.util.List;

public class MessageResponse extends BaseResponse {

    @SerializedName("result")
    private MessageResult result;

    public MessageResponse() {
    }

    public MessageResult getResult() {
        return result;
    }

    public class MessageResult {

        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;

        @SerializedName("title")
        private String title;

        @SerializedName("text")
        private String text;

        @SerializedName("icon")
        private String icon;

        /**
         * Declared as Integer rather than int, so an absent duration stays null instead of 0.
         */
        @SerializedName("duration")
        private Integer duration;

        /**
         * Stays null when the JSON has no actions, so callers must check for null before
         * iterating.
         */
        @SerializedName("actions")
        private List<MessageAction> actions = null;

        public MessageResult() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The type has no getter in this class; only getAccentColor reads it.
         */
        public void setType(String type) {
            this.type = type;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public List<MessageAction> getActions() {
            return actions;
        }

        /**
         * The type is matched ignoring case, so "negative" and "NEGATIVE" both give "#E60000". A
         * null type, or any other value such as "INFO", falls through to the same value as
         * POSITIVE.
         */
        public String getAccentColor() {

            if (null != type) {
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
            return "#B5BF24";
        }


        public class MessageAction {

            @SerializedName("label")
            private String label;

            /**
             * Read from the JSON key actionURL.
             */
            @SerializedName("actionURL")
            private String actionUrl;

            /**
             * Read from the JSON key type, which in this block belongs to the action and not to
             * the message.
             */
            @SerializedName("type")
            private String actionType;

            public String getLabel() {
                return label;
            }

            public String getActionUrl() {
                return actionUrl;
            }

            /** Same as getActionType (the sticky feed button layout reads it under this name). */
            public String getType() {
                return getActionType();
            }

            public String getActionType() {
                return actionType;
            }

        }

    }
}
