// Stand-in for Google Maps Polygon: the code only names the type (an empty list of them).
package com.google.android.gms.maps.model;

public final class Polygon {
    private Polygon() {
    }
}
