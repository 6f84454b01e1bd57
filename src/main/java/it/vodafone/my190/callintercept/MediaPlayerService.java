/*
 * Plays a voice clip on the voice-call audio stream, driven by start intents whose action is PLAY
 * or STOP. PLAY cancels any pending delayed start and releases the previous player. It then builds
 * a new player from the URI stored in preferences, falling back to a bundled raw resource when
 * that source throws IOException, and prepares it synchronously. onPrepared starts playback after
 * a one-second timer. On completion the service broadcasts the AUDIO_RECEIVER action, releases the
 * player and stops itself; STOP stops and releases the current player instead.
 */
package it.vodafone.my190.callintercept;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import it.vodafone.my190.R;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private CompositeDisposable disposables = new CompositeDisposable();

    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null refuses binding, so the service is driven through onStartCommand intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.info("audio","MediaPlayerService");

        if(intent!=null && intent.getAction()!=null) {

            if (intent.getAction().equals("com.example.action.PLAY")) {
                try {
                    // Clearing first stops a one-second start scheduled by an earlier PLAY from
                    // firing on a player that is about to be released.
                    disposables.clear();
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    try {
                        Uri uri = Uri.parse(AppPreferences.getInstance().getTobiVoiceFile());
                        mediaPlayer.setDataSource(getApplicationContext(), uri);
                    } catch (IOException io) {
                        Uri myUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/" + R.raw.placeholder_anchor_voice);
                        mediaPlayer.setDataSource(getApplicationContext(), myUri);
                    }
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    mediaPlayer.setOnErrorListener(this);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    // prepare() blocks until the source is ready; start() is not called here but
                    // left to the timer in onPrepared.
                    mediaPlayer.prepare();
                    mediaPlayer.seekTo(0);
                    mediaPlayer.setVolume(1.0f, 1.0f);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (intent.getAction().equals("com.example.action.STOP")) {

                //ferma il player
                disposables.clear();
                if (mediaPlayer != null) {
                    Logger2.info("CALL_INTERCEPT", "audio isPlaying? " + mediaPlayer.isPlaying());
                    // A player that is playing is stopped first; the player is then released.
                    if (mediaPlayer.isPlaying()) {
                        Logger2.info("CALL_INTERCEPT", "audio stopped");
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }

        // START_STICKY lets the system recreate the service after it is killed; the redelivered
        // null intent is absorbed by the null check above.
        return START_STICKY;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //segnala che l'audio del player e' finito
        Intent intent = new Intent();
        intent.setAction("it.vodafone.my190.callintercept.AUDIO_RECEIVER");
        sendBroadcast(intent);

        mp.release();
        // The identity check keeps a completion from an already replaced player from clearing the
        // newer one.
        if (mp == mediaPlayer) {
            mediaPlayer = null;
        }

        //ferma servizio
        stopSelf();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion,
        // which broadcasts, releases and stops the service.
        return false;
    }


    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        Logger2.info("CALL_INTERCEPT", "audio prepared");
        // start playback after a short delay
        disposables.add(Utils.timer(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) {
                        Logger2.info("CALL_INTERCEPT", "audio played");
                        // The parameter shadows the field, so start() acts on the player that was
                        // prepared even if the field has since changed.
                        mediaPlayer.start();
                        disposables.clear();
                    }
                }));
    }
}
