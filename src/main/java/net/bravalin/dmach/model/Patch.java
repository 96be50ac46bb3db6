package net.bravalin.dmach.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The pattern being edited: tempo, swing, 16 steps for each of the 6 channels (BD, SD, CP, TT, CB,
 * HH) and each channel's sound. Settings are numbered as the setting buttons, with PAN last.
 */
public class Patch implements Serializable {
  public static final int CHANNELS = 6, STEPS = 16;
  public static final int TEMPO = 0, SWING = 1, LEVEL = 2, PITCH = 3, DECAY = 4, NOISE = 5, PAN = 6;
  /** Ranges of the settings: BPM, percent, 0..1, Hz, seconds, 0..1, left -1 to right 1. */
  public static final float[] MIN = {60, 0, 0, 40, 0.02f, 0, -1};
  public static final float[] MAX = {240, 75, 1, 2000, 1, 1, 1};

  public long id;
  public String title;
  public int tempo = 120;
  public int swing = 0;
  public final boolean[][] steps = new boolean[CHANNELS][STEPS];
  /** Per channel: level, pitch, decay, noise, pan. */
  public final float[][] sounds = {
      {0.9f, 50, 0.3f, 0, 0},
      {0.7f, 180, 0.15f, 0.6f, 0},
      {0.6f, 1000, 0.12f, 1, 0.2f},
      {0.7f, 120, 0.3f, 0.05f, -0.3f},
      {0.5f, 800, 0.25f, 0, 0.3f},
      {0.4f, 1000, 0.05f, 1, -0.2f}};

  public float get(int setting, int channel) {
    return setting == TEMPO ? tempo : setting == SWING ? swing : sounds[channel][setting - LEVEL];
  }

  /** Sets a setting from a fraction of its range, 0 to 1. */
  public void setFraction(int setting, int channel, float fraction) {
    float value = MIN[setting] + Math.max(0, Math.min(1, fraction)) * (MAX[setting] - MIN[setting]);
    if (setting == TEMPO) tempo = Math.round(value);
    else if (setting == SWING) swing = Math.round(value);
    else sounds[channel][setting - LEVEL] = value;
  }

  public float getFraction(int setting, int channel) {
    return (get(setting, channel) - MIN[setting]) / (MAX[setting] - MIN[setting]);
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

  public static Patch fromCursor(Cursor cursor) {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndexOrThrow("data"))))) {
      Patch patch = (Patch) in.readObject();
      patch.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
      return patch;
    } catch (IOException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
