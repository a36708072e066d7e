// Stand-in for Google Maps Polyline: keeps its points and style in memory; remove() takes it off its map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    /** Told when the line is removed (the stand-in GoogleMap drops it from its list). */
    public interface RemoveListener {
        void onRemoved(Polyline polyline);
    }

    private final RemoveListener owner;
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean geodesic;
    private int jointType = JointType.DEFAULT;
    /**
     * Both caps stay null until set, unlike the library, where they start as a ButtCap.
     */
    private Cap startCap;
    private Cap endCap;
    private boolean visible = true;
    private boolean removed;

    public Polyline(PolylineOptions options, RemoveListener owner) {
        this.owner = owner;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        geodesic = options.isGeodesic();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public boolean isGeodesic() { return geodesic; }
    public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }
    public int getJointType() { return jointType; }
    public void setJointType(int jointType) { this.jointType = jointType; }
    public Cap getStartCap() { return startCap; }
    public void setStartCap(Cap startCap) { this.startCap = startCap; }
    public Cap getEndCap() { return endCap; }
    public void setEndCap(Cap endCap) { this.endCap = endCap; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isRemoved() { return removed; }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemoved(this);
    }
}
