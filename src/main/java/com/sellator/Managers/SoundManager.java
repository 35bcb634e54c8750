/*
 * Plays one raw resource sound at a time through a single shared MediaPlayer. Both play overloads
 * build an android.resource URI and pass it to mediaPlayerPlay, which stops any current sound,
 * resets the player and prepares the new source synchronously before starting it.
 */
package com.sellator.Managers;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.sellator.MyApplication;

import java.io.IOException;

public class SoundManager {

    private static SoundManager instance;
    public static SoundManager shared() {
        if (instance == null) {
            instance = new SoundManager();
            // The player is created together with the instance, so it exists before any play call.
            instance.mediaPlayer = new MediaPlayer();
        }
        return instance;
    }
    private SoundManager() {
    }

    private MediaPlayer mediaPlayer;

    public void play(int item){
        Uri uriToPlay = Uri.parse("android.resource://" + MyApplication.context.getPackageName() + "/" + item);
        mediaPlayerPlay(uriToPlay);
    }

    public void play(String item){
        Uri uriToPlay = Uri.parse("android.resource://" + MyApplication.context.getPackageName() + "/raw/" + item);
        mediaPlayerPlay(uriToPlay);
    }

    private void stop(){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    private void mediaPlayerPlay(Uri uri){
        stop();
        try {
            // reset returns the player to its idle state so that setDataSource can be called again
            // after an earlier sound.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(MyApplication.context, uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // A source that cannot be read is only logged, and nothing plays.
            Log.e("~~~mediaPlayer", "Error");
            e.printStackTrace();
        }
    }
}
