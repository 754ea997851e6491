/*
 * Animates an ImageView through three voice frames on the main thread. start() records the view
 * and its resting icon, then posts updateTask. updateTask shows the next frame and reposts itself
 * every 400 ms while the stop flag is false. stop() sets the flag, removes pending runs and
 * restores the resting icon. Only one view is tracked at a time; starting on a new view first
 * resets the old one.
 */
package com.solneto.xbqcore.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.solneto.xbqcore.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class VoiceIconUpdator {

  private final int[] imgArr = {R.drawable.ic_voice1, R.drawable.ic_voice2, R.drawable.ic_voice3};

  private int index;
  private int defaultIconIdRes;
  private AtomicReference<ImageView> ivVoiceIcon = new AtomicReference<>();
  private AtomicBoolean stop = new AtomicBoolean(false);
  private Handler mHandler = new Handler(Looper.getMainLooper());

  // Cycles the voice icon frames every 400 ms until stopped
  Runnable updateTask = new Runnable() {
    @Override
    public void run() {
      ImageView imageView = ivVoiceIcon.get();
      boolean isstop = stop.get();
      if (imageView != null) {
        // A run already queued when stop() was called shows the resting icon instead of a frame.
        if (isstop) {
          imageView.setImageResource(defaultIconIdRes);
        } else {
          // index 0, 1, 2, 3 gives frames ic_voice1, ic_voice2, ic_voice3, then ic_voice1 again.
          imageView.setImageResource(imgArr[index % 3]);
        }
      }
      index++;
      if (!stop.get()) {
        mHandler.postDelayed(this, 400);
      }
    }
  };

  public void start(ImageView voiceIcon, @DrawableRes int defaultIconIdRes) {
    stop.set(false);
    index = 0;
    this.defaultIconIdRes = defaultIconIdRes;
    ImageView imageView = ivVoiceIcon.get();
    if (imageView != null) {
      mHandler.post(() -> {
        imageView.setImageResource(defaultIconIdRes);
      });
    }
    ivVoiceIcon.set(voiceIcon);
    // A pending run from an earlier start() is removed, so only one loop runs.
    mHandler.removeCallbacks(updateTask);
    mHandler.post(updateTask);
  }

  public void stop() {
    stop.set(true);
    index = 0;
    mHandler.removeCallbacks(updateTask);
    ImageView imageView = ivVoiceIcon.get();
    if (imageView != null) {
      mHandler.post(() -> {
        imageView.setImageResource(defaultIconIdRes);
      });
    }
  }

  public ImageView getVoiceIcon() {
    return ivVoiceIcon.get();
  }
}
