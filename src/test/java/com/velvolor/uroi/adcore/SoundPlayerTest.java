/*
 * Checks that SoundPlayer plays its asset sound through player.soundPool only once that pool
 * reports the load as complete. It also checks that playDefaultTone starts a MediaPlayer built
 * from R.raw.red_bag_tone.
 */
package com.velvolor.uroi.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.prisavik.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void assetSoundPlaysOnceLoadedAndDefaultToneStartsItsRawTone() {
        Context context = RuntimeEnvironment.getApplication();
        SoundPlayer player = SoundPlayer.getInstance();

        // Playing must wait for the load, so the test fires the load-complete callback itself
        // below.
        player.playGold(context);
        // Reflection reads the shadow's field named listener, which holds the
        // OnLoadCompleteListener that SoundPlayer registered on the pool; if that field is
        // renamed, getField fails.
        SoundPool.OnLoadCompleteListener listener = ReflectionHelpers.getField(shadowOf(player.soundPool), "listener");
        assertNotNull(listener);
        // Status 0 is SoundPool's success code, so SoundPlayer should now play the sample.
        listener.onLoadComplete(player.soundPool, 1, 0);
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(player.soundPool), "playedSounds");
        // Exactly one playback shows the loaded sound was played once in answer to the completed
        // load.
        assertEquals(1, played.size());

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // This must be set before playDefaultTone so that the MediaPlayer it creates is recorded;
        // the last entry is the newest player.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        // Every data source is given a default MediaInfo, so the shadow accepts whatever source
        // the tone is built from.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        player.playDefaultTone(context);
        // If playDefaultTone created no MediaPlayer, the list is empty and this get throws.
        ShadowMediaPlayer tone = players.get(players.size() - 1);
        assertEquals(R.raw.red_bag_tone, tone.getSourceResId());
        assertTrue(tone.isReallyPlaying());
    }
}
