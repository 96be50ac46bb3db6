package net.bravalin.dmach.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;

import net.bravalin.dmach.R;
import net.bravalin.dmach.model.Patch;
import net.bravalin.dmach.ui.activity.PatchActivity;

/** The saved patches, one row each, on alternating backgrounds. */
public class PatchAdapter extends RecyclerView.Adapter<PatchViewHolder> {
  int khaki;
  int gurkha;

  private final PatchActivity activity;
  private List<Patch> patches = Collections.emptyList();

  public PatchAdapter(PatchActivity activity) {
    this.activity = activity;
  }

  public void setPatches(List<Patch> patches) {
    this.patches = patches;
    notifyDataSetChanged();
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    ButterKnife.bind(this, recyclerView);
  }

  @NonNull
  @Override
  public PatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new PatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patch, parent, false), activity);
  }

  @Override
  public void onBindViewHolder(@NonNull PatchViewHolder holder, int position) {
    holder.bind(patches.get(position));
    holder.itemView.setBackgroundColor(position % 2 == 0 ? khaki : gurkha);
  }

  @Override
  public int getItemCount() {
    return patches.size();
  }
}
