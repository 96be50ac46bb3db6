/*
 * Plays a drum pattern on its own thread by turning each of the 16 steps into a block of PCM and
 * streaming it to an AudioTrack. Every step re-reads the patch, so edits made on the UI thread, or
 * a new patch set through the volatile field, are heard from the next step on. One Voice per
 * channel keeps its age and phase across steps, so a hit can ring past its own step. finish() ends
 * the loop and waits for the thread to exit.
 */
package net.bravalin.dmach.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import net.bravalin.dmach.model.Patch;
import net.bravalin.dmach.ui.view.SequencerView;

/** Plays a patch as 16-bit stereo PCM, reading it anew at each step. */
public class Sequencer extends Thread {
  public static final int RATE = 44100;

  public volatile Patch patch;
  private final SequencerView view;
  private final Voice[] voices = new Voice[Patch.CHANNELS];
  private volatile boolean running = true;

  public Sequencer(Patch patch, SequencerView view) {
    this.patch = patch;
    this.view = view;
    for (int i = 0; i < voices.length; i++) voices[i] = new Voice();
  }

  public void finish() {
    running = false;
    try {
      join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    view.post(() -> view.setPlaying(-1));
  }

  /** Four steps a beat; swing lengthens even steps, shortens odd ones. */
  public static int stepFrames(int tempo, int swing, int step) {
    // At tempo 120 a step is 44100*15/120 = 5512.5 frames, rounded to 5513. With swing 50, even
    // steps become 8269 frames and odd steps 2756, so a pair still spans about 11025 frames.
    return (int) Math.round(RATE * 15.0 / tempo * (1 + (step % 2 == 0 ? swing : -swing) / 100.0));
  }

  @Override
  public void run() {
    int size = AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
    AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_STEREO,
        AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
    track.play();
    for (int step = 0; running; step = (step + 1) % Patch.STEPS) {
      byte[] pcm = render(patch, step);
      int played = step;
      view.post(() -> view.setPlaying(played));
      // In streaming mode this write blocks until the track accepts the data, which paces the loop
      // to real time.
      track.write(pcm, 0, pcm.length);
    }
    track.stop();
    track.release();
  }

  /** One step, clipped to 16 bits, little-endian. */
  byte[] render(Patch patch, int step) {
    // Two floats per frame, left then right, interleaved.
    float[] mix = new float[2 * stepFrames(patch.tempo, patch.swing, step)];
    for (int channel = 0; channel < Patch.CHANNELS; channel++) {
      // A set step restarts the voice, while an unset step lets an earlier hit keep sounding.
      if (patch.steps[channel][step]) voices[channel].start();
      voices[channel].mix(patch.sounds[channel], mix);
    }
    byte[] pcm = new byte[2 * mix.length];
    for (int i = 0; i < mix.length; i++) {
      int sample = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mix[i] * Short.MAX_VALUE));
      pcm[2 * i] = (byte) sample;
      pcm[2 * i + 1] = (byte) (sample >> 8);
    }
    return pcm;
  }

  /** A sine falling quickly to its pitch, mixed with noise, decaying exponentially. */
  static class Voice {
    /** Frames since start, or -1 once it has died away. */
    private int age = -1;
    private double phase;

    void start() {
      age = 0;
      phase = 0;
    }

    /** Adds a sound (level, pitch, decay, noise, pan) to a stereo mix. */
    void mix(float[] sound, float[] out) {
      for (int i = 0; age >= 0 && i < out.length; i += 2, age++) {
        // The voice stops once the envelope falls below 0.001. With decay 0.3 s that happens after
        // about 2.07 s.
        double time = (double) age / RATE, envelope = Math.exp(-time / sound[2]);
        if (envelope < 0.001) {
          age = -1;
          return;
        }
        // The frequency starts at three times the pitch and falls toward it with a 10 ms time
        // constant.
        phase += 2 * Math.PI * sound[1] * (1 + 2 * Math.exp(-time / 0.01)) / RATE;
        double value = sound[0] * envelope * ((1 - sound[3]) * Math.sin(phase) + sound[3] * (Math.random() * 2 - 1));
        // Pan -1 gives a left gain of 1 and a right gain of 0. Pan 0.2 gives a left gain of 0.8
        // and a right gain of 1.
        out[i] += value * Math.min(1, 1 - sound[4]);
        out[i + 1] += value * Math.min(1, 1 + sound[4]);
      }
    }
  }
}
