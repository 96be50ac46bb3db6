/*
 * Draws one setting of the shown patch as a bar, with the value as text. The bar's width shows
 * where the value lies between MIN and MAX. A touch sets the setting from its horizontal position.
 * show() must run before any drawing or touching.
 */
package net.bravalin.dmach.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.bravalin.dmach.model.Patch;

/** A setting as a bar across the view; a tap or drag sets it. */
public class SettingView extends View {
  private final Paint paint = new Paint();
  private Patch patch;
  private int setting;
  private int channel;

  public SettingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
  }

  public void show(Patch patch, int setting, int channel) {
    this.patch = patch;
    this.setting = setting;
    this.channel = channel;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setColor(0xFFE07020);
    float value = patch.get(setting, channel);
    // A tempo of 120 fills (120-60)/180, a third of the width.
    canvas.drawRect(0, 0, (value - Patch.MIN[setting]) / (Patch.MAX[setting] - Patch.MIN[setting]) * getWidth(), getHeight(), paint);
    paint.setColor(0xFF000000);
    canvas.drawText(String.valueOf(Math.round(value * 100) / 100f), 16, getHeight() / 2f, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every touch event updates the value, moves included. An x outside the view clamps to MIN or
    // MAX.
    patch.setFraction(setting, channel, event.getX() / getWidth());
    invalidate();
    return true;
  }
}
