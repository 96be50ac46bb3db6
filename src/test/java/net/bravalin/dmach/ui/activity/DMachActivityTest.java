package net.bravalin.dmach.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.bravalin.dmach.model.Patch;

@RunWith(RobolectricTestRunner.class)
public class DMachActivityTest {
  static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startsBoundAndPatchButtonOpensPatchScreen() {
    DMachActivity activity = Robolectric.setupActivity(DMachActivity.class);
    assertNotNull(activity.panView);
    click(activity.patchButton);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(PatchActivity.class.getName(), next.getComponent().getClassName());
    PatchActivity patches = Robolectric.buildActivity(PatchActivity.class, next).setup().get();
    assertNotNull(patches.db);
    assertNotNull(patches.recyclerView);
  }
}
