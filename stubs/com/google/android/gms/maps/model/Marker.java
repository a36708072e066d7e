// Stand-in for Google Maps Marker: keeps its state in memory; remove() takes it off its map.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Told when the marker is removed (the stand-in GoogleMap drops it from its list). */
    public interface RemoveListener {
        void onRemoved(Marker marker);
    }

    private static int nextId;

    private final String id = "m" + (nextId++);
    private final RemoveListener owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float rotation;
    private boolean flat;
    private boolean visible = true;
    private Object tag;
    private boolean removed;

    public Marker(MarkerOptions options, RemoveListener owner) {
        this.owner = owner;
        // Keeps a null position; the library's addMarker throws when the options have no position.
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        rotation = options.getRotation();
        flat = options.isFlat();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isRemoved() { return removed; }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemoved(this);
    }
}
