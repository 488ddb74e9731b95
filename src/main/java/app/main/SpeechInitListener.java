/*
 * Finishes TextToSpeech setup for a HomeActivity: on success it sets normal speech rate and US
 * English, and it marks ttsReady only when that language has data and is supported.
 */
package app.main;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class SpeechInitListener implements TextToSpeech.OnInitListener {

    public final HomeActivity home;

    public SpeechInitListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) return;
        home.tts.setSpeechRate(1.0f);
        final int result = home.tts.setLanguage(Locale.US);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) return;
        home.ttsReady = true;

    }
}
