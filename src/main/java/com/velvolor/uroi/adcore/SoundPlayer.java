/*
 * Plays short notification sounds from two sources. Named mp3 assets go through one lazily built
 * SoundPool, which plays each sample once it has loaded. The raw tone resource goes through a
 * fresh MediaPlayer on each call, and that player releases itself on completion. A lazily created
 * singleton holds the pool, so release() or stop() frees it and the next asset call builds a new
 * one. The named play methods only choose the asset file.
 */
package com.velvolor.uroi.adcore;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.prisavik.move.R;

import java.io.IOException;

public class SoundPlayer {
    /**
     * Created on the first getInstance call.
     */
    public static SoundPlayer instance;
    /**
     * Raw resource that playResourceTone plays. A value of 0 skips MediaPlayer.create.
     */
    public int toneResId = R.raw.red_bag_tone;
    /**
     * Null until the first playAsset call, and null again after release().
     */
    public SoundPool soundPool = null;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    public void playCashArrived(Context context) {
        playAsset(context, "cash_envelope_has_arrived.mp3");
    }

    public void playNewCoupleTone(Context context) {
        playAsset(context, "new_couple_red_envelope_prompt_tone.mp3");
    }

    public void playWithdrawal(Context context) {
        playAsset(context, "withdrawal_success.mp3");
    }

    public void playWinning(Context context) {
        playAsset(context, "congratulations_winning_red_envelope.mp3");
    }

    public void playSignSuccess(Context context) {
        playAsset(context, "sign_successfully.mp3");
    }

    public void playResult(Context context) {
        playAsset(context, "result.mp3");
    }

    public void playAccount(Context context) {
        playAsset(context, "account.mp3");
    }

    public void playGold(Context context) {
        playAsset(context, "gold.mp3");
    }

    public void playDefaultTone(Context context) {
        playResourceTone(context);
    }

    //同playDefaultTone
    public void play(Context context) {
        playDefaultTone(context);
    }

    //同release
    public void stop(Context context) {
        release();
    }

    /**
     * Each call makes its own player, so overlapping calls play at the same time, and the
     * completion listener frees each player when it finishes. If create throws, the player
     * reference is already null, so the call returns without playing.
     */
    public final void playResourceTone(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            if (toneResId != 0) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                // Replaces the blank player built above with one bound to the tone resource.
                mediaPlayer = MediaPlayer.create(context, toneResId);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // create() gives null for a tone it cannot play.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    /**
     * Uses the deprecated SoundPool constructor below Lollipop, where SoundPool.Builder is not
     * available. Both paths allow one stream on the music stream type.
     */
    @SuppressWarnings("deprecation")
    public final void playAsset(Context context, String fileName) {
        try {
            // openFd needs an uncompressed asset. Any failure here or later is caught and printed,
            // so a missing file plays nothing.
            AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(fileName);
            if (soundPool == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    SoundPool.Builder builder = new SoundPool.Builder();
                    builder.setMaxStreams(1);
                    AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                    attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                    builder.setAudioAttributes(attrBuilder.build());
                    soundPool = builder.build();
                } else {
                    soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                }
            }
            // Loads the sample before the descriptor is closed. Each call loads a new sample into
            // the shared pool.
            soundPool.load(assetFileDescriptor, 1);
            assetFileDescriptor.close();
            // Replaces any earlier listener on the shared pool. It plays whichever sample finishes
            // loading with status 0, at full left and right volume, once, at normal rate.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0) {
                        soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Freeing the pool drops every loaded sample. Setting the field to null makes the next
     * playAsset build a new pool. Players started by playResourceTone are not affected.
     */
    public void release() {
        try {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
