// Stand-in for Google Maps MarkerOptions: collects the settings a Marker starts with.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float rotation;
    private boolean flat;

    /**
     * Takes null, unlike the Maps SDK, which throws IllegalArgumentException for a null position.
     */
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions rotation(float rotation) { this.rotation = rotation; return this; }
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getRotation() { return rotation; }
    public boolean isFlat() { return flat; }
}
