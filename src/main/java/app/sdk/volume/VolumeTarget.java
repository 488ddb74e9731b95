package app.sdk.volume;

/**
 * Marker interface
 */
public interface VolumeTarget {
}
