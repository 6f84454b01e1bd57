/*
 * Defines a tree of protocol-buffer messages for a batch of client beacons. ClientBeaconBatch
 * holds batch-wide strings, a location, a SessionInfo and two repeated record lists, and each
 * record type nests further messages for timers, network requests, custom values, launches and
 * errors with their events and stack frames. Every message has public final fields tagged with
 * @ProtoField and is made only through its nested Builder, whose build() hands the builder to a
 * private constructor that copies each field once. A Builder(message) constructor goes the other
 * way, so an existing message can be edited and rebuilt as a new instance. In each class equals
 * and hashCode visit the same fields, hashCode caches its result in the inherited hashCode field,
 * and the enums map each constant to a fixed wire number through getValue.
 */
package com.dalnonex.mpulse.android.collection;

import okio.ByteString;
import com.dalnonex.thirdparty.wire.Message;
import com.dalnonex.thirdparty.wire.ProtoEnum;
import com.dalnonex.thirdparty.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Root message of the tree. Besides the per-batch strings it carries two separate repeated lists:
 * records holds ClientBeaconBatchRecord entries, whose beacon_type is a free string, and
 * beacon_records holds ClientBeaconRecord entries, whose beacon_type is the BeaconType enum.
 * Nothing in this class requires either list to be non-empty, or one list to be used instead of
 * the other.
 */
public final class ClientBeaconBatch extends Message {

  /**
   * The constructor copies builder fields as they are and never reads these constants, so a string
   * field that was never set stays null in the built message rather than taking its default.
   */
  public static final String DEFAULT_BOOMERANG_VERSION = "";
  public static final String DEFAULT_DOMAIN            = "";
  public static final String DEFAULT_API_KEY           = "";
  public static final String DEFAULT_DEVICE            = "";
  public static final String DEFAULT_MANUFACTURER      = "";
  public static final String DEFAULT_TYPE              = "";
  public static final String DEFAULT_OS                = "";
  public static final String DEFAULT_ISP               = "";
  public static final String DEFAULT_CONNECTION_TYPE   = "";
  public static final String DEFAULT_SITE_VERSION      = "";

  /**
   * Because latitude and longitude are boxed Float, null (never set) and 0.0f are different states
   * in a built message. Both add 0 to the hash, since Float.hashCode(0.0f) is 0, so only equals
   * tells them apart.
   */
  public static final Float DEFAULT_LATITUDE  = 0.0f;
  public static final Float DEFAULT_LONGITUDE = 0.0f;

  /**
   * Collections.emptyList() returns one shared immutable list, so these defaults can be handed out
   * without copying; calling add on them throws UnsupportedOperationException.
   */
  public static final List<ClientBeaconBatchRecord> DEFAULT_RECORDS        = Collections.emptyList();
  public static final List<ClientBeaconRecord>      DEFAULT_BEACON_RECORDS = Collections.emptyList();

  /**
   * Each tag is the protobuf field number written on the wire. Keep every tag unique within the
   * class and never reuse or renumber one, or data encoded with the old numbering is read into the
   * wrong field; renaming the Java field alone does not change the binary encoding.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String  boomerang_version;
  @ProtoField(tag = 2, type = Message.Datatype.STRING) public final String  domain;
  @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String  api_key;
  @ProtoField(tag = 4, type = Message.Datatype.STRING) public final String  device;
  @ProtoField(tag = 5, type = Message.Datatype.STRING) public final String  manufacturer;
  @ProtoField(tag = 6, type = Message.Datatype.STRING) public final String  type;
  @ProtoField(tag = 7, type = Message.Datatype.STRING) public final String  os;
  @ProtoField(tag = 8, type = Message.Datatype.STRING) public final String  isp;
  @ProtoField(tag = 9, type = Message.Datatype.STRING) public final String  connection_type;
  @ProtoField(tag = 10, type = Message.Datatype.STRING) public final String site_version;

  /**
   * FLOAT is the 32-bit protobuf type, matching Java Float, so latitude and longitude keep only
   * about seven significant decimal digits.
   */
  @ProtoField(tag = 11, type = Message.Datatype.FLOAT) public final Float     latitude;
  @ProtoField(tag = 12, type = Message.Datatype.FLOAT) public final Float     longitude;
  /**
   * Message-typed fields such as session, records and beacon_records carry no Datatype in their
   * annotation, while every scalar field in this file names one.
   */
  @ProtoField(tag = 13) public final SessionInfo session;
  /**
   * REPEATED makes the field a list; each element is written as its own occurrence of tag 14.
   */
  @ProtoField(tag = 14, label = Message.Label.REPEATED) public final List<ClientBeaconBatchRecord> records;
  @ProtoField(tag = 15, label = Message.Label.REPEATED) public final List<ClientBeaconRecord> beacon_records;

  /**
   * Private, so Builder.build() is the only way to create an instance. super(builder) must run
   * first, as Java requires; each final field then captures the builder's value at this moment, so
   * reassigning builder fields after build() leaves this message unchanged and lets the builder be
   * reused.
   */
  private ClientBeaconBatch(Builder builder) {
    super(builder);
    this.boomerang_version = builder.boomerang_version;
    this.domain = builder.domain;
    this.api_key = builder.api_key;
    this.device = builder.device;
    this.manufacturer = builder.manufacturer;
    this.type = builder.type;
    this.os = builder.os;
    this.isp = builder.isp;
    this.connection_type = builder.connection_type;
    this.site_version = builder.site_version;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.session = builder.session;
    // Only the two list fields go through immutableCopyOf; every other field, including the nested
    // SessionInfo, is stored as the same reference the builder held.
    this.records = immutableCopyOf(builder.records);
    this.beacon_records = immutableCopyOf(builder.beacon_records);
  }

  /**
   * Returns true at once for the same instance, and instanceof rejects null and every other type.
   * The fifteen fields are then compared in declaration order with the inherited two-argument
   * equals, and && stops at the first difference. A field added to the class belongs here and in
   * hashCode together, or the two methods disagree.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientBeaconBatch)) return false;
    ClientBeaconBatch o = (ClientBeaconBatch) other;
    return equals(boomerang_version, o.boomerang_version)
        && equals(domain, o.domain)
        && equals(api_key, o.api_key)
        && equals(device, o.device)
        && equals(manufacturer, o.manufacturer)
        && equals(type, o.type)
        && equals(os, o.os)
        && equals(isp, o.isp)
        && equals(connection_type, o.connection_type)
        && equals(site_version, o.site_version)
        && equals(latitude, o.latitude)
        && equals(longitude, o.longitude)
        && equals(session, o.session)
        && equals(records, o.records)
        && equals(beacon_records, o.beacon_records);
  }

  /**
   * The inherited hashCode field doubles as a cache, with 0 meaning not yet computed. All fields
   * are final, so a stored value stays valid as long as the nested messages' own hashes do not
   * change.
   */
  @Override public int hashCode() {
    int result = hashCode;
    // A message whose hash really is 0 never looks cached and is recomputed on every call; the
    // answer is still the same each time.
    if (result == 0) {
      result = boomerang_version != null ? boomerang_version.hashCode() : 0;
      // Each step multiplies the running value by 37 and adds the next field's hash. Int
      // arithmetic wraps silently on overflow, which only mixes the bits further and never throws.
      result = result * 37 + (domain != null ? domain.hashCode() : 0);
      result = result * 37 + (api_key != null ? api_key.hashCode() : 0);
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (manufacturer != null ? manufacturer.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (os != null ? os.hashCode() : 0);
      result = result * 37 + (isp != null ? isp.hashCode() : 0);
      result = result * 37 + (connection_type != null ? connection_type.hashCode() : 0);
      result = result * 37 + (site_version != null ? site_version.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (session != null ? session.hashCode() : 0);
      // A null list contributes 1 instead of the 0 used for other fields. With every field null,
      // the thirteen scalar and message fields leave result at 0, records makes it 0*37+1 = 1, and
      // beacon_records makes it 1*37+1 = 38.
      result = result * 37 + (records != null ? records.hashCode() : 1);
      result = result * 37 + (beacon_records != null ? beacon_records.hashCode() : 1);
      // result is built in a local variable and stored with a single int write, so another thread
      // reading the cache sees either 0 or the finished value, never a partial one.
      hashCode = result;
    }
    return result;
  }

  /**
   * Maps each beacon kind to the number written on the wire through getValue. Here the numbers run
   * 0 to 13 in declaration order and so equal ordinal(), but every other enum in this file starts
   * at 1. Encode with getValue rather than ordinal(), and give a new constant an unused number
   * instead of renumbering existing ones.
   */
  public enum BeaconType implements ProtoEnum {
    /**
     * PAGE_VIEW is the only constant numbered 0 in the file, and it is what
     * ClientBeaconRecord.DEFAULT_BEACON_TYPE names.
     */
    PAGE_VIEW(0),
    MANUAL(1),
    SPA(2),
    SPA_HARD(3),
    XHR(4),
    CLICK(5),
    API(6),
    API_NETWORK_REQUEST(7),
    API_CUSTOM_METRIC(8),
    API_CUSTOM_TIMER(9),
    APP_LAUNCH(10),
    APP_INACTIVE(11),
    APP_ERROR(12),
    BATCH(13);

    /**
     * Set once in the constructor, so getValue for a given constant always returns the same
     * number.
     */
    private final int value;

    BeaconType(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Mutable counterpart of ClientBeaconBatch. Its fields are public and can be assigned directly
   * or through the fluent setters, each of which returns this for chaining. build() can be called
   * any number of times, and each call produces a new message from the builder's current state.
   */
  public static final class Builder extends Message.Builder<ClientBeaconBatch> {

    /**
     * All builder fields start null; the outer DEFAULT_ constants are never copied in, so new
     * Builder().build() yields null scalars and whatever immutableCopyOf returns for the two null
     * lists.
     */
    public String  boomerang_version;
    public String  domain;
    public String  api_key;
    public String  device;
    public String  manufacturer;
    public String  type;
    public String  os;
    public String  isp;
    public String  connection_type;
    public String  site_version;

    public Float  latitude;
    public Float  longitude;
    public SessionInfo session;
    public List<ClientBeaconBatchRecord> records;
    public List<ClientBeaconRecord> beacon_records;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing message for copy-and-modify. super(message) runs before the
     * null check, as Java requires, and a null message then returns early, leaving every field
     * declared here null.
     */
    public Builder(ClientBeaconBatch message) {
      super(message);
      if (message == null) return;
      // Strings, Float values and the SessionInfo are shared by reference with the source message;
      // only the two lists go through copyOf.
      this.boomerang_version = message.boomerang_version;
      this.domain = message.domain;
      this.api_key = message.api_key;
      this.device = message.device;
      this.manufacturer = message.manufacturer;
      this.type = message.type;
      this.os = message.os;
      this.isp = message.isp;
      this.connection_type = message.connection_type;
      this.site_version = message.site_version;
      this.latitude = message.latitude;
      this.longitude = message.longitude;
      this.session = message.session;
      this.records = copyOf(message.records);
      this.beacon_records = copyOf(message.beacon_records);
    }

    /**
     * Setters assign without any check; passing null clears a value set earlier.
     */
    public Builder boomerang_version(String boomerang_version) {
      this.boomerang_version = boomerang_version;
      return this;
    }

    public Builder domain(String domain) {
      this.domain = domain;
      return this;
    }

    public Builder api_key(String api_key) {
      this.api_key = api_key;
      return this;
    }

    public Builder device(String device) {
      this.device = device;
      return this;
    }

    public Builder manufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder os(String os) {
      this.os = os;
      return this;
    }

    public Builder isp(String isp) {
      this.isp = isp;
      return this;
    }

    public Builder connection_type(String connection_type) {
      this.connection_type = connection_type;
      return this;
    }

    public Builder site_version(String site_version) {
      this.site_version = site_version;
      return this;
    }

    /**
     * No range check is applied, so any Float, NaN included, reaches the built message unchanged.
     */
    public Builder latitude(Float latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Float longitude) {
      this.longitude = longitude;
      return this;
    }

    /**
     * Stores the SessionInfo reference itself, so the builder and every batch built from it share
     * that object.
     */
    public Builder session(SessionInfo session) {
      this.session = session;
      return this;
    }

    /**
     * Unlike the scalar setters, this one passes the list through checkForNulls before storing it;
     * assigning the public records field directly skips that call.
     */
    public Builder records(List<ClientBeaconBatchRecord> records) {
      this.records = checkForNulls(records);
      return this;
    }

    public Builder beacon_records(List<ClientBeaconRecord> beacon_records) {
      this.beacon_records = checkForNulls(beacon_records);
      return this;
    }

    /**
     * Passes the builder itself to the private constructor, which reads every field at that
     * moment.
     */
    @Override
    public ClientBeaconBatch build() {
      return new ClientBeaconBatch(this);
    }
  }

  /**
   * Meta-data about the current user session.
   *
   * |Field                           |Type         |Description                                          |
   * |--------------------------------|-------------|-----------------------------------------------------|
   * |id                              | String      | Unique ID for the Session                           |
   * |start_time                      | Long        | Time when the Session started                       |
   * |end_time                        | Long        | Time when the Session ended                         |
   * |network_request_count_total     | Integer     | Number of network requests within the Session       |
   * |network_request_duration_total  | Long        | Sum of the network request durations in the Session |
   */
  public static final class SessionInfo extends Message {

    /**
     * As in the outer class, the constructor never applies these defaults, so an unset id or
     * counter stays null.
     */
    public static final String DEFAULT_ID = "";
    public static final Long   DEFAULT_START_TIME = 0L;
    public static final Long DEFAULT_END_TIME = 0L;
    public static final Integer DEFAULT_NETWORK_REQUEST_COUNT_TOTAL = 0;
    public static final Long DEFAULT_NETWORK_REQUEST_DURATION_TOTAL = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String id;
    /**
     * INT64 holds the full Java long range. The times are stored exactly as given, with no check
     * that end_time is at or after start_time.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64) public final Long start_time;
    @ProtoField(tag = 3, type = Message.Datatype.INT64) public final Long end_time;
    /**
     * The count is INT32 while the duration total beside it is INT64, so the duration total can
     * exceed Integer.MAX_VALUE but the count cannot.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32) public final Integer network_request_count_total;
    @ProtoField(tag = 5, type = Message.Datatype.INT64) public final Long    network_request_duration_total;

    /**
     * Copies the five builder values into final fields; nothing is derived or validated.
     */
    private SessionInfo(Builder builder) {
      super(builder);
      this.id = builder.id;
      this.start_time = builder.start_time;
      this.end_time = builder.end_time;
      this.network_request_count_total = builder.network_request_count_total;
      this.network_request_duration_total = builder.network_request_duration_total;
    }

    /**
     * Compares the five fields in declaration order and stops at the first difference; keep it in
     * step with hashCode.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SessionInfo)) return false;
      SessionInfo o = (SessionInfo) other;
      return equals(id, o.id)
          && equals(start_time, o.start_time)
          && equals(end_time, o.end_time)
          && equals(network_request_count_total, o.network_request_count_total)
          && equals(network_request_duration_total, o.network_request_duration_total);
    }

    /**
     * Worked example: with id null, start_time 5L and the rest null, result goes 0, then 0*37+5 =
     * 5 (Long.hashCode(5L) is 5), then 185, 6845 and 253265. With every field null the result is
     * 0, which the cache treats as empty, so that case is recomputed on each call.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = id != null ? id.hashCode() : 0;
        result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
        result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
        result = result * 37 + (network_request_count_total != null ? network_request_count_total.hashCode() : 0);
        result = result * 37 + (network_request_duration_total != null ? network_request_duration_total.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable builder for SessionInfo; all five fields start null, and any of them may be left
     * unset before build().
     */
    public static final class Builder extends Message.Builder<SessionInfo> {

      public String id;
      public Long start_time;
      public Long end_time;
      public Integer network_request_count_total;
      public Long network_request_duration_total;

      public Builder() {
      }

      /**
       * Copy-and-modify constructor; after super(message) runs, a null message returns early with
       * every field still null.
       */
      public Builder(SessionInfo message) {
        super(message);
        if (message == null) return;
        this.id = message.id;
        this.start_time = message.start_time;
        this.end_time = message.end_time;
        this.network_request_count_total = message.network_request_count_total;
        this.network_request_duration_total = message.network_request_duration_total;
      }

      /**
       * Like every setter here, it assigns without validation and returns this so calls can be
       * chained.
       */
      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder start_time(Long start_time) {
        this.start_time = start_time;
        return this;
      }

      /**
       * No comparison with start_time is made when end_time is set.
       */
      public Builder end_time(Long end_time) {
        this.end_time = end_time;
        return this;
      }

      /**
       * Plain assignment: nothing here increments the count, and the caller supplies the running
       * total.
       */
      public Builder network_request_count_total(Integer network_request_count_total) {
        this.network_request_count_total = network_request_count_total;
        return this;
      }

      public Builder network_request_duration_total(Long network_request_duration_total) {
        this.network_request_duration_total = network_request_duration_total;
        return this;
      }

      /**
       * Each call yields a new SessionInfo from the builder's current values.
       */
      @Override
      public SessionInfo build() {
        return new SessionInfo(this);
      }
    }
  }

  /**
   * A record of a user's activity, sent inside a batch.
   *
   * |Field                  | Type           |Description                                                  |
   * |-----------------------|----------------|-------------------------------------------------------------|
   * |page_group             | String         | Label used to group beacons                                 |
   * |ab_test                | String         | Optional A/B test name                                      |
   * |url                    | String         | URL of the destination                                      |
   * |network_error_code     | Integer        | Network error code                                          |
   * |timestamp              | Long           | Time when the record was created                            |
   * |network_timers         | NetworkTimers  | Timers of the network request phases                        |
   * |custom_timers          | TimerData []   | Custom timers                                               |
   * |custom_metrics         | Long []        | Custom metrics                                              |
   * |beacon_total           | Integer        | Total number of beacons in the session                      |
   * |crashes_total          | Integer        | Total number of crashes in the session                      |
   * |installs_total         | Integer        | Total number of installs in the session                     |
   * |custom_dimensions      | String []      | Developer defined custom dimensions                         |
   * |beacon_type            | String         | Type of the beacon                                          |
   */
  public static final class ClientBeaconBatchRecord extends Message {

    /**
     * The constructor never applies these defaults; unset fields stay null.
     */
    public static final String DEFAULT_PAGE_GROUP = "";
    public static final String DEFAULT_AB_TEST = "";
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_BEACON_TYPE = "";
    public static final Integer DEFAULT_NETWORK_ERROR_CODE = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;

    /**
     * Shared empty immutable lists; the record's own list fields come from immutableCopyOf, not
     * from these constants.
     */
    public static final List<TimerData> DEFAULT_CUSTOM_TIMERS = Collections.emptyList();
    public static final List<Long> DEFAULT_CUSTOM_METRICS = Collections.emptyList();

    public static final Integer DEFAULT_BEACON_TOTAL = 0;
    public static final Integer DEFAULT_CRASHES_TOTAL = 0;
    public static final Integer DEFAULT_INSTALLS_TOTAL = 0;

    public static final List<String> DEFAULT_CUSTOM_DIMENSIONS = Collections.emptyList();

    /**
     * Tags 1 to 13 are this record's wire field numbers; keep them unique and unchanged so earlier
     * encodings still decode into the same fields.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String page_group;
    @ProtoField(tag = 2, type = Message.Datatype.STRING) public final String ab_test;
    @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String url;
    @ProtoField(tag = 4, type = Message.Datatype.INT32) public final Integer network_error_code;
    @ProtoField(tag = 5, type = Message.Datatype.INT64) public final Long  timestamp;
    /**
     * Nested message field that stays null when the builder never set it.
     */
    @ProtoField(tag = 6) public final NetworkTimers network_timers;
    @ProtoField(tag = 7, label = Message.Label.REPEATED) public final List<TimerData> custom_timers;
    /**
     * A repeated scalar field: unlike the repeated message fields it names its element type,
     * INT64, so each element must be a Long.
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REPEATED) public final List<Long> custom_metrics;

    /**
     * Three INT32 counters stored exactly as given; nothing here increments or cross-checks them.
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT32) public final Integer beacon_total;
    @ProtoField(tag = 10, type = Message.Datatype.INT32) public final Integer crashes_total;
    @ProtoField(tag = 11, type = Message.Datatype.INT32) public final Integer installs_total;
    @ProtoField(tag = 12, type = Message.Datatype.STRING, label = Message.Label.REPEATED) public final List<String> custom_dimensions;
    /**
     * beacon_type is a plain STRING here, whereas ClientBeaconRecord uses the BeaconType enum;
     * nothing here checks the string against that enum's constants.
     */
    @ProtoField(tag = 13, type = Message.Datatype.STRING) public final String beacon_type;

    /**
     * The three lists go through immutableCopyOf; the nested NetworkTimers and every scalar keep
     * the builder's reference.
     */
    private ClientBeaconBatchRecord(Builder builder) {
      super(builder);
      this.page_group = builder.page_group;
      this.ab_test = builder.ab_test;
      this.url = builder.url;
      this.network_error_code = builder.network_error_code;
      this.timestamp = builder.timestamp;
      this.network_timers = builder.network_timers;
      this.custom_timers = immutableCopyOf(builder.custom_timers);
      this.custom_metrics = immutableCopyOf(builder.custom_metrics);
      this.beacon_total = builder.beacon_total;
      this.crashes_total = builder.crashes_total;
      this.installs_total = builder.installs_total;
      this.custom_dimensions = immutableCopyOf(builder.custom_dimensions);
      this.beacon_type = builder.beacon_type;
    }

    /**
     * Compares all thirteen fields in declaration order, stopping at the first difference; must
     * stay in step with hashCode below.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ClientBeaconBatchRecord)) return false;
      ClientBeaconBatchRecord o = (ClientBeaconBatchRecord) other;
      return equals(page_group, o.page_group)
          && equals(ab_test, o.ab_test)
          && equals(url, o.url)
          && equals(network_error_code, o.network_error_code)
          && equals(timestamp, o.timestamp)
          && equals(network_timers, o.network_timers)
          && equals(custom_timers, o.custom_timers)
          && equals(custom_metrics, o.custom_metrics)
          && equals(beacon_total, o.beacon_total)
          && equals(crashes_total, o.crashes_total)
          && equals(installs_total, o.installs_total)
          && equals(custom_dimensions, o.custom_dimensions)
          && equals(beacon_type, o.beacon_type);
    }

    /**
     * The three list fields add 1 when null and the rest add 0. With everything null the chain
     * runs 0, then 1 and 38 for the first two lists, 1406, 52022 and 1924814 for the counters,
     * 71218119 for custom_dimensions, and 71218119*37 = 2635070403 for beacon_type, which wraps to
     * -1659896893 as an int.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = page_group != null ? page_group.hashCode() : 0;
        result = result * 37 + (ab_test != null ? ab_test.hashCode() : 0);
        result = result * 37 + (url != null ? url.hashCode() : 0);
        result = result * 37 + (network_error_code != null ? network_error_code.hashCode() : 0);
        result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
        result = result * 37 + (network_timers != null ? network_timers.hashCode() : 0);
        result = result * 37 + (custom_timers != null ? custom_timers.hashCode() : 1);
        result = result * 37 + (custom_metrics != null ? custom_metrics.hashCode() : 1);
        result = result * 37 + (beacon_total != null ? beacon_total.hashCode() : 0);
        result = result * 37 + (crashes_total != null ? crashes_total.hashCode() : 0);
        result = result * 37 + (installs_total != null ? installs_total.hashCode() : 0);
        result = result * 37 + (custom_dimensions != null ? custom_dimensions.hashCode() : 1);
        result = result * 37 + (beacon_type != null ? beacon_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable builder for a record; every field starts null.
     */
    public static final class Builder extends Message.Builder<ClientBeaconBatchRecord> {

      public String page_group;
      public String ab_test;
      public String url;
      public Integer network_error_code;
      public Long timestamp;
      public NetworkTimers network_timers;
      public List<TimerData> custom_timers;
      public List<Long> custom_metrics;

      public Integer beacon_total;
      public Integer crashes_total;
      public Integer installs_total;
      public List<String> custom_dimensions;
      public String beacon_type;

      public Builder() {
      }

      /**
       * Copy-and-modify constructor: the three lists go through copyOf, while the NetworkTimers
       * reference and the scalars are shared with the source.
       */
      public Builder(ClientBeaconBatchRecord message) {
        super(message);
        if (message == null) return;
        this.page_group = message.page_group;
        this.ab_test = message.ab_test;
        this.url = message.url;
        this.network_error_code = message.network_error_code;
        this.timestamp = message.timestamp;
        this.network_timers = message.network_timers;
        this.custom_timers = copyOf(message.custom_timers);
        this.custom_metrics = copyOf(message.custom_metrics);
        this.beacon_total = message.beacon_total;
        this.crashes_total = message.crashes_total;
        this.installs_total = message.installs_total;
        this.custom_dimensions = copyOf(message.custom_dimensions);
        this.beacon_type = message.beacon_type;
      }

      public Builder page_group(String page_group) {
        this.page_group = page_group;
        return this;
      }

      public Builder ab_test(String ab_test) {
        this.ab_test = ab_test;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder network_error_code(Integer network_error_code) {
        this.network_error_code = network_error_code;
        return this;
      }

      public Builder timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      /**
       * Stores the NetworkTimers reference as given; its six timers are not inspected.
       */
      public Builder network_timers(NetworkTimers network_timers) {
        this.network_timers = network_timers;
        return this;
      }

      /**
       * The list passes through checkForNulls before it is stored; direct assignment to the public
       * field skips that step.
       */
      public Builder custom_timers(List<TimerData> custom_timers) {
        this.custom_timers = checkForNulls(custom_timers);
        return this;
      }

      public Builder custom_metrics(List<Long> custom_metrics) {
        this.custom_metrics = checkForNulls(custom_metrics);
        return this;
      }

      public Builder beacon_total(Integer beacon_total) {
        this.beacon_total = beacon_total;
        return this;
      }

      public Builder crashes_total(Integer crashes_total) {
        this.crashes_total = crashes_total;
        return this;
      }

      public Builder installs_total(Integer installs_total) {
        this.installs_total = installs_total;
        return this;
      }

      public Builder custom_dimensions(List<String> custom_dimensions) {
        this.custom_dimensions = checkForNulls(custom_dimensions);
        return this;
      }

      /**
       * Any string is accepted, including one that matches no BeaconType constant.
       */
      public Builder beacon_type(String beacon_type) {
        this.beacon_type = beacon_type;
        return this;
      }

      /**
       * Builds a new record from the current builder state; the builder stays usable afterwards.
       */
      @Override
      public ClientBeaconBatchRecord build() {
        return new ClientBeaconBatchRecord(this);
      }
    }

    /**
     * Timers of the phases of a network request.
     *
     * |Field                     |Type          |Description
     * |--------------------------|--------------|---------------------------------------------------------|
     * |request_duration_timer    | TimerData    | The duration timer of a request.                        |
     * |dns_timer                 | TimerData    | The DNS resolution time of a request.                   |
     * |tcp_timer                 | TimerData    | The TCP connection time of a request.                   |
     * |ssl_timer                 | TimerData    | The SSL connection time of a request.                   |
     * |time_to_first_byte_timer  | TimerData    | The time to first byte of a request.                    |
     * |time_to_last_byte_timer   | TimerData    | The time to last byte of a request.                     |
     */
    public static final class NetworkTimers extends Message {

      /**
       * Six nested TimerData messages with no DEFAULT_ constants, so an unset timer is simply
       * null; tags 1 to 6 fix their wire positions.
       */
      @ProtoField(tag = 1) public final TimerData request_duration_timer;
      @ProtoField(tag = 2) public final TimerData dns_timer;
      @ProtoField(tag = 3) public final TimerData tcp_timer;
      @ProtoField(tag = 4) public final TimerData ssl_timer;
      @ProtoField(tag = 5) public final TimerData time_to_first_byte_timer;
      @ProtoField(tag = 6) public final TimerData time_to_last_byte_timer;

      /**
       * Copies the six references; none of the timers is required.
       */
      private NetworkTimers(Builder builder) {
        super(builder);
        this.request_duration_timer = builder.request_duration_timer;
        this.dns_timer = builder.dns_timer;
        this.tcp_timer = builder.tcp_timer;
        this.ssl_timer = builder.ssl_timer;
        this.time_to_first_byte_timer = builder.time_to_first_byte_timer;
        this.time_to_last_byte_timer = builder.time_to_last_byte_timer;
      }

      /**
       * Compares the six timers in declaration order and stops at the first one that differs.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NetworkTimers)) return false;
        NetworkTimers o = (NetworkTimers) other;
        return equals(request_duration_timer, o.request_duration_timer)
            && equals(dns_timer, o.dns_timer)
            && equals(tcp_timer, o.tcp_timer)
            && equals(ssl_timer, o.ssl_timer)
            && equals(time_to_first_byte_timer, o.time_to_first_byte_timer)
            && equals(time_to_last_byte_timer, o.time_to_last_byte_timer);
      }

      /**
       * Each non-null timer contributes its own TimerData.hashCode, which reuses that timer's
       * cached hash where it has one.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = request_duration_timer != null ? request_duration_timer.hashCode() : 0;
          result = result * 37 + (dns_timer != null ? dns_timer.hashCode() : 0);
          result = result * 37 + (tcp_timer != null ? tcp_timer.hashCode() : 0);
          result = result * 37 + (ssl_timer != null ? ssl_timer.hashCode() : 0);
          result = result * 37 + (time_to_first_byte_timer != null ? time_to_first_byte_timer.hashCode() : 0);
          result = result * 37 + (time_to_last_byte_timer != null ? time_to_last_byte_timer.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for the six timers; any of them may be left null.
       */
      public static final class Builder extends Message.Builder<NetworkTimers> {

        public TimerData request_duration_timer;
        public TimerData dns_timer;
        public TimerData tcp_timer;
        public TimerData ssl_timer;
        public TimerData time_to_first_byte_timer;
        public TimerData time_to_last_byte_timer;

        public Builder() {
        }

        /**
         * The TimerData references are shared with the source message, not rebuilt.
         */
        public Builder(NetworkTimers message) {
          super(message);
          if (message == null) return;
          this.request_duration_timer = message.request_duration_timer;
          this.dns_timer = message.dns_timer;
          this.tcp_timer = message.tcp_timer;
          this.ssl_timer = message.ssl_timer;
          this.time_to_first_byte_timer = message.time_to_first_byte_timer;
          this.time_to_last_byte_timer = message.time_to_last_byte_timer;
        }

        /**
         * Plain assignment; passing null removes a timer set earlier.
         */
        public Builder request_duration_timer(TimerData request_duration_timer) {
          this.request_duration_timer = request_duration_timer;
          return this;
        }

        public Builder dns_timer(TimerData dns_timer) {
          this.dns_timer = dns_timer;
          return this;
        }

        public Builder tcp_timer(TimerData tcp_timer) {
          this.tcp_timer = tcp_timer;
          return this;
        }

        public Builder ssl_timer(TimerData ssl_timer) {
          this.ssl_timer = ssl_timer;
          return this;
        }

        public Builder time_to_first_byte_timer(TimerData time_to_first_byte_timer) {
          this.time_to_first_byte_timer = time_to_first_byte_timer;
          return this;
        }

        public Builder time_to_last_byte_timer(TimerData time_to_last_byte_timer) {
          this.time_to_last_byte_timer = time_to_last_byte_timer;
          return this;
        }

        /**
         * Each call returns a new NetworkTimers holding the builder's current references.
         */
        @Override
        public NetworkTimers build() {
          return new NetworkTimers(this);
        }
      }
    }

    /**
     * Aggregated values of a single timer.
     *
     * |Field        | Type                       | Field Description
     * |-------------|----------------------------|----------------------------------------------------------|
     * |total        | Integer                    | Number of data points collected                          |
     * |min          | Integer                    | Minimum aggregated value                                 |
     * |max          | Integer                    | Maximum aggregated value                                 |
     * |sum          | Long                       | Sum of the values                                        |
     * |sum_sq       | Long                       | Sum of the squared values                                |
     * |histogram    | Bytes                      | Serialized histogram of the data points                  |
     */
    public static final class TimerData extends Message {

      /**
       * The constructor never applies these defaults. DEFAULT_HISTOGRAM is okio's
       * ByteString.EMPTY, an empty byte string rather than null.
       */
      public static final Integer DEFAULT_TOTAL = 0;
      public static final Integer DEFAULT_MIN = 0;
      public static final Integer DEFAULT_MAX = 0;
      public static final Long    DEFAULT_SUM = 0L;
      public static final Long    DEFAULT_SUM_SQ = 0L;
      public static final ByteString DEFAULT_HISTOGRAM = ByteString.EMPTY;

      /**
       * total, min and max are INT32, while sum and sum_sq are INT64 so the running totals get the
       * wider range. Nothing here checks that min is at most max, or that sum and sum_sq agree
       * with total.
       */
      @ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer total;
      @ProtoField(tag = 2, type = Message.Datatype.INT32) public final Integer min;
      @ProtoField(tag = 3, type = Message.Datatype.INT32) public final Integer max;
      @ProtoField(tag = 4, type = Message.Datatype.INT64) public final Long    sum;
      @ProtoField(tag = 5, type = Message.Datatype.INT64) public final Long    sum_sq;
      /**
       * The histogram travels as opaque bytes; this class neither builds nor parses it.
       */
      @ProtoField(tag = 6, type = Message.Datatype.BYTES) public final ByteString histogram;

      /**
       * Copies the six values as given; nothing is computed from the others.
       */
      private TimerData(Builder builder) {
        super(builder);
        this.total = builder.total;
        this.min = builder.min;
        this.max = builder.max;
        this.sum = builder.sum;
        this.sum_sq = builder.sum_sq;
        this.histogram = builder.histogram;
      }

      /**
       * histogram is compared as an okio ByteString, whose equality is by content, so two
       * separately built copies of the same bytes are equal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TimerData)) return false;
        TimerData o = (TimerData) other;
        return equals(total, o.total)
            && equals(min, o.min)
            && equals(max, o.max)
            && equals(sum, o.sum)
            && equals(sum_sq, o.sum_sq)
            && equals(histogram, o.histogram);
      }

      /**
       * Worked example with the data points 10, 15 and 20: total 3, min 10, max 20, sum 45, sum_sq
       * 725 and no histogram. result runs 3, 3*37+10 = 121, 121*37+20 = 4497, 4497*37+45 = 166434,
       * 166434*37+725 = 6158783, then 6158783*37+0 = 227874971.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = total != null ? total.hashCode() : 0;
          result = result * 37 + (min != null ? min.hashCode() : 0);
          result = result * 37 + (max != null ? max.hashCode() : 0);
          result = result * 37 + (sum != null ? sum.hashCode() : 0);
          result = result * 37 + (sum_sq != null ? sum_sq.hashCode() : 0);
          result = result * 37 + (histogram != null ? histogram.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for TimerData; all fields start null, histogram included.
       */
      public static final class Builder extends Message.Builder<TimerData> {

        public Integer total;
        public Integer min;
        public Integer max;
        public Long    sum;
        public Long    sum_sq;
        public ByteString histogram;

        public Builder() {
        }

        /**
         * The ByteString and the boxed numbers are shared with the source message.
         */
        public Builder(TimerData message) {
          super(message);
          if (message == null) return;
          this.total = message.total;
          this.min = message.min;
          this.max = message.max;
          this.sum = message.sum;
          this.sum_sq = message.sum_sq;
          this.histogram = message.histogram;
        }

        public Builder total(Integer total) {
          this.total = total;
          return this;
        }

        /**
         * min and max are set independently, with no ordering check between them.
         */
        public Builder min(Integer min) {
          this.min = min;
          return this;
        }

        public Builder max(Integer max) {
          this.max = max;
          return this;
        }

        /**
         * sum is taken as given; it is not derived from total or any other field.
         */
        public Builder sum(Long sum) {
          this.sum = sum;
          return this;
        }

        public Builder sum_sq(Long sum_sq) {
          this.sum_sq = sum_sq;
          return this;
        }

        /**
         * Stores the ByteString reference as given.
         */
        public Builder histogram(ByteString histogram) {
          this.histogram = histogram;
          return this;
        }

        /**
         * Returns a new TimerData with the builder's current six values.
         */
        @Override
        public TimerData build() {
          return new TimerData(this);
        }
      }
    }
  }

  /**
   * A record of a user's action, sent inside a batch.
   *
   * |Field                    | Type                  | Description                                      |
   * |-------------------------|-----------------------|--------------------------------------------------|
   * |timestamp                | Long                  | Time when the beacon was created                 |
   * |beacon_type              | BeaconType            | Type of the beacon                               |
   * |page_group               | String                | Label used to group beacons                      |
   * |ab_test                  | String                | Optional A/B test name                           |
   * |custom_dimensions        | String []             | Developer defined custom dimensions              |
   * |api_network_request_data | ApiNetworkRequestData | Data of a BeaconType.API_NETWORK_REQUEST beacon  |
   * |api_custom_timer_data    | ApiCustomTimerData    | Data of a BeaconType.API_CUSTOM_TIMER beacon     |
   * |api_custom_metric_data   | ApiCustomMetricData   | Data of a BeaconType.API_CUSTOM_METRIC beacon    |
   * |app_launch_data          | AppLaunchData         | Data of a BeaconType.APP_LAUNCH beacon           |
   * |app_inactive_data        | AppInactiveData       | Data of a BeaconType.APP_INACTIVE beacon         |
   * |app_error_data           | AppErrorData          | Data of a BeaconType.APP_ERROR beacon            |
   */
  public static final class ClientBeaconRecord extends Message {

    /**
     * The constructor never applies these defaults; unset fields stay null.
     */
    public static final String DEFAULT_PAGE_GROUP = "";
    public static final String DEFAULT_AB_TEST = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;

    /**
     * Names PAGE_VIEW, the BeaconType constant numbered 0. The constructor does not apply it, so
     * an unset beacon_type stays null.
     */
    public static final BeaconType DEFAULT_BEACON_TYPE = BeaconType.PAGE_VIEW;
    public static final List<String> DEFAULT_CUSTOM_DIMENSIONS = Collections.emptyList();


    /**
     * Tags 1 to 5 cover the fields common to every record; tags 6 to 11 below hold the per-type
     * payloads.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64) public final Long timestamp;
    /**
     * An ENUM field is written as the constant's getValue number.
     */
    @ProtoField(tag = 2, type = Message.Datatype.ENUM) public final BeaconType beacon_type;
    @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String page_group;
    @ProtoField(tag = 4, type = Message.Datatype.STRING) public final String ab_test;
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REPEATED) public final List<String> custom_dimensions;

    // Data of the different beacon types
    @ProtoField(tag = 6) public final ApiNetworkRequestData api_network_request_data;
    /**
     * Nothing here checks that the payload present matches beacon_type or that only one payload is
     * set; a record can carry any combination, including none.
     */
    @ProtoField(tag = 7) public final ApiCustomTimerData api_custom_timer_data;
    @ProtoField(tag = 8) public final ApiCustomMetricData api_custom_metric_data;
    @ProtoField(tag = 9) public final AppLaunchData app_launch_data;
    @ProtoField(tag = 10) public final AppInactiveData app_inactive_data;
    @ProtoField(tag = 11) public final AppErrorData app_error_data;

    /**
     * Only custom_dimensions goes through immutableCopyOf; the six payload messages keep the
     * builder's references.
     */
    private ClientBeaconRecord(Builder builder) {
      super(builder);
      this.timestamp = builder.timestamp;
      this.beacon_type = builder.beacon_type;
      this.page_group = builder.page_group;
      this.ab_test = builder.ab_test;
      this.custom_dimensions = immutableCopyOf(builder.custom_dimensions);
      this.api_network_request_data = builder.api_network_request_data;
      this.api_custom_timer_data = builder.api_custom_timer_data;
      this.api_custom_metric_data = builder.api_custom_metric_data;
      this.app_launch_data = builder.app_launch_data;
      this.app_inactive_data = builder.app_inactive_data;
      this.app_error_data = builder.app_error_data;
    }

    /**
     * Compares the eleven fields in declaration order, payloads included, stopping at the first
     * difference.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ClientBeaconRecord)) return false;
      ClientBeaconRecord o = (ClientBeaconRecord) other;
      return equals(timestamp, o.timestamp)
          && equals(beacon_type, o.beacon_type)
          && equals(page_group, o.page_group)
          && equals(ab_test, o.ab_test)
          && equals(custom_dimensions, o.custom_dimensions)
          && equals(api_network_request_data, o.api_network_request_data)
          && equals(api_custom_timer_data, o.api_custom_timer_data)
          && equals(api_custom_metric_data, o.api_custom_metric_data)
          && equals(app_launch_data, o.app_launch_data)
          && equals(app_inactive_data, o.app_inactive_data)
          && equals(app_error_data, o.app_error_data);
    }

    /**
     * beacon_type adds Enum.hashCode, which is the identity hash, so a record's hash can differ
     * between JVM runs even for identical contents. Use it for in-memory maps and sets, not as a
     * stored key.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = timestamp != null ? timestamp.hashCode() : 0;
        result = result * 37 + (beacon_type != null ? beacon_type.hashCode() : 0);
        result = result * 37 + (page_group != null ? page_group.hashCode() : 0);
        result = result * 37 + (ab_test != null ? ab_test.hashCode() : 0);
        result = result * 37 + (custom_dimensions != null ? custom_dimensions.hashCode() : 1);
        result = result * 37 + (api_network_request_data != null ? api_network_request_data.hashCode() : 0);
        result = result * 37 + (api_custom_timer_data != null ? api_custom_timer_data.hashCode() : 0);
        result = result * 37 + (api_custom_metric_data != null ? api_custom_metric_data.hashCode() : 0);
        result = result * 37 + (app_launch_data != null ? app_launch_data.hashCode() : 0);
        result = result * 37 + (app_inactive_data != null ? app_inactive_data.hashCode() : 0);
        result = result * 37 + (app_error_data != null ? app_error_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable builder for ClientBeaconRecord. It declares ab_test before page_group, unlike the
     * message; this has no effect because the constructor reads fields by name.
     */
    public static final class Builder extends Message.Builder<ClientBeaconRecord> {

      public Long timestamp;
      public BeaconType beacon_type;
      public String ab_test;
      public String page_group;
      public List<String> custom_dimensions;

      // Data of the different beacon types
      public ApiNetworkRequestData api_network_request_data;
      public ApiCustomTimerData api_custom_timer_data;
      public ApiCustomMetricData api_custom_metric_data;
      public AppLaunchData app_launch_data;
      public AppInactiveData app_inactive_data;
      public AppErrorData app_error_data;

      public Builder() {
      }

      /**
       * Copy-and-modify constructor: the payload messages are shared with the source, and
       * custom_dimensions goes through copyOf.
       */
      public Builder(ClientBeaconRecord message) {
        super(message);
        if (message == null) return;
        this.timestamp = message.timestamp;
        this.beacon_type = message.beacon_type;
        this.page_group = message.page_group;
        this.ab_test = message.ab_test;
        this.custom_dimensions = copyOf(message.custom_dimensions);
        this.api_network_request_data = message.api_network_request_data;
        this.api_custom_timer_data = message.api_custom_timer_data;
        this.api_custom_metric_data = message.api_custom_metric_data;
        this.app_launch_data = message.app_launch_data;
        this.app_inactive_data = message.app_inactive_data;
        this.app_error_data = message.app_error_data;
      }

      public Builder timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      /**
       * Accepts any constant or null; the payload fields are not adjusted to match.
       */
      public Builder beacon_type(BeaconType beacon_type) {
        this.beacon_type = beacon_type;
        return this;
      }

      public Builder page_group(String page_group) {
        this.page_group = page_group;
        return this;
      }

      public Builder ab_test(String ab_test) {
        this.ab_test = ab_test;
        return this;
      }

      /**
       * The list passes through checkForNulls before it is stored.
       */
      public Builder custom_dimensions(List<String> custom_dimensions) {
        this.custom_dimensions = checkForNulls(custom_dimensions);
        return this;
      }

      /**
       * Setting one payload does not clear another, so switching the type of a reused builder
       * leaves the old payload in place until it is set to null.
       */
      public Builder api_network_request_data(ApiNetworkRequestData api_network_request_data) {
        this.api_network_request_data = api_network_request_data;
        return this;
      }

      public Builder api_custom_timer_data(ApiCustomTimerData api_custom_timer_data) {
        this.api_custom_timer_data = api_custom_timer_data;
        return this;
      }

      public Builder api_custom_metric_data(ApiCustomMetricData api_custom_metric_data) {
        this.api_custom_metric_data = api_custom_metric_data;
        return this;
      }

      /**
       * The parameter is named data here and in the next two setters, while the other setters
       * reuse the field name.
       */
      public Builder app_launch_data(AppLaunchData data) {
        this.app_launch_data = data;
        return this;
      }

      public Builder app_inactive_data(AppInactiveData data) {
        this.app_inactive_data = data;
        return this;
      }

      public Builder app_error_data(AppErrorData data) {
        this.app_error_data = data;
        return this;
      }

      /**
       * Each call creates a new record; the builder keeps its values and can be changed and built
       * again.
       */
      @Override
      public ClientBeaconRecord build() {
        return new ClientBeaconRecord(this);
      }
    }

    /**
     * |Field              |Type         |Description                              |
     * |-------------------|-------------|-----------------------------------------|
     * |duration           | Integer     | Network request duration                |
     * |url                | String      | URL of the network request              |
     * |network_error_code | Integer     | Network error code                      |
     * |dns                | Integer     | DNS resolution time                     |
     * |tcp                | Integer     | TCP connection time                     |
     * |ssl                | Integer     | SSL connection time                     |
     * |ttfb               | Integer     | Time to first byte                      |
     *
     */
    public static final class ApiNetworkRequestData extends Message {

      /**
       * The constructor never applies these defaults; unset timings stay null.
       */
      public static final String  DEFAULT_URL = "";

      public static final Integer DEFAULT_DURATION = 0;
      public static final Integer DEFAULT_NETWORK_ERROR_CODE = 0;
      public static final Integer DEFAULT_DNS = 0;
      public static final Integer DEFAULT_TCP = 0;
      public static final Integer DEFAULT_SSL = 0;
      public static final Integer DEFAULT_TTFB = 0;

      /**
       * Every field is INT32 except url. The timings are stored as given, with no check that dns,
       * tcp, ssl and ttfb fit within duration.
       */
      @ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer duration;
      @ProtoField(tag = 2, type = Message.Datatype.STRING) public final String url;
      @ProtoField(tag = 3, type = Message.Datatype.INT32) public final Integer network_error_code;
      @ProtoField(tag = 4, type = Message.Datatype.INT32) public final Integer dns;
      @ProtoField(tag = 5, type = Message.Datatype.INT32) public final Integer tcp;
      @ProtoField(tag = 6, type = Message.Datatype.INT32) public final Integer ssl;
      @ProtoField(tag = 7, type = Message.Datatype.INT32) public final Integer ttfb;

      /**
       * Copies the seven values unchanged.
       */
      private ApiNetworkRequestData(Builder builder) {
        super(builder);
        this.duration = builder.duration;
        this.url = builder.url;
        this.network_error_code = builder.network_error_code;
        this.dns = builder.dns;
        this.tcp = builder.tcp;
        this.ssl = builder.ssl;
        this.ttfb = builder.ttfb;
      }

      /**
       * Compares the seven fields in declaration order, stopping at the first that differs.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ApiNetworkRequestData)) return false;
        ApiNetworkRequestData o = (ApiNetworkRequestData) other;
        return equals(duration, o.duration)
            && equals(url, o.url)
            && equals(network_error_code, o.network_error_code)
            && equals(dns, o.dns)
            && equals(tcp, o.tcp)
            && equals(ssl, o.ssl)
            && equals(ttfb, o.ttfb);
      }

      /**
       * A seven-term 37-multiplier chain; with only duration set to 100 it reaches 100, 3700,
       * 136900 and 5065300 through dns, and overflow wraps it to a negative value before ttfb.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = duration != null ? duration.hashCode() : 0;
          result = result * 37 + (url != null ? url.hashCode() : 0);
          result = result * 37 + (network_error_code != null ? network_error_code.hashCode() : 0);
          result = result * 37 + (dns != null ? dns.hashCode() : 0);
          result = result * 37 + (tcp != null ? tcp.hashCode() : 0);
          result = result * 37 + (ssl != null ? ssl.hashCode() : 0);
          result = result * 37 + (ttfb != null ? ttfb.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Mutable builder; all seven fields start null.
       */
      public static final class Builder extends Message.Builder<ApiNetworkRequestData> {

        public Integer duration;
        public String url;
        public Integer network_error_code;
        public Integer dns;
        public Integer tcp;
        public Integer ssl;
        public Integer ttfb;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise all seven values are shared with the
         * source.
         */
        public Builder(ApiNetworkRequestData message) {
          super(message);
          if (message == null) return;
          this.duration = message.duration;
          this.url = message.url;
          this.network_error_code = message.network_error_code;
          this.dns = message.dns;
          this.tcp = message.tcp;
          this.ssl = message.ssl;
          this.ttfb = message.ttfb;
        }

        /**
         * Plain assignment with no sign or range check.
         */
        public Builder duration(Integer duration) {
          this.duration = duration;
          return this;
        }

        public Builder url(String url) {
          this.url = url;
          return this;
        }

        public Builder network_error_code(Integer network_error_code) {
          this.network_error_code = network_error_code;
          return this;
        }

        public Builder dns(Integer dns) {
          this.dns = dns;
          return this;
        }

        public Builder tcp(Integer tcp) {
          this.tcp = tcp;
          return this;
        }

        public Builder ssl(Integer ssl) {
          this.ssl = ssl;
          return this;
        }

        public Builder ttfb(Integer ttfb) {
          this.ttfb = ttfb;
          return this;
        }

        /**
         * Returns a new ApiNetworkRequestData from the current builder values.
         */
        @Override
        public ApiNetworkRequestData build() {
          return new ApiNetworkRequestData(this);
        }
      }
    }

    /**
     * |Field        |Type        |Description                                                     |
     * |-------------|------------|----------------------------------------------------------------|
     * |timer_value  | Integer    |Timer value                                                     |
     * |timer_index  | Integer    |Index of the custom timer this value corresponds with           |
     *
     */
    public static final class ApiCustomTimerData extends Message {

      /**
       * The constructor never applies these defaults; unset values stay null.
       */
      public static final Integer DEFAULT_TIMER_VALUE = 0;
      public static final Integer DEFAULT_TIMER_INDEX = 0;

      /**
       * timer_index is stored as given, with no bounds check against any list of timers.
       */
      @ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer timer_value;
      @ProtoField(tag = 2, type = Message.Datatype.INT32) public final Integer timer_index;

      /**
       * Copies the two values unchanged.
       */
      private ApiCustomTimerData(Builder builder) {
        super(builder);
        this.timer_value = builder.timer_value;
        this.timer_index = builder.timer_index;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ApiCustomTimerData)) return false;
        ApiCustomTimerData o = (ApiCustomTimerData) other;
        return equals(timer_value, o.timer_value)
            && equals(timer_index, o.timer_index);
      }

      /**
       * Worked example: timer_value 5 and timer_index 2 give 5*37+2 = 187. With both null the
       * result is 0, which the cache treats as empty, so it is recomputed on every call.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = timer_value != null ? timer_value.hashCode() : 0;
          result = result * 37 + (timer_index != null ? timer_index.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for the value and index pair; both start null.
       */
      public static final class Builder extends Message.Builder<ApiCustomTimerData> {

        public Integer timer_value;
        public Integer timer_index;

        public Builder() {
        }

        /**
         * Null input returns early; otherwise both boxed Integers are shared.
         */
        public Builder(ApiCustomTimerData message) {
          super(message);
          if (message == null) return;
          this.timer_value = message.timer_value;
          this.timer_index = message.timer_index;
        }

        public Builder timer_value(Integer timer_value) {
          this.timer_value = timer_value;
          return this;
        }

        /**
         * No check that the index is non-negative.
         */
        public Builder timer_index(Integer timer_index) {
          this.timer_index = timer_index;
          return this;
        }

        /**
         * Returns a new ApiCustomTimerData from the current pair.
         */
        @Override
        public ApiCustomTimerData build() {
          return new ApiCustomTimerData(this);
        }
      }
    }

    /**
     * |Field         |Type        |Description                                                     |
     * |--------------|------------|----------------------------------------------------------------|
     * |metric_value  | Integer    |Metric value                                                    |
     * |metric_index  | Integer    |Index of the custom metric this value corresponds with          |
     *
     */
    public static final class ApiCustomMetricData extends Message {

      /**
       * The constructor never applies these defaults; unset values stay null.
       */
      public static final Integer DEFAULT_METRIC_VALUE = 0;
      public static final Integer DEFAULT_METRIC_INDEX = 0;

      /**
       * metric_index is stored as given, with no bounds check.
       */
      @ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer metric_value;
      @ProtoField(tag = 2, type = Message.Datatype.INT32) public final Integer metric_index;

      /**
       * Copies the two values unchanged.
       */
      private ApiCustomMetricData(Builder builder) {
        super(builder);
        this.metric_value = builder.metric_value;
        this.metric_index = builder.metric_index;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ApiCustomMetricData)) return false;
        ApiCustomMetricData o = (ApiCustomMetricData) other;
        return equals(metric_value, o.metric_value)
            && equals(metric_index, o.metric_index);
      }

      /**
       * Field order matters: metric_value 100 with metric_index 0 hashes to 100*37+0 = 3700, while
       * value 0 with index 100 hashes to 100.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = metric_value != null ? metric_value.hashCode() : 0;
          result = result * 37 + (metric_index != null ? metric_index.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for the metric pair; both fields start null.
       */
      public static final class Builder extends Message.Builder<ApiCustomMetricData> {

        public Integer metric_value;
        public Integer metric_index;

        public Builder() {
        }

        /**
         * Null input returns early; otherwise both values are shared with the source.
         */
        public Builder(ApiCustomMetricData message) {
          super(message);
          if (message == null) return;
          this.metric_value = message.metric_value;
          this.metric_index = message.metric_index;
        }

        public Builder metric_value(Integer metric_value) {
          this.metric_value = metric_value;
          return this;
        }

        /**
         * Plain assignment with no range check.
         */
        public Builder metric_index(Integer metric_index) {
          this.metric_index = metric_index;
          return this;
        }

        /**
         * Returns a new ApiCustomMetricData from the current pair.
         */
        @Override
        public ApiCustomMetricData build() {
          return new ApiCustomMetricData(this);
        }
      }
    }

    /**
     * Data of an app launch; tells whether it is the first launch after install.
     *
     */
    public static final class AppLaunchData extends Message {

      /**
       * The default false is not applied by the constructor, so is_first_install has three states:
       * true, false and null.
       */
      public static final Boolean DEFAULT_IS_FIRST_INSTALL = false;

      /**
       * BOOL is the protobuf boolean type, matching the boxed Boolean.
       */
      @ProtoField(tag = 1, type = Message.Datatype.BOOL) public final Boolean is_first_install;

      /**
       * Copies the single flag unchanged.
       */
      private AppLaunchData(Builder builder) {
        super(builder);
        this.is_first_install = builder.is_first_install;
      }

      /**
       * Equal only when both flags are equal, with null matched according to the inherited helper.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppLaunchData)) return false;
        AppLaunchData o = (AppLaunchData) other;
        return equals(is_first_install, o.is_first_install);
      }

      /**
       * Boolean.hashCode gives 1231 for true and 1237 for false; null gives 0, which the cache
       * treats as not computed, so a null flag is rehashed on each call.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = is_first_install != null ? is_first_install.hashCode() : 0;
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder holding only the flag, which starts null.
       */
      public static final class Builder extends Message.Builder<AppLaunchData> {

        public Boolean is_first_install;


        public Builder() {
        }

        /**
         * Null input returns early; otherwise the flag is copied.
         */
        public Builder(AppLaunchData message) {
          super(message);
          if (message == null) return;
          this.is_first_install = message.is_first_install;

        }

        /**
         * Accepts null, which clears the flag.
         */
        public Builder is_first_install(Boolean is_first_install) {
          this.is_first_install = is_first_install;
          return this;
        }

        /**
         * Returns a new AppLaunchData with the current flag.
         */
        @Override
        public AppLaunchData build() {
          return new AppLaunchData(this);
        }
      }
    }

    /**
     * Empty placeholder for an app-inactive beacon.
     *
     */
    public static final class AppInactiveData extends Message {

      /**
       * Has no fields of its own; only super(builder) runs.
       */
      private AppInactiveData(Builder builder) {
        super(builder);
      }

      /**
       * With no fields, any AppInactiveData equals any other, and only the type check can fail.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppInactiveData)) return false;
        return true;
      }

      /**
       * The constant 0 fits the equals rule above, since all instances are equal; nothing is
       * cached.
       */
      @Override
      public int hashCode() {
        return 0;
      }

      /**
       * Has no setters because there is nothing to set; new Builder().build() is the whole usage.
       */
      public static final class Builder extends Message.Builder<AppInactiveData> {

        public Builder() {
        }

        /**
         * Needs no null check because it reads no field of message.
         */
        public Builder(AppInactiveData message) {
          super(message);
        }

        /**
         * Each call still creates a new instance, although every instance is equal to every other.
         */
        @Override
        public AppInactiveData build() {
          return new AppInactiveData(this);
        }
      }
    }

    /**
     * |Field         |Type                 |Description                                         |
     * |--------------|---------------------|----------------------------------------------------|
     * |count         | Integer             |Number of times this error has been seen            |
     * |timestamp     | Long                |Time of the occurrence of this error                |
     * |code          | Integer             |Numeric code of the error                           |
     * |message       | String              |Error message                                       |
     * |functionName  | String              |Function the error was thrown from                  |
     * |fileName      | String              |File in which the error occurred                    |
     * |lineNumber    | Integer             |Line number of the error                            |
     * |columnNumber  | Integer             |Column number of the error                          |
     * |className     | String              |Class the error occurred in                         |
     * |stack         | String              |Call stack                                          |
     * |type          | String              |Error type                                          |
     * |extra         | String              |Extra properties of the error                       |
     * |source        | AppErrorSourceType  |Source of the error                                 |
     * |via           | AppErrorViaType     |What reported the error                             |
     * |events        | AppEventData []     |Events related to the error                         |
     * |frames        | AppErrorFrameData []|Stack frames of the error                           |
     *
     */
    public static final class AppErrorData extends Message {

      /**
       * The constructor never applies these defaults; unset fields stay null.
       */
      public static final String  DEFAULT_MESSAGE     = "";
      public static final String  DEFAULT_FUNCTIONNAME            = "";
      public static final String  DEFAULT_FILENAME            = "";
      public static final Integer DEFAULT_LINENUMBER   = 0;
      public static final Integer DEFAULT_COLUMNNUMBER = 0;
      public static final String  DEFAULT_CLASSNAME       = "";
      public static final String  DEFAULT_STACK       = "";
      public static final String       DEFAULT_TYPE    = "";
      public static final Integer      DEFAULT_COUNT    = 0;
      public static final Long     DEFAULT_TIMESTAMP     = 0L;
      public static final Integer      DEFAULT_CODE    = 0;
      public static final String       DEFAULT_EXTRA    = "";
      /**
       * DEFAULT_SOURCE and DEFAULT_VIA each name their enum's first constant, numbered 1.
       */
      public static final AppErrorSourceType DEFAULT_SOURCE = AppErrorSourceType.SOURCE_APP;
      public static final AppErrorViaType    DEFAULT_VIA    = AppErrorViaType.VIA_APP;
      public static final List<AppEventData> DEFAULT_EVENTS    = Collections.emptyList();
      public static final List<AppErrorFrameData> DEFAULT_FRAMES = Collections.emptyList();


      /**
       * Sixteen tags: 13 and 14 are enums, 15 and 16 are repeated nested messages, and the rest
       * are scalars.
       */
      @ProtoField(tag = 1,type = Message.Datatype.INT32 ) public final Integer count;
      @ProtoField(tag = 2,type = Message.Datatype.INT64 ) public final Long timestamp;
      @ProtoField(tag = 3,type = Message.Datatype.INT32) public final Integer code;
      /**
       * The field is named message; inside the Builder a parameter of the same name shadows it,
       * which is why this.message is used there.
       */
      @ProtoField(tag = 4,type = Message.Datatype.STRING) public final String    message;
      @ProtoField(tag = 5,type = Message.Datatype.STRING) public final String functionName;
      @ProtoField(tag = 6,type = Message.Datatype.STRING) public final String fileName;
      @ProtoField(tag = 7,type = Message.Datatype.INT32) public final Integer lineNumber;
      @ProtoField(tag = 8,type = Message.Datatype.INT32) public final Integer columnNumber;
      @ProtoField(tag = 9,type = Message.Datatype.STRING) public final String className;
      @ProtoField(tag = 10,type = Message.Datatype.STRING) public final String stack;
      /**
       * type is a STRING here, unlike the enum-typed type field in AppEventData.
       */
      @ProtoField(tag = 11,type = Message.Datatype.STRING) public final String type;
      @ProtoField(tag = 12,type = Message.Datatype.STRING) public final String extra;
      @ProtoField(tag = 13,type = Message.Datatype.ENUM) public final AppErrorSourceType source;
      @ProtoField(tag = 14,type = Message.Datatype.ENUM) public final AppErrorViaType via;
      /**
       * Each element is a full AppEventData, which nests its own click, network and log payloads.
       */
      @ProtoField(tag = 15, label = Message.Label.REPEATED)  public final List<AppEventData> events;
      @ProtoField(tag = 16, label = Message.Label.REPEATED)  public final List<AppErrorFrameData> frames;


      /**
       * Only events and frames go through immutableCopyOf; every other field keeps the builder's
       * reference.
       */
      private AppErrorData(Builder builder) {
        super(builder);
        this.count = builder.count;
        this.timestamp = builder.timestamp;
        this.code = builder.code;
        this.message = builder.message;
        this.functionName = builder.functionName;
        this.fileName = builder.fileName;
        this.lineNumber = builder.lineNumber;
        this.columnNumber = builder.columnNumber;
        this.className = builder.className;
        this.stack = builder.stack;
        this.type = builder.type;
        this.extra = builder.extra;
        this.source = builder.source;
        this.via = builder.via;
        this.events = immutableCopyOf(builder.events);
        this.frames = immutableCopyOf(builder.frames);
      }

      /**
       * Compares all sixteen fields in declaration order, lists last, stopping at the first
       * difference.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppErrorData)) return false;
        AppErrorData o = (AppErrorData) other;
        return equals(count, o.count)
            && equals(timestamp, o.timestamp)
            && equals(code, o.code)
            && equals(message, o.message)
            && equals(functionName, o.functionName)
            && equals(fileName, o.fileName)
            && equals(lineNumber, o.lineNumber)
            && equals(columnNumber, o.columnNumber)
            && equals(className, o.className)
            && equals(stack, o.stack)
            && equals(type, o.type)
            && equals(extra, o.extra)
            && equals(source, o.source)
            && equals(via, o.via)
            && equals(events, o.events)
            && equals(frames, o.frames);
      }

      /**
       * With all sixteen fields null, the two list terms make the result 38, the same as an
       * all-null ClientBeaconBatch. Such collisions across types are harmless because equals
       * checks the type first.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = count != null ? count.hashCode() : 0;
          result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
          result = result * 37 + (code != null ? code.hashCode() : 0);
          result = result * 37 + (message != null ? message.hashCode() : 0);
          result = result * 37 + (functionName != null ? functionName.hashCode() : 0);
          result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
          result = result * 37 + (lineNumber != null ? lineNumber.hashCode() : 0);
          result = result * 37 + (columnNumber != null ? columnNumber.hashCode() : 0);
          result = result * 37 + (className != null ? className.hashCode() : 0);
          result = result * 37 + (stack != null ? stack.hashCode() : 0);
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (extra != null ? extra.hashCode() : 0);
          result = result * 37 + (source != null ? source.hashCode() : 0);
          result = result * 37 + (via != null ? via.hashCode() : 0);
          result = result * 37 + (events != null ? events.hashCode() : 1);
          result = result * 37 + (frames != null ? frames.hashCode() : 1);
          hashCode = result;
        }
        return result;
      }

      /**
       * Mutable builder for AppErrorData; every field starts null.
       */
      public static final class Builder extends Message.Builder<AppErrorData> {

        public Integer count;
        public Long    timestamp;
        public Integer code;
        public String message;
        public String functionName;
        public String fileName;
        public Integer lineNumber;
        public Integer columnNumber;
        public String  className;
        public String  stack;
        public String  type;
        public String  extra;
        public AppErrorSourceType source;
        public AppErrorViaType via;
        public List<AppEventData> events;
        public List<AppErrorFrameData> frames;

        public Builder() {
        }

        /**
         * Copy-and-modify constructor: a null message returns early, otherwise strings, numbers
         * and enums are shared, and events and frames go through copyOf.
         */
        public Builder(AppErrorData message) {
          super(message);
          if (message == null) return;
          this.count = message.count;
          this.timestamp = message.timestamp;
          this.code = message.code;
          // The parameter named message shadows the builder's String field, so this.message is the
          // target and message.message is the source's text. Without this., the left side would be
          // the AppErrorData parameter and the String assignment would not compile.
          this.message = message.message;
          this.functionName = message.functionName;
          this.fileName = message.fileName;
          this.lineNumber = message.lineNumber;
          this.columnNumber = message.columnNumber;
          this.className = message.className;
          this.stack = message.stack;
          this.type = message.type;
          this.extra = message.extra;
          this.source = message.source;
          this.via = message.via;
          this.events = copyOf(message.events);
          this.frames = copyOf(message.frames);
        }

        public Builder count(Integer count) {
          this.count = count;
          return this;
        }

        public Builder timestamp(Long timestamp) {
          this.timestamp = timestamp;
          return this;
        }

        public Builder code(Integer code) {
          this.code = code;
          return this;
        }

        /**
         * Here the parameter is a String, so this is a plain assignment to the field.
         */
        public Builder message(String message) {
          this.message = message;
          return this;
        }

        public Builder functionName(String functionName) {
          this.functionName = functionName;
          return this;
        }

        public Builder fileName(String fileName) {
          this.fileName = fileName;
          return this;
        }

        public Builder lineNumber(Integer lineNumber) {
          this.lineNumber = lineNumber;
          return this;
        }

        public Builder columnNumber(Integer columnNumber) {
          this.columnNumber = columnNumber;
          return this;
        }

        public Builder className(String className) {
          this.className = className;
          return this;
        }

        public Builder stack(String stack) {
          this.stack = stack;
          return this;
        }

        public Builder type(String type) {
          this.type = type;
          return this;
        }

        public Builder extra(String extra) {
          this.extra = extra;
          return this;
        }

        /**
         * Accepts any constant or null; no default is substituted for null.
         */
        public Builder source(AppErrorSourceType source) {
          this.source = source;
          return this;
        }

        public Builder via(AppErrorViaType via) {
          this.via = via;
          return this;
        }

        /**
         * The list passes through checkForNulls before it is stored.
         */
        public Builder events(List<AppEventData> events) {
          this.events = checkForNulls(events);
          return this;
        }

        public Builder frames(List<AppErrorFrameData> frames) {
          this.frames = checkForNulls(frames);
          return this;
        }

        /**
         * Returns a new AppErrorData built from the current sixteen values.
         */
        @Override
        public AppErrorData build() {
          return new AppErrorData(this);
        }
      }
    }

    /**
     * Log event payload: a message string and a severity, carried as AppEventData.log_data.
     */
    public static final class AppEventLogData extends Message {

      /**
       * DEFAULT_SEVERITY names SEVERITY_DEBUG, numbered 1; as elsewhere, the constructor does not
       * apply these defaults.
       */
      public static final String  DEFAULT_MESSAGE     = "";
      public static final AppEventLogSeverityType DEFAULT_SEVERITY = AppEventLogSeverityType.SEVERITY_DEBUG;


      @ProtoField(tag = 1,type = Message.Datatype.STRING) public final String message;
      /**
       * Written on the wire as the constant's getValue number.
       */
      @ProtoField(tag = 2,type = Message.Datatype.ENUM) public final AppEventLogSeverityType severity;

      /**
       * Copies the two values unchanged.
       */
      private AppEventLogData(Builder builder) {
        super(builder);
        this.message  = builder.message;
        this.severity = builder.severity;
      }

      /**
       * Compares message, then severity.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppEventLogData)) return false;
        AppEventLogData o = (AppEventLogData) other;
        return equals(message, o.message)
            && equals(severity, o.severity);
      }

      /**
       * severity adds Enum.hashCode, the identity hash, so this hash can vary between JVM runs.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = message != null ? message.hashCode() : 0;
          result = result * 37 + (severity != null ? severity.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for a log payload; both fields start null.
       */
      public static final class Builder extends Message.Builder<AppEventLogData> {

        public String message;
        public AppEventLogSeverityType severity;

        public Builder() {
        }

        /**
         * Null input returns early after super(message).
         */
        public Builder(AppEventLogData message) {
          super(message);
          if (message == null) return;
          // The same shadowing as in AppErrorData.Builder: message is the source AppEventLogData,
          // and this.message is the builder's String field.
          this.message = message.message;
          this.severity = message.severity;
        }

        /**
         * Plain assignment; any string or null is accepted.
         */
        public Builder message(String message) {
          this.message = message;
          return this;
        }

        public Builder severity(AppEventLogSeverityType severity) {
          this.severity = severity;
          return this;
        }

        /**
         * Returns a new AppEventLogData from the current pair.
         */
        @Override
        public AppEventLogData build() {
          return new AppEventLogData(this);
        }
      }
    }

    /**
     * Severities numbered 1 to 5 in declaration order, so getValue equals ordinal()+1 and no
     * constant is numbered 0; encode with getValue.
     */
    public enum AppEventLogSeverityType implements ProtoEnum {
      SEVERITY_DEBUG(1),
      SEVERITY_INFO(2),
      SEVERITY_WARN(3),
      SEVERITY_ERROR(4),
      SEVERITY_CRITICAL(5);

      private final int value;

      AppEventLogSeverityType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * Network event payload: a URL, a method from AppEventNetworkMethodType and an INT32 result,
     * carried as AppEventData.network_data.
     */
    public static final class AppEventNetworkData extends Message {

      /**
       * The constructor never applies these defaults; unset fields stay null.
       */
      public static final String  DEFAULT_URL     = "";
      public static final AppEventNetworkMethodType DEFAULT_METHOD = AppEventNetworkMethodType.METHOD_GET;
      public static final Integer DEFAULT_RESULT = 0;


      @ProtoField(tag = 1,type = Message.Datatype.STRING) public final String url;
      @ProtoField(tag = 2,type = Message.Datatype.ENUM) public final AppEventNetworkMethodType method;
      /**
       * The field is named result, the same name hashCode below uses for its local variable.
       */
      @ProtoField(tag = 3,type = Message.Datatype.INT32) public final Integer result;

      /**
       * Copies the three values unchanged.
       */
      private AppEventNetworkData(Builder builder) {
        super(builder);
        this.url  = builder.url;
        this.method = builder.method;
        this.result = builder.result;
      }

      /**
       * Compares url, method and result in that order.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppEventNetworkData)) return false;
        AppEventNetworkData o = (AppEventNetworkData) other;
        return equals(url, o.url)
            && equals(method, o.method)
            && equals(result, o.result);
      }

      /**
       * Caches like the other messages, but the local int result shadows the result field here.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = url != null ? url.hashCode() : 0;
          result = result * 37 + (method != null ? method.hashCode() : 0);
          // this. is needed because result alone means the local int, and result != null on an int
          // would not compile; this.result reaches the Integer field.
          result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for a network event; all three fields start null.
       */
      public static final class Builder extends Message.Builder<AppEventNetworkData> {

        public String url;
        public AppEventNetworkMethodType method;
        public Integer result;

        public Builder() {
        }

        /**
         * Null input returns early; otherwise the three values are shared with the source.
         */
        public Builder(AppEventNetworkData message) {
          super(message);
          if (message == null) return;
          this.url = message.url;
          this.method = message.method;
          this.result = message.result;
        }

        public Builder url(String url) {
          this.url = url;
          return this;
        }

        public Builder method(AppEventNetworkMethodType method) {
          this.method = method;
          return this;
        }

        /**
         * Any Integer or null is accepted, with no range check.
         */
        public Builder result(Integer result) {
          this.result = result;
          return this;
        }

        /**
         * Returns a new AppEventNetworkData from the current three values.
         */
        @Override
        public AppEventNetworkData build() {
          return new AppEventNetworkData(this);
        }
      }
    }

    /**
     * Seven request methods numbered 1 to 7; a method not listed here has no constant and cannot
     * be expressed in this field.
     */
    public enum AppEventNetworkMethodType implements ProtoEnum {
      METHOD_GET(1),
      METHOD_HEAD(2),
      METHOD_POST(3),
      METHOD_PUT(4),
      METHOD_DELETE(5),
      METHOD_TRACE(6),
      METHOD_OPTIONS(7);

      private final int value;

      AppEventNetworkMethodType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * Click event payload with id, name, tag_name and INT32 x and y, carried as
     * AppEventData.click_data.
     */
    public static final class AppEventClickData extends Message {

      public static final String  DEFAULT_ID     = "";
      public static final String  DEFAULT_NAME     = "";
      public static final String  DEFAULT_TAG_NAME     = "";
      /**
       * The zero defaults for x and y are not applied; unset coordinates stay null.
       */
      public static final Integer DEFAULT_X     = 0;
      public static final Integer DEFAULT_Y     = 0;


      @ProtoField(tag = 1,type = Message.Datatype.STRING) public final String id;
      @ProtoField(tag = 2,type = Message.Datatype.STRING) public final String name;
      @ProtoField(tag = 3,type = Message.Datatype.STRING) public final String tag_name;
      /**
       * x and y are stored as given; no range or unit is imposed here.
       */
      @ProtoField(tag = 4,type = Message.Datatype.INT32) public final Integer x;
      @ProtoField(tag = 5,type = Message.Datatype.INT32) public final Integer y;

      /**
       * Copies the five values unchanged.
       */
      private AppEventClickData(Builder builder) {
        super(builder);
        this.id  = builder.id;
        this.name = builder.name;
        this.tag_name = builder.tag_name;
        this.x  = builder.x;
        this.y = builder.y;

      }

      /**
       * Compares the five fields in declaration order, stopping at the first difference.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppEventClickData)) return false;
        AppEventClickData o = (AppEventClickData) other;
        return equals(id, o.id)
            && equals(name, o.name)
            && equals(tag_name, o.tag_name)
            && equals(x, o.x)
            && equals(y, o.y);
      }

      /**
       * A five-term 37-multiplier chain over id, name, tag_name, x and y.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = id != null ? id.hashCode() : 0;
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (tag_name != null ? tag_name.hashCode() : 0);
          // this.x and this.y are the same fields as x and y; no local here shadows them, unlike
          // result in AppEventNetworkData.
          result = result * 37 + (this.x != null ? this.x.hashCode() : 0);
          result = result * 37 + (this.y != null ? this.y.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for a click payload; all five fields start null.
       */
      public static final class Builder extends Message.Builder<AppEventClickData> {

        public String id;
        public String name;
        public String tag_name;
        public Integer x;
        public Integer y;

        public Builder() {
        }

        /**
         * Null input returns early; otherwise the five values are shared with the source.
         */
        public Builder(AppEventClickData message) {
          super(message);
          if (message == null) return;
          this.id = message.id;
          this.name = message.name;
          this.tag_name = message.tag_name;
          this.x = message.x;
          this.y = message.y;
        }

        public Builder id(String id) {
          this.id = id;
          return this;
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder tag_name(String tag_name) {
          this.tag_name = tag_name;
          return this;
        }

        /**
         * Plain assignment; negative values and null are accepted.
         */
        public Builder x(Integer x) {
          this.x = x;
          return this;
        }

        public Builder y(Integer y) {
          this.y = y;
          return this;
        }

        /**
         * Returns a new AppEventClickData from the current five values.
         */
        @Override
        public AppEventClickData build() {
          return new AppEventClickData(this);
        }
      }
    }

    /**
     * Event kinds numbered 1 to 3. Nothing in AppEventData ties the chosen type to which payload
     * field is set.
     */
    public enum AppEventType implements ProtoEnum {
      EVENT_CLICK(1),
      EVENT_NETWORK(2),
      EVENT_LOG(3);

      private final int value;

      AppEventType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * One event attached to an error through AppErrorData.events: a timestamp, a type and three
     * optional payload messages.
     */
    public static final class AppEventData extends Message {

      public static final Long    DEFAULT_TIMESTAMP     = 0L;
      /**
       * DEFAULT_TYPE names EVENT_CLICK, the first constant; the constructor does not apply it.
       */
      public static final AppEventType DEFAULT_TYPE = AppEventType.EVENT_CLICK;


      @ProtoField(tag = 1,type = Message.Datatype.INT64) public final Long timestamp;
      @ProtoField(tag = 2,type = Message.Datatype.ENUM) public final AppEventType type;
      /**
       * Three payload fields with no check against type; any, all or none of them may be set.
       */
      @ProtoField(tag = 3)  public final AppEventClickData click_data;
      @ProtoField(tag = 4)  public final AppEventNetworkData network_data;
      @ProtoField(tag = 5)  public final AppEventLogData log_data;

      /**
       * Copies the five values; payload messages keep the builder's references.
       */
      private AppEventData(Builder builder) {
        super(builder);
        this.timestamp  = builder.timestamp;
        this.type = builder.type;
        this.click_data = builder.click_data;
        this.network_data = builder.network_data;
        this.log_data = builder.log_data;
      }

      /**
       * Compares the five fields in declaration order, payloads included.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppEventData)) return false;
        AppEventData o = (AppEventData) other;
        return equals(timestamp, o.timestamp)
            && equals(type, o.type)
            && equals(click_data, o.click_data)
            && equals(network_data, o.network_data)
            && equals(log_data, o.log_data);
      }

      /**
       * type adds Enum.hashCode, the identity hash, so the result can vary between JVM runs even
       * for identical events.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = timestamp != null ? timestamp.hashCode() : 0;
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (click_data != null ? click_data.hashCode() : 0);
          result = result * 37 + (network_data != null ? network_data.hashCode() : 0);
          result = result * 37 + (log_data != null ? log_data.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for an event; all five fields start null.
       */
      public static final class Builder extends Message.Builder<AppEventData> {

        public Long timestamp;
        public AppEventType type;
        public AppEventClickData click_data;
        public AppEventNetworkData network_data;
        public AppEventLogData log_data;

        public Builder() {
        }

        /**
         * Null input returns early; otherwise the payload references are shared with the source.
         */
        public Builder(AppEventData message) {
          super(message);
          if (message == null) return;
          this.timestamp = message.timestamp;
          this.type = message.type;
          this.click_data = message.click_data;
          this.network_data = message.network_data;
          this.log_data = message.log_data;
        }

        public Builder timestamp(Long timestamp) {
          this.timestamp = timestamp;
          return this;
        }

        /**
         * Changing the type does not clear or set any payload.
         */
        public Builder type(AppEventType type) {
          this.type = type;
          return this;
        }

        /**
         * Stores the click payload reference as given; the other payloads are untouched.
         */
        public Builder click_data(AppEventClickData click_data) {
          this.click_data = click_data;
          return this;
        }

        public Builder network_data(AppEventNetworkData network_data) {
          this.network_data = network_data;
          return this;
        }

        public Builder log_data(AppEventLogData log_data) {
          this.log_data = log_data;
          return this;
        }

        /**
         * Returns a new AppEventData from the current builder values.
         */
        @Override
        public AppEventData build() {
          return new AppEventData(this);
        }
      }
    }


    /**
     * |Field         |Type      |Description                          |
     * |--------------|----------|-------------------------------------|
     * |functionName  | String   |Method name of the stack frame       |
     * |fileName      | String   |File name of the stack frame         |
     * |lineNumber    | Integer  |Line number of the stack frame       |
     * |columnNumber  | Integer  |Column number of the stack frame     |
     * |source        | String   |Source of the stack frame            |
     * |className     | String   |Class name of the stack frame        |
     *
     */
    public static final class AppErrorFrameData extends Message {

      /**
       * The constructor never applies these defaults; unset frame fields stay null.
       */
      public static final String  DEFAULT_FUNCTIONNAME     = "";
      public static final String  DEFAULT_FILENAME            = "";
      public static final Integer DEFAULT_LINENUMBER   = 0;
      public static final Integer DEFAULT_COLUMNNUMBER = 0;
      public static final String  DEFAULT_SOURCE       = "";
      public static final String  DEFAULT_CLASSNAME       = "";


      /**
       * Tags 1 to 6 for one stack frame; the field order matches AppErrorData's own location
       * fields but the tag numbers differ.
       */
      @ProtoField(tag = 1,type = Message.Datatype.STRING) public final String functionName;
      @ProtoField(tag = 2,type = Message.Datatype.STRING) public final String fileName;
      @ProtoField(tag = 3,type = Message.Datatype.INT32) public final Integer lineNumber;
      @ProtoField(tag = 4,type = Message.Datatype.INT32) public final Integer columnNumber;
      /**
       * source is a STRING here, unlike the AppErrorSourceType enum used by AppErrorData.source.
       */
      @ProtoField(tag = 5,type = Message.Datatype.STRING) public final String source;
      @ProtoField(tag = 6,type = Message.Datatype.STRING) public final String className;

      /**
       * Copies the six values unchanged.
       */
      private AppErrorFrameData(Builder builder) {
        super(builder);
        this.functionName = builder.functionName;
        this.fileName = builder.fileName;
        this.lineNumber = builder.lineNumber;
        this.columnNumber = builder.columnNumber;
        this.source = builder.source;
        this.className = builder.className;
      }

      /**
       * Compares the six fields in declaration order, stopping at the first difference.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppErrorFrameData)) return false;
        AppErrorFrameData o = (AppErrorFrameData) other;
        return equals(functionName, o.functionName)
            && equals(fileName, o.fileName)
            && equals(lineNumber, o.lineNumber)
            && equals(columnNumber, o.columnNumber)
            && equals(source, o.source)
            && equals(className, o.className);
      }

      /**
       * A six-term 37-multiplier chain; a frame with all fields null hashes to 0 and is recomputed
       * on each call.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = functionName != null ? functionName.hashCode() : 0;
          result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
          result = result * 37 + (lineNumber != null ? lineNumber.hashCode() : 0);
          result = result * 37 + (columnNumber != null ? columnNumber.hashCode() : 0);
          result = result * 37 + (source != null ? source.hashCode() : 0);
          result = result * 37 + (className != null ? className.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Builder for one stack frame; all six fields start null.
       */
      public static final class Builder extends Message.Builder<AppErrorFrameData> {

        public String functionName;
        public String fileName;
        public Integer lineNumber;
        public Integer columnNumber;
        public String  source;
        public String  className;

        public Builder() {
        }

        /**
         * Null input returns early; otherwise the six values are shared with the source.
         */
        public Builder(AppErrorFrameData message) {
          super(message);
          if (message == null) return;
          this.functionName = message.functionName;
          this.fileName = message.fileName;
          this.lineNumber = message.lineNumber;
          this.columnNumber = message.columnNumber;
          this.source = message.source;
          this.className = message.className;
        }

        public Builder functionName(String functionName) {
          this.functionName = functionName;
          return this;
        }

        public Builder fileName(String fileName) {
          this.fileName = fileName;
          return this;
        }

        /**
         * No check that the line number is positive.
         */
        public Builder lineNumber(Integer lineNumber) {
          this.lineNumber = lineNumber;
          return this;
        }

        public Builder columnNumber(Integer columnNumber) {
          this.columnNumber = columnNumber;
          return this;
        }

        /**
         * Any string is accepted; it is not checked against AppErrorSourceType.
         */
        public Builder source(String source) {
          this.source = source;
          return this;
        }

        public Builder className(String className) {
          this.className = className;
          return this;
        }

        /**
         * Returns a new AppErrorFrameData from the current six values.
         */
        @Override
        public AppErrorFrameData build() {
          return new AppErrorFrameData(this);
        }
      }
    }

    /**
     * Two sources numbered 1 and 2; AppErrorData.DEFAULT_SOURCE names SOURCE_APP.
     */
    public enum AppErrorSourceType implements ProtoEnum {
      SOURCE_APP(1),
      SOURCE_BOOMERANG(2);

      private final int value;

      AppErrorSourceType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * Six reporting paths numbered 1 to 6; AppErrorData.DEFAULT_VIA names VIA_APP, and a new path
     * needs a fresh number rather than a renumbering.
     */
    public enum AppErrorViaType implements ProtoEnum {
      VIA_APP(1),
      VIA_GLOBAL_EXCEPTION_HANDLER(2),
      VIA_NETWORK(3),
      VIA_CONSOLE(4),
      VIA_EVENTHANDLER(5),
      VIA_TIMEOUT(6);

      private final int value;

      AppErrorViaType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }
    }
  }
}
