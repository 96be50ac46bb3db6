/*
 * Fills two color fields of a PatchAdapter from resources once, at construction; it binds no views
 * or listeners, so unbinding has nothing to release.
 */
package net.bravalin.dmach.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import net.bravalin.dmach.R;

public class PatchAdapter_ViewBinding implements Unbinder {
  @Deprecated
  public PatchAdapter_ViewBinding(PatchAdapter target, View source) {
    // Only the view's context is needed, so this defers to the context constructor.
    this(target, source.getContext());
  }

  public PatchAdapter_ViewBinding(PatchAdapter target, Context context) {
    target.khaki = ContextCompat.getColor(context, R.color.khaki);
    target.gurkha = ContextCompat.getColor(context, R.color.gurkha);
  }

  @Override public void unbind() { }
}
