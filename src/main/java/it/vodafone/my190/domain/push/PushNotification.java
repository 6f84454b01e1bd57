/*
 * Holds one parsed push: its type and target line, display texts, an action label and URL,
 * numbered extra strings, a numeric code and a few flags. Instances come only from Builder, since
 * the constructor is private; build copies the builder's fields through the constructor and then
 * sets icmp. The type and scope checks compare fixed words without regard to case, so a null type
 * or scope makes every such check false. PushHandler reads the type, scope, source name, title and
 * extraFifteen to route the push and decide on stats.
 */
package it.vodafone.my190.domain.push;

import android.text.TextUtils;

public class PushNotification
{
    /**
     * Defaults to 0 when the builder never sets it; only the isCodeNN checks read it here.
     */
    private final int code;
    private final String type;
    private final String sourceName;
    private final String scope;
    private final String channel;
    private final String title;
    private final String subtitle;
    private final String body;
    private final String extraFourteen;
    private final String extraTwo;
    private final String extraFifteen;
    private final String actionLabel;
    private final String actionUrl;
    private final String extraOne;
    private final String extraThree;
    private final String extraSix;
    private final String extraFive;
    private final String extraSeven;
    private final String extraEight;
    private final String extraFour;
    private final String extraNine;
    private final String extraTen;
    private final String extraEleven;
    private final String extraTwelve;
    private final String extraThirteen;
    private final boolean dismissable;
    private final boolean persistent;
    /**
     * Marked transient, so Java serialization leaves it out of the stored form.
     */
    private final transient String transientPayload;

    private final boolean ready = false;


    /**
     * Parameters follow neither field order nor setter order: extraEight comes before extraSeven
     * and dismissable sits between extraSeven and transientPayload, so arguments must match this
     * exact list.
     */
    private PushNotification(int code, String type, String sourceName, String scope, String channel, String title, String subtitle, String body, String extraFourteen, String extraFifteen,
            String actionLabel, String actionUrl, String extraOne, String extraTwo, String extraThree, String extraFour, String extraFive, String extraSix, String extraEight, String extraSeven,
            boolean dismissable, String transientPayload, String extraNine, String extraTen, boolean persistent, String extraEleven, String extraTwelve, String extraThirteen)
    {
        this.type = type;
        this.sourceName = sourceName;
        this.scope = scope;
        this.channel = channel;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;

        this.actionLabel = actionLabel;
        this.actionUrl = actionUrl;

        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
        this.extraSix = extraSix;
        this.extraSeven = extraSeven;
        this.extraEight = extraEight;

        this.dismissable = dismissable;
        this.transientPayload = transientPayload;

        this.extraNine = extraNine;
        this.extraTen = extraTen;

        this.persistent = persistent;
        this.extraEleven = extraEleven;
        this.extraTwelve = extraTwelve;
        this.extraThirteen = extraThirteen;

        this.code = code;
        this.extraFourteen = extraFourteen;
        this.extraFifteen = extraFifteen;
    }

    /**
     * "All", "ALL" and "all" all match; null gives false because equalsIgnoreCase returns false
     * for a null argument.
     */
    public boolean isAllType()
    {
        return "All".equalsIgnoreCase(type);
    }

    /**
     * null and "" count as no type; a type of only spaces counts as present and then matches none
     * of the named types.
     */
    public boolean hasType()
    {
        return !TextUtils.isEmpty(type);
    }

    /**
     * Exact word match ignoring case; this and the other type checks decide which route
     * PushHandler takes.
     */
    public boolean isAuthenticated()
    {
        return "authenticated".equalsIgnoreCase(type);
    }

    public boolean isEnriched()
    {
        return "enriched".equalsIgnoreCase(type);
    }

    public boolean isLogged()
    {
        return "logged".equalsIgnoreCase(type);
    }

    public boolean needsConfirmation()
    {
        return false;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public String getScope()
    {
        return scope;
    }

    /**
     * Checks scope, a field separate from type, so a push can have scope all while its type is not
     * All.
     */
    public boolean isScopeAll()
    {
        return "all".equalsIgnoreCase(scope);
    }

    public String getChannel()
    {
        return channel;
    }

    public int getCode()
    {
        return code;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getBody()
    {
        return body;
    }

    public String getExtraFourteen()
    {
        return extraFourteen;
    }

    public String getExtraTwo()
    {
        return extraTwo;
    }

    public String getExtraOne()
    {
        return extraOne;
    }

    public String getActionUrl()
    {
        return actionUrl;
    }

    public String getExtraFifteen()
    {
        return extraFifteen;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Exact match on the numeric code; a builder that never calls setCode yields 0, which matches
     * none of these checks.
     */
    public boolean isCode24()
    {
        return 24 == code;
    }

    public boolean isCode36()
    {
        return 36 == code;
    }

    public boolean isCode33()
    {
        return 33 == code;
    }

    public boolean isCode34()
    {
        return 34 == code;
    }

    public boolean isCode25()
    {
        return 25 == code;
    }

    public String getActionLabel()
    {
        return actionLabel;
    }

    public String getExtraFive()
    {
        return extraFive;
    }

    public String getExtraSix()
    {
        return extraSix;
    }

    public String getExtraEight()
    {
        return extraEight;
    }

    public String getExtraSeven()
    {
        return extraSeven;
    }

    /**
     * Filled from Builder.setReady, the only setter that writes this value.
     */
    public boolean isDismissable() { return dismissable; }

    public String getExtraNine()
    {
        return extraNine;
    }

    public String getExtraTen()
    {
        return extraTen;
    }

    public boolean isPersistent()
    {
        return persistent;
    }

    public String getTransientPayload() {
        return transientPayload;
    }

    public String getExtraEleven() {
        return extraEleven;
    }

    public String getExtraTwelve() {
        return extraTwelve;
    }

    public String getExtraThirteen() {
        return extraThirteen;
    }

    /** Campaign code (icmp) of the deep link; null when absent. Set after building. */
    private String icmp;

    public String getIcmp() {
        return icmp;
    }

    /**
     * Unset fields stay null, 0 or false. Setters return the builder for chaining, except
     * setExtraThree and setExtraThirteen, which return void and must be called as separate
     * statements.
     */
    public static class Builder
    {
        private int code;
        private String type;
        private String sourceName;
        private String scope;
        private String channel;
        private String title;
        private String subtitle;
        private String body;
        private String extraFourteen;
        private String extraTwo;
        private String extraFifteen;
        private String actionLabel;
        private String actionUrl;
        private String extraOne;
        private String extraThree;
        private String extraSix;
        private String extraFive;
        private String extraSeven;
        private String extraEight;
        private String extraFour;
        private String extraNine;
        private String extraTen;
        private String extraEleven;
        private String extraTwelve;
        private String extraThirteen;
        private boolean dismissable;
        private boolean persistent;
        private String transientPayload;


        /**
         * Sets the value that the isCodeNN checks compare against.
         */
        public Builder setCode(int code)
        {
            this.code = code;
            return this;
        }


        /**
         * The type words checked are All, authenticated, enriched and logged, ignoring case; any
         * other non-empty value still counts as having a type.
         */
        public Builder setType(String type)
        {
            this.type = type;
            return this;
        }

        /**
         * An empty source name lets PushHandler deliver the push without a line check.
         */
        public Builder setSourceName(String sourceName)
        {
            this.sourceName = sourceName;
            return this;
        }

        /**
         * A scope of all, in any case, also makes PushHandler skip the line check.
         */
        public Builder setScope(String scope)
        {
            this.scope = scope;
            return this;
        }

        public Builder setChannel(String channel)
        {
            this.channel = channel;
            return this;
        }

        /**
         * A title of external, ignoring case, makes PushHandler post stats when extraFifteen is
         * non-empty.
         */
        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setBody(String body)
        {
            this.body = body;
            return this;
        }

        public Builder setActionLabel(String actionLabel)
        {
            this.actionLabel = actionLabel;
            return this;
        }

        public Builder setActionUrl(String actionUrl)
        {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setExtraOne(String extraOne)
        {
            this.extraOne = extraOne;
            return this;
        }

        public Builder setExtraTwo(String extraTwo)
        {
            this.extraTwo = extraTwo;
            return this;
        }

        /**
         * Returns void, so it cannot sit inside a setter chain.
         */
        public void setExtraThree(String extraThree) { this.extraThree = extraThree; }

        public Builder setExtraFour(String extraFour)
        {
            this.extraFour = extraFour;
            return this;
        }

        public Builder setExtraFive(String extraFive)
        {
            this.extraFive = extraFive;
            return this;
        }

        public Builder setExtraSix(String extraSix)
        {
            this.extraSix = extraSix;
            return this;
        }

        public Builder setExtraSeven(String extraSeven)
        {
            this.extraSeven = extraSeven;
            return this;
        }

        public Builder setExtraEight(String extraEight)
        {
            this.extraEight = extraEight;
            return this;
        }

        public Builder setExtraNine(String extraNine)
        {
            this.extraNine = extraNine;
            return this;
        }

        /**
         * Stores the dismissable flag that isDismissable returns.
         */
        public Builder setReady(boolean dismissable)
        {
            this.dismissable = dismissable;
            return this;
        }

        public Builder setExtraTen(String extraTen)
        {
            this.extraTen = extraTen;
            return this;
        }

        public Builder setExtraEleven(String extraEleven)
        {
            this.extraEleven = extraEleven;
            return this;
        }

        public Builder setExtraTwelve(String extraTwelve)
        {
            this.extraTwelve = extraTwelve;
            return this;
        }

        public Builder setPersistent(boolean persistent)
        {
            this.persistent = persistent;
            return this;
        }

        /**
         * Returns void, like setExtraThree.
         */
        public void setExtraThirteen(String extraThirteen) {
            this.extraThirteen = extraThirteen;
        }

        public Builder setTransientPayload(String transientPayload) {
            this.transientPayload = transientPayload;
            return this;
        }

        public Builder setExtraFourteen(String extraFourteen)
        {
            this.extraFourteen = extraFourteen;
            return this;
        }

        /**
         * PushHandler sends this value as the id in its stats request.
         */
        public Builder setExtraFifteen(String extraFifteen)
        {
            this.extraFifteen = extraFifteen;
            return this;
        }

        /**
         * Not passed to the constructor; build assigns it afterwards.
         */
        private String icmp;

        /** The deep link's campaign code (icmp query parameter). */
        public Builder setIcmp(String icmp)
        {
            this.icmp = icmp;
            return this;
        }

        /**
         * Each call makes a new notification from the builder's current values, so one builder can
         * produce several, with later changes applied only to later builds.
         */
        public PushNotification build()
        {
            PushNotification notification = new PushNotification(code, type, sourceName, scope, channel, title, subtitle, body, extraFourteen, extraFifteen, actionLabel, actionUrl, extraOne,
                    extraTwo, extraThree, extraFour, extraFive, extraSix, extraEight, extraSeven, dismissable, transientPayload, extraNine, extraTen,
                    persistent, extraEleven, extraTwelve, extraThirteen);
            // Assigned after construction because the constructor takes no icmp argument; Builder
            // is nested, so it can write the private field.
            notification.icmp = icmp;
            return notification;
        }

    }
}
