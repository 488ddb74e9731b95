/*
 * Callback that is told whether music was switched on or off.
 */
package app.audio;

public interface MusicToggleListener  {

    void onMusicToggle(boolean enabled);
}
