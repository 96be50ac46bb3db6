/*
 * Main screen: the user picks a channel and a setting, edits the current patch through the grid
 * and bar views, starts and stops playback, and swaps patches with PatchActivity. The views and
 * the Sequencer are all given the same Patch object, so edits reach playback and the display
 * without copying. show() must run whenever the patch, channel or setting changes, so that the
 * views point at the right arrays.
 */
package net.bravalin.dmach.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Arrays;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.bravalin.dmach.R;
import net.bravalin.dmach.audio.Sequencer;
import net.bravalin.dmach.model.Patch;
import net.bravalin.dmach.ui.view.PanView;
import net.bravalin.dmach.ui.view.SequencerView;
import net.bravalin.dmach.ui.view.SettingView;

public class DMachActivity extends Activity {
  ImageButton playButton;
  ImageButton configButton;
  ImageButton patchButton;
  LinearLayout channelContainer;
  LinearLayout settingContainer;
  RelativeLayout patchContainer;
  SequencerView sequencerView;
  SettingView settingView;
  PanView panView;

  Patch patch = new Patch();
  private int channel;
  private int setting;
  private Sequencer sequencer;
  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dmach);
    unbinder = ButterKnife.bind(this);
    // Selects the first channel and the first setting so the views have something to draw.
    onChannelClicked((Button) channelContainer.getChildAt(0));
    onSettingClick(findViewById(R.id.setting_1));
  }

  @Override
  protected void onDestroy() {
    // Playback is stopped first, so the audio thread has been joined before the views are unbound.
    if (sequencer != null) onPlayClicked();
    unbinder.unbind();
    super.onDestroy();
  }

  void onPlayClicked() {
    if (sequencer == null) {
      sequencer = new Sequencer(patch, sequencerView);
      sequencer.start();
      playButton.setImageResource(android.R.drawable.ic_media_pause);
    } else {
      sequencer.finish();
      sequencer = null;
      playButton.setImageResource(android.R.drawable.ic_media_play);
    }
  }

  void onConfigClicked() {
    boolean config = settingContainer.getVisibility() != View.VISIBLE;
    settingContainer.setVisibility(config ? View.VISIBLE : View.GONE);
    patchContainer.setVisibility(config ? View.GONE : View.VISIBLE);
  }

  void onPatchClicked() {
    startActivityForResult(new Intent(this, PatchActivity.class).putExtra(PatchActivity.EXTRA_PATCH, patch), 0);
  }

  void onResetClicked() {
    // Only the steps are cleared; sounds, tempo and swing stay. The grid shares this array, so a
    // redraw is enough.
    for (boolean[] steps : patch.steps) Arrays.fill(steps, false);
    sequencerView.invalidate();
  }

  void onChannelClicked(Button button) {
    // The button's position among its siblings becomes the channel index, so channel buttons must
    // be laid out in channel order. The same holds for the setting buttons and the Patch setting
    // constants.
    channel = select(button);
    show();
  }

  void onSettingClick(Button button) {
    setting = select(button);
    show();
  }

  boolean onLogoClicked() {
    try {
      String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      Toast.makeText(this, getString(R.string.app_name) + " " + version, Toast.LENGTH_SHORT).show();
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled PatchActivity leaves the current patch alone.
    if (resultCode != RESULT_OK) return;
    patch = (Patch) data.getSerializableExtra(PatchActivity.EXTRA_PATCH);
    // The loaded patch is a new object, so the running sequencer and the views must be pointed at
    // it.
    if (sequencer != null) sequencer.patch = patch;
    show();
  }

  /** Selects the button among its siblings; returns its place. */
  private static int select(View button) {
    ViewGroup group = (ViewGroup) button.getParent();
    for (int i = 0; i < group.getChildCount(); i++) group.getChildAt(i).setSelected(group.getChildAt(i) == button);
    return group.indexOfChild(button);
  }

  private void show() {
    sequencerView.setSteps(patch.steps[channel]);
    settingView.show(patch, setting, channel);
    panView.show(patch, Patch.PAN, channel);
  }
}
