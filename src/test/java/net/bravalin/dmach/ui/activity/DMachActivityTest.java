/*
 * Drives the main screen and the patch list under Robolectric, checking selection, editing,
 * playback, reset, saving, loading and deleting. Each test gets a fresh activity. patch refers to
 * that activity's Patch object, so edits made through the views are checked directly on the model.
 */
package net.bravalin.dmach.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import net.bravalin.dmach.R;
import net.bravalin.dmach.model.Patch;

@RunWith(RobolectricTestRunner.class)
public class DMachActivityTest {
  private final DMachActivity activity = Robolectric.setupActivity(DMachActivity.class);
  private final Patch patch = activity.patch;
  private Intent intent;
  private PatchActivity patches;

  private static void click(View view) {
    view.performClick();
    // Runs posted work, such as sequencer highlights and list updates, before the test asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void touch(View view, float x, float y) {
    // Only a down event is sent. The grid toggles on it and the bars take their value from it.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
  }

  private void openPatches(String... titles) {
    click(activity.patchButton);
    intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(PatchActivity.class.getName(), intent.getComponent().getClassName());
    // Built from the captured intent, so it receives the patch to save.
    patches = Robolectric.buildActivity(PatchActivity.class, intent).setup().get();
    for (String title : titles) {
      patches.saveText.setText(title);
      click(patches.saveButton);
    }
    // Laying out the list makes the RecyclerView create its row views.
    patches.recyclerView.layout(0, 0, 480, 800);
  }

  private View row(int position) {
    return patches.recyclerView.getChildAt(position);
  }

  private CharSequence text(int id) {
    return ((TextView) row(0).findViewById(id)).getText();
  }

  @Test
  public void channelAndSettingButtonsSelectWhatIsEdited() {
    View bd = activity.findViewById(R.id.channel_bd), sd = activity.findViewById(R.id.channel_sd);
    assertTrue(bd.isSelected());
    click(sd);
    assertTrue(sd.isSelected() && !bd.isSelected());
    View grid = activity.sequencerView;
    // With sd selected (channel 1), this touch turns step 0 on and the next two turn on steps 15
    // and 1. The repeated touch turns step 0 off.
    touch(grid, 1, 1);
    touch(grid, grid.getWidth() - 1, grid.getHeight() - 1);
    touch(grid, grid.getWidth() / 4f + 1, 1);
    touch(grid, 1, 1);
    assertTrue(patch.steps[1][15] && patch.steps[1][1] && !patch.steps[1][0] && !patch.steps[0][1]);
    click(activity.configButton);
    // x = 0 is fraction 0, so channel 1's pan goes to its minimum of -1 and channel 0 keeps its
    // own.
    touch(activity.panView, 0, 1);
    assertEquals(-1, patch.sounds[1][4], 0);
    assertEquals(0, patch.sounds[0][4], 0);
    // Each value is a quarter of the way along its range: 60+45=105 BPM, swing 18.75 rounded to
    // 19, pitch 530, decay 0.02+0.245=0.265.
    float[] quarter = {105, 19, 0.25f, 530, 0.265f, 0.25f};
    for (int setting = 0; setting < 6; setting++) {
      // Relies on the setting button ids being consecutive.
      View button = activity.findViewById(R.id.setting_1 + setting);
      click(button);
      assertTrue(button.isSelected());
      touch(activity.settingView, activity.settingView.getWidth() / 4f, 1);
      assertEquals(quarter[setting], patch.get(setting, 1), 0.001);
      // A negative x clamps to the minimum.
      touch(activity.settingView, -5, 1);
      assertEquals(Patch.MIN[setting], patch.get(setting, 1), 0);
    }
  }

  @Test
  public void configButtonSwapsSettingsAndSequencer() {
    click(activity.configButton);
    assertEquals(View.GONE, activity.patchContainer.getVisibility());
    assertEquals(View.VISIBLE, activity.settingContainer.getVisibility());
    click(activity.configButton);
    assertEquals(View.GONE, activity.settingContainer.getVisibility());
  }

  @Test
  public void playWritesTheSetStepsUntilStopped() throws InterruptedException {
    AtomicInteger writes = new AtomicInteger();
    AtomicBoolean sound = new AtomicBoolean();
    ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
      writes.incrementAndGet();
      for (byte b : data) if (b != 0) sound.set(true);
    });
    // Playback starts with no steps set, so every block written is silent.
    click(activity.playButton);
    while (writes.get() < 20) Thread.sleep(5);
    assertFalse(sound.get());
    // Turns on step 0 of the selected first channel during playback. The sequencer picks it up at
    // its next pass.
    touch(activity.sequencerView, 1, 1);
    while (!sound.get()) Thread.sleep(5);
    click(activity.playButton);
    // finish() has joined the thread, so no more writes may arrive.
    int stopped = writes.get();
    Thread.sleep(50);
    assertEquals(stopped, writes.get());
  }

  @Test
  public void resetClearsEveryStepAndKeepsTheSound() {
    patch.steps[5][3] = true;
    patch.tempo = 90;
    click(activity.findViewById(R.id.reset_button));
    assertFalse(patch.steps[5][3]);
    assertEquals(90, patch.tempo);
  }

  @Test
  public void logoLongPressShowsNameAndVersion() {
    assertTrue(activity.findViewById(R.id.logo_text).performLongClick());
    assertEquals("DMach 1.0", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void startsAndSavedPatchesAreListedButNoEmptyTitle() {
    patch.tempo = 100;
    patch.swing = 25;
    // The blank title is trimmed to empty and rejected, which leaves two saved patches.
    openPatches("Rock", " ", "Funk");
    assertNotNull(patches.saveText.getError());
    assertEquals(2, patches.recyclerView.getChildCount());
    assertEquals("Rock 100 BPM 25 %", text(R.id.title_text) + " " + text(R.id.tempo_text) + " " + text(R.id.swing_text));
    assertEquals(0xFFF0E68C, ((ColorDrawable) row(0).getBackground()).getColor());
    assertEquals(0xFFB4B59C, ((ColorDrawable) row(1).getBackground()).getColor());
  }

  @Test
  public void tappedPatchIsLoadedAndLongPressedOneDeleted() {
    patch.steps[2][3] = true;
    patch.tempo = 90;
    openPatches("Beat", "Other");
    // The stored copy was serialized when saved, so this reset does not touch it.
    click(activity.findViewById(R.id.reset_button));
    // Long-pressing the second row deletes Other, and the re-laid-out list then shows one row.
    assertTrue(row(1).performLongClick());
    shadowOf(Looper.getMainLooper()).idle();
    patches.recyclerView.layout(0, 0, 480, 800);
    assertEquals(1, patches.recyclerView.getChildCount());
    click(row(0));
    // Passes PatchActivity's result back as the system would, so onActivityResult loads Beat.
    shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(patches).getResultIntent());
    assertTrue(activity.patch.steps[2][3]);
    assertEquals(90, activity.patch.tempo);
  }
}
