/*
 * Base activity, extended by BillingActivity, that runs full screen and holds the sound, speech,
 * sign-in and analytics helpers. onCreate creates Firebase auth and a TextToSpeech engine whose
 * SpeechInitListener later sets ttsReady, and it calls T.f() as onPause and onResume also do.
 * onStart signs in anonymously when no user is present. Music and effects each use one held
 * MediaPlayer, started only while soundEnabled is true, and onDestroy releases both and shuts
 * speech down.
 */
package app.main;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralazo.yday.HappyApplication;
import com.bralazo.yday.R;

import app.audio.ActivityMarker;
import app.swipe.decoration.ThemeIcons;

public class HomeActivity extends PermissionActivity implements ActivityMarker {

    public MediaPlayer effectPlayer;
    public TextToSpeech tts;
    /**
     * Set only by SpeechInitListener once US English is accepted; speak and stopSounds leave tts
     * alone until then.
     */
    public boolean ttsReady;
    /**
     * Gates speak, playMusic and playEffect; clearing it does not stop sound already playing.
     */
    public boolean soundEnabled = true;


    public void speak(String text) {
        if (ttsReady && soundEnabled) {
            // Stopping first cuts off any current speech, so with QUEUE_ADD the new text starts at
            // once.
            tts.stop();
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, "10259882328");
        }
    }

    public FirebaseAuth auth;


    public MediaPlayer musicPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        app = (HappyApplication) getApplicationContext();
        b.g.c.T.f().a(this, ThemeIcons.appKey, false, null);
        auth = FirebaseAuth.getInstance();
        // The engine starts asynchronously; ttsReady stays false until onInit succeeds.
        tts = new TextToSpeech(this, new SpeechInitListener(this));

    }



    @Override
    public void onPause() {
        super.onPause();
        b.g.c.T.f().a(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The released effect is dropped, so a stopSounds after this leaves it alone.
        tts.shutdown();
        if (musicPlayer != null) musicPlayer.release();
        if (effectPlayer != null) effectPlayer.release();
        effectPlayer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        b.g.c.T.f().b(this);
    }

    public FirebaseUser user;


    @Override
    public void onStart() {
        super.onStart();
        user = auth.getCurrentUser();
        if (user == null) {
            // No signed-in user yet: start a new authentication
            final Task<AuthResult> task = auth.signInAnonymously();
            final OnSuccessListener<AuthResult> success = new AuthSuccessListener(this);
            // Both listeners are bound to this activity and are dropped when it stops.
            final Task<AuthResult> result = task.addOnSuccessListener(this, success);
            final OnFailureListener failure = new AuthFailureListener(this);
            result.addOnFailureListener(this, failure);
        }
    }





    public void showExitDialog() {
        // Yes finishes the activity through ExitConfirmListener; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit application?")

                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .setNegativeButton("No", new DialogCancelListener(this))
                .show();
    }

    public void playClickSound() {
        playEffect(R.raw.loading);
    }


    public void pauseMusic() {
        // Does nothing before the first playMusic, and ignores soundEnabled.
        if (musicPlayer == null) return;
        musicPlayer.pause();
    }

    public void playMusic() {
        if (!soundEnabled) return;
        if (musicPlayer == null) {
            // The first call builds a looping player at full volume.
            musicPlayer = MediaPlayer.create(this, R.raw.good_night_lofi);
            musicPlayer.setVolume(1.0f, 1.0f);
            musicPlayer.setLooping(true);
            musicPlayer.start();
            return;
        }

        // A paused player resumes from where it stopped, and a playing one goes on, instead of
        // being recreated.
        musicPlayer.start();
    }

    public void stopSounds() {
        // The effect is paused, not released, and music is left playing.
        if (ttsReady) {
            tts.stop();
        }
        if (effectPlayer != null) {
            effectPlayer.pause();
        }
    }



    @Override
    public void onMusicToggle(boolean enabled) {
        // playMusic still refuses when soundEnabled is false, so turning music on does nothing
        // then.
        if (!enabled) {
            pauseMusic();
        } else {
            playMusic();
        }
    }

    public void logEventParam(String eventName, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        app.getAnalytics().logEvent(eventName, bundle);
    }

    public void playEffect(int id) {
        // With sound off, the held effect is neither released nor replaced.
        if (!soundEnabled) return;
        // Each call makes a new player and releases the one before; only the latest is held in
        // effectPlayer, which stopSounds pauses.
        if (effectPlayer != null) effectPlayer.release();
        effectPlayer = MediaPlayer.create(this, id);
        effectPlayer.setVolume(1.0f, 1.0f);
        effectPlayer.start();
    }

    public void logEvent(String eventName, Bundle bundle) {
        app.getAnalytics().logEvent(eventName, bundle);
    }

}
