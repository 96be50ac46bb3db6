/*
 * Creates the app-wide dependency component once when the process starts, handing its database
 * module the application context so every injected activity shares one database.
 */
package net.bravalin.dmach;

import android.app.Application;

import net.bravalin.dmach.di.AppComponent;
import net.bravalin.dmach.di.DaggerAppComponent;
import net.bravalin.dmach.di.DbModule;

/** Builds the one Dagger component. */
public class DMachApp extends Application {
  public AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    component = DaggerAppComponent.builder().dbModule(new DbModule(this)).build();
  }
}
