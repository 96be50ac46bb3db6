/*
 * Lists saved patches, saves the patch it was started with under a typed title, and returns a
 * tapped patch to its caller. The list comes from a query that re-runs whenever the patch table
 * changes through this database, so inserts and deletes refresh it without explicit reloads.
 */
package net.bravalin.dmach.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.sqlbrite3.BriteDatabase;

import javax.inject.Inject;

import butterknife.ButterKnife;
import io.reactivex.disposables.Disposable;

import net.bravalin.dmach.DMachApp;
import net.bravalin.dmach.R;
import net.bravalin.dmach.model.Patch;
import net.bravalin.dmach.ui.adapter.PatchAdapter;

public class PatchActivity extends Activity {
  public static final String EXTRA_PATCH = "patch";

  RecyclerView recyclerView;
  Button saveButton;
  EditText saveText;
  @Inject
  BriteDatabase db;

  private Disposable patches;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((DMachApp) getApplication()).component.inject(this);
    setContentView(R.layout.activity_patch);
    ButterKnife.bind(this);
    PatchAdapter adapter = new PatchAdapter();
    ButterKnife.bind(adapter, recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // db is already injected at this point. Each row is deserialized by Patch.fromCursor, which
    // relies on this column order.
    patches = db.createQuery("patch", "SELECT _id, data FROM patch ORDER BY _id")
        .mapToList(Patch::fromCursor).subscribe(adapter::setPatches);
  }

  @Override
  protected void onDestroy() {
    patches.dispose();
    super.onDestroy();
  }

  void onSaveClicked() {
    Patch patch = (Patch) getIntent().getSerializableExtra(EXTRA_PATCH);
    patch.title = saveText.getText().toString().trim();
    // The title is trimmed, so a blank title shows an error and nothing is saved.
    if (patch.title.isEmpty()) {
      saveText.setError(getString(R.string.title_required));
      return;
    }
    db.insert("patch", SQLiteDatabase.CONFLICT_NONE, patch.toValues());
  }

  public void load(Patch patch) {
    // Delivered to DMachActivity.onActivityResult as RESULT_OK.
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATCH, patch));
    finish();
  }

  public void delete(Patch patch) {
    // Relies on the id that fromCursor set.
    db.delete("patch", "_id = ?", String.valueOf(patch.id));
  }
}
