/*
 * Stand-in for the push SDK's location (geofence) record (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.location;

public class MceLocation {
    private final String id;
    private final double latitude;
    private final double longitude;
    private final float radius;

    public MceLocation(String id, double latitude, double longitude, float radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getId() { return id; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    @Override
    public String toString() {
        return "MceLocation{" + id + " " + latitude + "," + longitude + " r=" + radius + "}";
    }
}
