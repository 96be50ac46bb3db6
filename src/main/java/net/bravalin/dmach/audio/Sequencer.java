package net.bravalin.dmach.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.function.IntConsumer;

import net.bravalin.dmach.model.Patch;

/**
 * Plays a patch on its own thread, step by step, as 16-bit stereo PCM written to an AudioTrack.
 * The patch is read at each step, so edits are heard from the next one; the step being played
 * goes to onStep on the UI thread.
 */
public class Sequencer implements Runnable {
  public static final int RATE = 44100;

  public volatile Patch patch;
  private final IntConsumer onStep;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Voice[] voices = new Voice[Patch.CHANNELS];
  private final Thread thread = new Thread(this, "sequencer");
  private volatile boolean running = true;

  public Sequencer(Patch patch, IntConsumer onStep) {
    this.patch = patch;
    this.onStep = onStep;
    for (int i = 0; i < voices.length; i++) voices[i] = new Voice();
    thread.start();
  }

  public void stop() {
    running = false;
    try {
      thread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    main.removeCallbacksAndMessages(null);
  }

  /** Four steps to a beat; swing lengthens each even step and shortens the odd one after it. */
  public static int stepFrames(int tempo, int swing, int step) {
    return (int) Math.round(RATE * 15.0 / tempo * (1 + (step % 2 == 0 ? swing : -swing) / 100.0));
  }

  @Override
  public void run() {
    int size = AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
    AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_STEREO,
        AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 8192), AudioTrack.MODE_STREAM);
    track.play();
    for (int step = 0; running; step = (step + 1) % Patch.STEPS) {
      byte[] pcm = render(patch, step);
      int played = step;
      main.post(() -> onStep.accept(played));
      track.write(pcm, 0, pcm.length);
    }
    track.stop();
    track.release();
  }

  /** One step: the voices of its set steps start, all mix, clipped to 16 bits, little-endian. */
  byte[] render(Patch patch, int step) {
    float[] mix = new float[2 * stepFrames(patch.tempo, patch.swing, step)];
    for (int channel = 0; channel < Patch.CHANNELS; channel++) {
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

  /** A drum: a sine falling quickly to its pitch, mixed with noise, under an exponential decay. */
  static class Voice {
    private final Random random = new Random();
    /** Frames since start, or -1 once it has died away. */
    private int age = -1;
    private double phase;

    void start() {
      age = 0;
      phase = 0;
    }

    /** Adds this voice, made from a sound (level, pitch, decay, noise, pan), to a stereo mix. */
    void mix(float[] sound, float[] out) {
      for (int i = 0; age >= 0 && i < out.length; i += 2, age++) {
        double time = (double) age / RATE, envelope = Math.exp(-time / sound[2]);
        if (envelope < 0.001) {
          age = -1;
          return;
        }
        phase += 2 * Math.PI * sound[1] * (1 + 2 * Math.exp(-time / 0.01)) / RATE;
        double value = sound[0] * envelope * ((1 - sound[3]) * Math.sin(phase) + sound[3] * (random.nextFloat() * 2 - 1));
        out[i] += value * Math.min(1, 1 - sound[4]);
        out[i + 1] += value * Math.min(1, 1 + sound[4]);
      }
    }
  }
}
