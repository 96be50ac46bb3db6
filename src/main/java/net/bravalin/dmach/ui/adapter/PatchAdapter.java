/*
 * Shows the latest list of saved patches, replacing the whole list on each query result and
 * colouring rows alternately.
 */
package net.bravalin.dmach.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.bravalin.dmach.R;
import net.bravalin.dmach.model.Patch;

public class PatchAdapter extends RecyclerView.Adapter<PatchViewHolder> {
  /**
   * Background colours: khaki for even positions, gurkha for odd positions.
   */
  int khaki;
  int gurkha;

  /**
   * Empty until the first query result arrives.
   */
  private List<Patch> patches = Collections.emptyList();

  public void setPatches(List<Patch> patches) {
    this.patches = patches;
    // Every row is rebound, since the new list may differ anywhere.
    notifyDataSetChanged();
  }

  @Override
  public PatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patch, parent, false));
  }

  @Override
  public void onBindViewHolder(PatchViewHolder holder, int position) {
    holder.bind(patches.get(position));
    holder.itemView.setBackgroundColor(position % 2 == 0 ? khaki : gurkha);
  }

  @Override
  public int getItemCount() {
    return patches.size();
  }
}
