/*
 * Drives VoiceIconUpdator on a bare ImageView by hand-stepping the paused main looper. The first
 * frame must show once pending work runs, and each further 400 ms must show the next of the three
 * frames, wrapping back to the first. Calling stop must then bring back the default drawable
 * passed to start.
 */
package com.solneto.xbqcore.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.solneto.xbqcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceIconUpdatorTest {

  @Test
  public void cyclesTheThreeFramesAndRestoresTheDefaultOnStop() {
    ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
    VoiceIconUpdator updator = new VoiceIconUpdator();
    updator.start(icon, android.R.drawable.ic_media_play);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.drawable.ic_voice1, shadowOf(icon.getDrawable()).getCreatedFromResId());
    for (int frame : new int[]{R.drawable.ic_voice2, R.drawable.ic_voice3, R.drawable.ic_voice1}) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      assertEquals(frame, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
    updator.stop();
    // 800 ms is two frame steps, so a frame still scheduled would have run; the default staying in
    // place shows that stop ended the cycle.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    assertEquals(android.R.drawable.ic_media_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
  }
}
