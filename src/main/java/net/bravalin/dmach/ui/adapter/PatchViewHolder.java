/*
 * Shows one saved patch's title, tempo and swing, and forwards taps and long presses to the
 * PatchActivity that hosts the list.
 */
package net.bravalin.dmach.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import net.bravalin.dmach.R;
import net.bravalin.dmach.model.Patch;
import net.bravalin.dmach.ui.activity.PatchActivity;

/** A tap loads the patch, a long press deletes it. */
public class PatchViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  TextView swing;
  TextView tempo;

  private Patch patch;

  PatchViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  void bind(Patch patch) {
    // Kept for the click handlers, which act on the patch bound last.
    this.patch = patch;
    title.setText(patch.title);
    tempo.setText(itemView.getContext().getString(R.string.bpm, patch.tempo));
    swing.setText(itemView.getContext().getString(R.string.percent, patch.swing));
  }

  /**
   * Works only when the list is inside PatchActivity.
   */
  void onClicked() {
    ((PatchActivity) itemView.getContext()).load(patch);
  }

  boolean onLongClicked() {
    ((PatchActivity) itemView.getContext()).delete(patch);
    // Returning true consumes the long press, so no tap follows it.
    return true;
  }
}
