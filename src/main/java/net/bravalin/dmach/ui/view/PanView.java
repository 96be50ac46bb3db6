package net.bravalin.dmach.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** A channel's pan as a marker from left to right; a tap or drag sets it. */
public class PanView extends SettingView {
  public PanView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float x = patch.getFraction(setting, channel) * getWidth(), middle = getHeight() / 2f;
    paint.setColor(0xFF909090);
    canvas.drawRect(0, middle - 2, getWidth(), middle + 2, paint);
    paint.setColor(0xFFE07020);
    canvas.drawRect(x - 12, 0, x + 12, getHeight(), paint);
  }
}
