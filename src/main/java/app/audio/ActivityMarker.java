/*
 * Empty marker interface that HomeActivity implements; it declares no methods.
 */
package app.audio;

public interface ActivityMarker {
}
