package net.bravalin.dmach.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import net.bravalin.dmach.model.Patch;

/** One setting of the patch as a bar across the view's width; a tap or drag sets it. */
public class SettingView extends View {
  protected final Paint paint = new Paint();
  protected Patch patch;
  protected int setting;
  protected int channel;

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
    canvas.drawRect(0, 0, patch.getFraction(setting, channel) * getWidth(), getHeight(), paint);
    float value = patch.get(setting, channel);
    paint.setColor(0xFFFFFFFF);
    canvas.drawText(value >= 10 ? String.valueOf(Math.round(value)) : String.format(Locale.US, "%.2f", value),
        16, getHeight() / 2f, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    patch.setFraction(setting, channel, event.getX() / getWidth());
    invalidate();
    return true;
  }
}
