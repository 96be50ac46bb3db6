/*
 * Draws the selected channel's steps as a 4 by 4 grid and toggles a step on touch. Touches write
 * straight into the array it was given, which is the patch's own. The Sequencer marks the playing
 * step through posted setPlaying calls.
 */
package net.bravalin.dmach.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.bravalin.dmach.model.Patch;

/** A channel's 16 steps in a 4 by 4 grid; a tap toggles one. */
public class SequencerView extends View {
  private final Paint paint = new Paint();
  private boolean[] steps;
  /**
   * -1 means no step is highlighted.
   */
  private int playing = -1;

  public SequencerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSteps(boolean[] steps) {
    this.steps = steps;
    invalidate();
  }

  public void setPlaying(int step) {
    playing = step;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float width = getWidth() / 4f, height = getHeight() / 4f;
    for (int i = 0; i < Patch.STEPS; i++) {
      paint.setColor(steps[i] ? (i == playing ? 0xFFFFB070 : 0xFFE07020) : (i == playing ? 0xFF909090 : 0xFF404040));
      // Step i sits at column i%4 and row i/4, inset by 4 pixels. For example, step 6 is column 2,
      // row 1.
      canvas.drawRect(i % 4 * width + 4, i / 4 * height + 4, (i % 4 + 1) * width - 4, (i / 4 + 1) * height - 4, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // A touch at the bottom-right corner gives column 3 plus 4*3, which is step 15. cell clamps
      // positions that fall outside the view.
      int step = cell(event.getX(), getWidth()) + 4 * cell(event.getY(), getHeight());
      steps[step] = !steps[step];
      invalidate();
    }
    return true;
  }

  private static int cell(float position, int size) {
    return Math.max(0, Math.min(3, (int) (4 * position / size)));
  }
}
