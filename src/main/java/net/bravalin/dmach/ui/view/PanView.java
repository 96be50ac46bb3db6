/*
 * SettingView that DMachActivity always points at the current channel's PAN setting.
 */
package net.bravalin.dmach.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** A channel's pan, left to right. */
public class PanView extends SettingView {
  public PanView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
