// Stand-in for Google Maps LatLngBounds: a south-west/north-east box that may cross the antimeridian.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // Accepts a south latitude above the north one, which the library rejects with an
        // exception.
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        if (point == null) return false;
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) return false;
        double west = southwest.longitude, east = northeast.longitude, lng = point.longitude;
        return west <= east ? (lng >= west && lng <= east) : (lng >= west || lng <= east);
    }

    public LatLng getCenter() {
        double east = northeast.longitude;
        if (east < southwest.longitude) east += 360.0;
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, (southwest.longitude + east) / 2.0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLngBounds && southwest.equals(((LatLngBounds) o).southwest) && northeast.equals(((LatLngBounds) o).northeast);
    }

    @Override
    public int hashCode() {
        return southwest.hashCode() * 31 + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
