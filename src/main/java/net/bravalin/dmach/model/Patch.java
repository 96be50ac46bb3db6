/*
 * Holds one drum pattern: which of 16 steps each of six channels plays, plus tempo, swing and five
 * sound values per channel. It converts itself to and from a database row by Java serialization.
 * Settings are addressed by index: TEMPO and SWING apply to the whole patch, and the rest each
 * select one column of sounds.
 */
package net.bravalin.dmach.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Settings are numbered as their buttons, then PAN. */
public class Patch implements Serializable {
  public static final int CHANNELS = 6, STEPS = 16;
  /**
   * LEVEL through PAN map to sounds columns 0 to 4 by subtracting LEVEL.
   */
  public static final int TEMPO = 0, SWING = 1, LEVEL = 2, PITCH = 3, DECAY = 4, NOISE = 5, PAN = 6;
  /** BPM, percent, 0..1, Hz, seconds, 0..1, left -1 to right 1. */
  public static final float[] MIN = {60, 0, 0, 40, 0.02f, 0, -1};
  public static final float[] MAX = {240, 75, 1, 2000, 1, 1, 1};

  public long id;
  public String title;
  public int tempo = 120;
  public int swing = 0;
  public final boolean[][] steps = new boolean[CHANNELS][STEPS];
  /** Level, pitch, decay, noise, pan. */
  public final float[][] sounds = {
      {0.9f, 50, 0.3f, 0, 0},
      {0.7f, 180, 0.15f, 0.6f, 0},
      {0.6f, 1000, 0.12f, 1, 0.2f},
      {0.7f, 120, 0.3f, 0.05f, -0.3f},
      {0.5f, 800, 0.25f, 0, 0.3f},
      {0.4f, 1000, 0.05f, 1, -0.2f}};

  public float get(int setting, int channel) {
    // channel is ignored for TEMPO and SWING.
    return setting == TEMPO ? tempo : setting == SWING ? swing : sounds[channel][setting - LEVEL];
  }

  public void setFraction(int setting, int channel, float fraction) {
    // The fraction is clamped to 0..1 and mapped linearly onto the range. For PITCH, 0.25 gives 40
    // + 0.25*1960 = 530.
    float value = MIN[setting] + Math.max(0, Math.min(1, fraction)) * (MAX[setting] - MIN[setting]);
    if (setting == TEMPO) tempo = Math.round(value);
    else if (setting == SWING) swing = Math.round(value);
    else sounds[channel][setting - LEVEL] = value;
  }

  public ContentValues toValues() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(this);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    ContentValues values = new ContentValues();
    values.put("title", title);
    values.put("tempo", tempo);
    values.put("swing", swing);
    values.put("data", bytes.toByteArray());
    return values;
  }

  /** From the columns _id and data. */
  public static Patch fromCursor(Cursor cursor) throws IOException, ClassNotFoundException {
    // Column 0 must be _id and column 1 the data blob. The id stored inside the blob is
    // overwritten with the row's id.
    Patch patch = (Patch) new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(1))).readObject();
    patch.id = cursor.getLong(0);
    return patch;
  }
}
