/*
 * Value object for one parsed deep link, with final fields, created only through DeepLinkBuilder
 * because the constructor is private. The builder collects values through setters, and build
 * passes them to that constructor. The query methods turn the raw authLevel string into
 * case-insensitive checks, linkType into comparisons with fixed numbers, and lineFilter into an
 * all-lines test that DeepLinkUseCase uses to decide whether line matching is needed. Creating a
 * builder clears DeepLinkGlobals, and setSection and setCampaign write into it, so that shared
 * state reflects the most recently created builder.
 */
package it.vodafone.my190.deeplinking;

import android.text.TextUtils;

public class DeepLink extends DeepLinkExt {

  /**
   * Matched case-insensitively against All, authenticated, enriched, logged and mfa. When it is
   * null or empty, hasAuthLevel is false and no level check matches.
   */
  private final String authLevel;
  private final String lineId;
  /**
   * Null counts as all lines, as does "all" in any letter case.
   */
  private final String lineFilter;
  private final String pathKey;
  private final String target;
  private final String title;
  private final String origin;
  private final String fallback;
  private final String referrer;
  private final String sourceTag;
  private final String category;
  private final String action;
  private final String extra;
  private final String dataPayload;
  private final boolean internal;
  private final boolean fromNotification;
  private final String extraUrl;
  private final String destination;
  private final String campaign;
  private final String section;
  /**
   * Zero when the builder never set it, which matches none of the isType checks.
   */
  private final int linkType;
  private final String source;
  private final String label;
  private final String redirect;
  private final String tag;
  private final String flowId;
  private final boolean optional;
  /**
   * Declared transient, so Java serialization leaves it out, and a deserialized copy holds null
   * here.
   */
  private final transient String transientState;

  /**
   * Parameter order differs from field order, and aDataPaylod comes before anExtra. Both are
   * strings, so a call that swaps them still compiles; build must keep exactly this order.
   */
  private DeepLink(
      final int aLinkType,
      final String aAuthLevel,
      final String aLineId,
      final String aLineFilter,
      final String aPathKey,
      final String aTarget,
      final String aSource,
      final String aLabel,
      final String aTitle,
      final String anOrigin,
      final String aFallback,
      final String aReferrer,
      final String aSourceTag,
      final String aCategory,
      final String anAction,
      final String aDataPaylod,
      final String anExtra,
      final boolean isInternal,
      final String aTransientState,
      final boolean fromNotification,
      final String extraUrl,
      final String destination,
      final String campaign,
      final String section,
      final String redirect,
      final String tag,
      final String flowId,
      final boolean optional) {
    this.authLevel = aAuthLevel;
    this.lineId = aLineId;
    this.lineFilter = aLineFilter;
    this.pathKey = aPathKey;
    this.target = aTarget;
    this.title = aTitle;
    this.origin = anOrigin;
    this.fallback = aFallback;
    this.referrer = aReferrer;
    this.sourceTag = aSourceTag;
    this.category = aCategory;
    this.action = anAction;
    this.extra = anExtra;
    this.dataPayload = aDataPaylod;
    this.internal = isInternal;
    this.transientState = aTransientState;
    this.fromNotification = fromNotification;
    this.extraUrl = extraUrl;
    this.destination = destination;
    this.campaign = campaign;
    this.section = section;
    this.linkType = aLinkType;
    this.source = aSource;
    this.label = aLabel;
    this.redirect = redirect;
    this.tag = tag;
    this.flowId = flowId;
    this.optional = optional;
  }

  public String getOrigin() {
    return origin;
  }

  /**
   * The literal comes first in equalsIgnoreCase, so a null authLevel returns false instead of
   * throwing; "ALL" and "all" also match.
   */
  public boolean isAllAuthLevel() {
    return "All".equalsIgnoreCase(authLevel);
  }

  public boolean isAuthenticated() {
    return "authenticated".equalsIgnoreCase(authLevel);
  }

  public boolean isEnriched() {
    return "enriched".equalsIgnoreCase(authLevel);
  }

  public boolean isLogged() {
    return "logged".equalsIgnoreCase(authLevel);
  }

  public boolean isMfa() {
    return "mfa".equalsIgnoreCase(authLevel);
  }

  /**
   * The isType checks compare linkType with fixed values 24, 33, 34, 36 and 47, so a link matches
   * at most one of them.
   */
  public boolean isTypeTwentyFour() {
    return 24 == linkType;
  }

  public boolean isTypeThirtyThree() {
    return 33 == linkType;
  }

  public boolean isInternal() {
    return internal;
  }

  public boolean isTypeFortySeven() {
    return 47 == linkType;
  }

  public boolean isTypeThirtyFour() {
    return 34 == linkType;
  }

  public boolean isTypeThirtySix() {
    return 36 == linkType;
  }

  public boolean isFromNotification() {
    return fromNotification;
  }

  /**
   * An empty string is neither null nor "all", so it returns false, and DeepLinkUseCase does not
   * skip line matching on this test alone.
   */
  public boolean isAllLineFilter() {
    return lineFilter == null || "all".equalsIgnoreCase(lineFilter);
  }

  public boolean hasAuthLevel() {
    // TextUtils.isEmpty treats null and "" alike. When this is false,
    // DeepLinkUseCase.handleDeepLink completes the link at once without any user checks.
    return !TextUtils.isEmpty(authLevel);
  }

  public String getTitle() {
    return title;
  }

  public String getTarget() {
    return target;
  }

  public String getSection() {
    return section;
  }

  public boolean optional() {
    // Set through the builder's setOptional and false unless set.
    return optional;
  }

  public String getReferrer() {
    return referrer;
  }

  public String getRedirect() {
    return redirect;
  }

  public String getAction() {
    return action;
  }

  /**
   * The link's "action" parameter: an intent action that the link starts (getAction is its push flow).
   */
  public String getSourceTag() {
    return sourceTag;
  }

  public String getCampaign() {
    return campaign;
  }

  public String getCategory() {
    return category;
  }

  public String getTag() {
    return tag;
  }

  public String getLineId() {
    return lineId;
  }

  public String getLineFilter() {
    return lineFilter;
  }

  public int getLinkType() {
    return linkType;
  }

  public String getSource() {
    return source;
  }

  public String getDestination() {
    return destination;
  }

  public String getLabel() {
    return label;
  }

  /**
   * The anchor the link was parsed from; it is the label.
   */
  public String getOriginalAnchor() {
    return label;
  }

  public String getDataPayload() {
    return dataPayload;
  }

  public String getPathKey() {
    return pathKey;
  }

  public String getExtra() {
    return extra;
  }

  public String getFlowId() {
    return flowId;
  }

  public String getFallback() {
    return fallback;
  }

  /**
   * Mutable collector of link values. Strings that are never set stay null, booleans stay false
   * and linkType stays 0.
   */
  public static class DeepLinkBuilder {

    private String authLevel;
    private boolean optional;
    private String lineId;
    private String lineFilter;
    private String pathKey;
    private String target;
    private String title;
    private int linkType;
    private String source;
    private String label;
    private String origin;
    private String referrer;
    private String fallback;
    private String sourceTag;
    private String category;
    private String action;
    private String extra;
    private String dataPayload;
    private boolean internal;
    private boolean fromNotification;
    private String transientState;
    private String extraUrl;
    private String destination;
    private String campaign;
    private String section;
    private String redirect;
    private String tag;
    private String flowId;
    /**
     * These two have no field in DeepLink itself; build applies them to the finished link through
     * setters it inherits.
     */
    private String pushChecker;
    private String messageId;

    public DeepLinkBuilder() {
      // Clearing here drops the source and anchor left by an earlier link, before setSection or
      // setCampaign can write new ones.
      DeepLinkGlobals.INSTANCE.clear();
    }

    public DeepLinkBuilder setTransientState(final String transientState) {
      this.transientState = transientState;
      return this;
    }

    public DeepLinkBuilder setFallback(final String fallback) {
      this.fallback = fallback;
      return this;
    }

    public DeepLinkBuilder setOrigin(final String origin) {
      this.origin = origin;
      return this;
    }

    /**
     * Each call creates a new DeepLink from the current values, so one builder can produce several
     * links. Setter calls after build do not change links already returned.
     */
    public DeepLink build() {
      DeepLink deepLink = new DeepLink(
          linkType,
          authLevel,
          lineId,
          lineFilter,
          pathKey,
          target,
          source,
          label,
          title,
          origin,
          fallback,
          referrer,
          sourceTag,
          category,
          action,
          dataPayload,
          extra,
          internal,
          transientState,
          fromNotification,
          extraUrl,
          destination,
          campaign,
          section,
          redirect,
          tag,
          flowId,
          optional);
      deepLink.setPushChecker(pushChecker);
      deepLink.setMessageId(messageId);
      return deepLink;
    }

    public DeepLinkBuilder setPushChecker(final String pushChecker) {
      this.pushChecker = pushChecker;
      return this;
    }

    public DeepLinkBuilder setMessageId(final String messageId) {
      this.messageId = messageId;
      return this;
    }

    public DeepLinkBuilder setAuthLevel(final String authLevel) {
      this.authLevel = authLevel;
      return this;
    }

    /**
     * setSourceTag, setRedirect, setSection, setCampaign and setTag return void, so they must be
     * separate statements and cannot sit inside a chain.
     */
    public void setSourceTag(final String tag) {
      this.sourceTag = tag;
    }

    public DeepLinkBuilder setTitle(final String title) {
      this.title = title;
      return this;
    }

    public DeepLinkBuilder setTarget(final String target) {
      this.target = target;
      return this;
    }

    public void setRedirect(final String redirect) {
      this.redirect = redirect;
    }

    public DeepLinkBuilder setOptional(final boolean optional) {
      this.optional = optional;
      return this;
    }

    public DeepLinkBuilder setReferrer(final String referrer) {
      this.referrer = referrer;
      return this;
    }

    public DeepLinkBuilder setExtraUrl(final String extraUrl) {
      this.extraUrl = extraUrl;
      return this;
    }

    public void setSection(final String section) {
      // The side effect on the globals happens when this setter runs, even if build is never
      // called; the section becomes the globals' source.
      this.section = section;
      DeepLinkGlobals.INSTANCE.setSource(section);
    }

    public DeepLinkBuilder setAction(final String action) {
      this.action = action;
      return this;
    }

    public void setCampaign(final String campaign) {
      this.campaign = campaign;
      // The campaign becomes the globals' anchor until the next builder is created and clears it.
      DeepLinkGlobals.INSTANCE.setAnchor(campaign);
    }

    public DeepLinkBuilder setCategory(final String category) {
      this.category = category;
      return this;
    }

    public DeepLinkBuilder setInternal(final boolean internal) {
      this.internal = internal;
      return this;
    }

    public void setTag(final String tag) {
      this.tag = tag;
    }

    public DeepLinkBuilder setLineId(final String lineId) {
      this.lineId = lineId;
      return this;
    }

    public DeepLinkBuilder setLineFilter(final String lineFilter) {
      this.lineFilter = lineFilter;
      return this;
    }

    public DeepLinkBuilder setLinkType(final int linkType) {
      // Picks which isType check the built link passes; for example, 24 makes isTypeTwentyFour
      // true.
      this.linkType = linkType;
      return this;
    }

    public DeepLinkBuilder setSource(final String source) {
      this.source = source;
      return this;
    }

    public DeepLinkBuilder setDestination(final String destination) {
      this.destination = destination;
      return this;
    }

    public DeepLinkBuilder setLabel(final String label) {
      this.label = label;
      return this;
    }

    public DeepLinkBuilder setDataPayload(final String dataPayload) {
      this.dataPayload = dataPayload;
      return this;
    }

    public DeepLinkBuilder setPathKey(final String pathKey) {
      this.pathKey = pathKey;
      return this;
    }

    public DeepLinkBuilder setExtra(final String extra) {
      this.extra = extra;
      return this;
    }

    public DeepLinkBuilder setFromNotification(final boolean fromNotification) {
      this.fromNotification = fromNotification;
      return this;
    }

    public DeepLinkBuilder setFlowId(final String flowId) {
      this.flowId = flowId;
      return this;
    }
  }
}
