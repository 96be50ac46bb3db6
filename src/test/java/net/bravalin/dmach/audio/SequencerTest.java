/*
 * Checks the step-length arithmetic and that a single voice respects pan, decay and level.
 */
package net.bravalin.dmach.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SequencerTest {
  /** Loud frames on one side, 0 left or 1 right. */
  static int loud(int side, float level, float decay, float pan) {
    // One second of interleaved stereo.
    float[] mix = new float[2 * Sequencer.RATE];
    Sequencer.Voice voice = new Sequencer.Voice();
    voice.start();
    voice.mix(new float[] {level, 200, decay, 0.2f, pan}, mix);
    int count = 0;
    // Counts frames louder than 0.01 on one side.
    for (int i = side; i < mix.length; i += 2) if (Math.abs(mix[i]) > 0.01) count++;
    return count;
  }

  @Test
  public void stepLengthFollowsTempoAndSwing() {
    assertEquals(5513, Sequencer.stepFrames(120, 0, 0));
    int even = Sequencer.stepFrames(120, 50, 0), odd = Sequencer.stepFrames(120, 50, 1);
    // Swing 50 gives 8269 and 2756 frames: a 3 to 1 ratio whose sum stays two plain steps.
    assertEquals(3 * odd, even, 1);
    assertEquals(2 * 5512.5, even + odd, 1);
  }

  @Test
  public void voiceFollowsPanDecayAndLevel() {
    assertEquals(0, loud(1, 1, 0.1f, -1));
    assertTrue(loud(0, 1, 0.1f, -1) > 0);
    assertEquals(0, loud(0, 1, 0.1f, 1));
    // A voice with decay 0.2 stays loud more than twice as long as one with decay 0.05.
    assertTrue(loud(0, 1, 0.2f, 0) > 2 * loud(0, 1, 0.05f, 0));
    assertEquals(0, loud(0, 0, 0.5f, 0));
  }
}
