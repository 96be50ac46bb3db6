/*
 * Dagger component that fills PatchActivity's injected fields from the singleton database binding.
 */
package net.bravalin.dmach.di;

import javax.inject.Singleton;

import dagger.Component;

import net.bravalin.dmach.ui.activity.PatchActivity;

@Singleton
@Component(modules = DbModule.class)
public interface AppComponent {
  void inject(PatchActivity activity);
}
