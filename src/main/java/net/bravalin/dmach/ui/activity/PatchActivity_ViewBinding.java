/*
 * Connects PatchActivity's list, save button and save text field to its layout by id, and routes
 * save-button taps to onSaveClicked. unbind clears these references once.
 */
package net.bravalin.dmach.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.bravalin.dmach.R;

public class PatchActivity_ViewBinding implements Unbinder {
    private PatchActivity target;

    /**
     * Kept only so unbind can remove the click listener, which holds a reference to the activity.
     */
    private View saveButtonView;

    public PatchActivity_ViewBinding(PatchActivity target) {
        // Uses the window decor view as the root, so the content view must be set first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PatchActivity_ViewBinding(final PatchActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The button is both stored on the activity and given a debounced click handler, so rapid
        // repeat taps call onSaveClicked once.
        view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
        target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveClicked();
            }
        });
        target.saveText = Utils.findRequiredViewAsType(source, R.id.save_text, "field 'saveText'", EditText.class);
    }

    @Override
    public void unbind() {
        PatchActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.saveButton = null;
        target.saveText = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
