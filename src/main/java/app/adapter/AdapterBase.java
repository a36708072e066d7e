package app.adapter;

/** Marker of the merged callback roles. */
public interface AdapterBase {
}
