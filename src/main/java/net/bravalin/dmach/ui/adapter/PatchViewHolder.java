package net.bravalin.dmach.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import net.bravalin.dmach.R;
import net.bravalin.dmach.model.Patch;
import net.bravalin.dmach.ui.activity.PatchActivity;

/** A patch's row: a tap loads it, a long press deletes it. */
public class PatchViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  TextView swing;
  TextView tempo;

  private final PatchActivity activity;
  private Patch patch;

  PatchViewHolder(View view, PatchActivity activity) {
    super(view);
    this.activity = activity;
    ButterKnife.bind(this, view);
  }

  void bind(Patch patch) {
    this.patch = patch;
    title.setText(patch.title);
    tempo.setText(itemView.getContext().getString(R.string.bpm, patch.tempo));
    swing.setText(itemView.getContext().getString(R.string.percent, patch.swing));
  }

  void onClicked() {
    activity.load(patch);
  }

  boolean onLongClicked() {
    activity.delete(patch);
    return true;
  }
}
