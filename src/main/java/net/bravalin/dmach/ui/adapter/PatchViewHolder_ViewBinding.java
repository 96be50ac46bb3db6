/*
 * Attaches a PatchViewHolder to its item view: three TextView fields are looked up by id, and the
 * item root gets click and long-click listeners that call back into the holder. The binding keeps
 * the holder and the root view so that a single unbind can clear the fields and detach both
 * listeners.
 */
package net.bravalin.dmach.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.bravalin.dmach.R;

public class PatchViewHolder_ViewBinding implements Unbinder {
  private PatchViewHolder target;

  private View itemPatchView;

  public PatchViewHolder_ViewBinding(PatchViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so a layout mismatch
    // fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.swing = Utils.findRequiredViewAsType(source, R.id.swing_text, "field 'swing'", TextView.class);
    target.tempo = Utils.findRequiredViewAsType(source, R.id.tempo_text, "field 'tempo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_patch, "method 'onClicked' and method 'onLongClicked'");
    itemPatchView = view;
    // The debouncing base class drops a click that arrives while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        // The holder's result decides whether the long press is consumed, which stops a normal
        // click from following.
        return target.onLongClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PatchViewHolder target = this.target;
    // A second unbind fails here, since the target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swing = null;
    target.tempo = null;

    // Detaching both listeners stops the item view from keeping the holder reachable through them.
    itemPatchView.setOnClickListener(null);
    itemPatchView.setOnLongClickListener(null);
    itemPatchView = null;
  }
}
