/*
 * Fills the db field of a PatchActivity with a BriteDatabase taken from a Dagger provider.
 */
package net.bravalin.dmach.ui.activity;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatchActivity_MembersInjector implements MembersInjector<PatchActivity> {
  private final Provider<BriteDatabase> dbProvider;

  public PatchActivity_MembersInjector(Provider<BriteDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<PatchActivity> create(Provider<BriteDatabase> dbProvider) {
    return new PatchActivity_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(PatchActivity instance) {
    // The provider is queried on each call, so its scoping decides whether activities share one
    // database instance.
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(PatchActivity instance, BriteDatabase db) {
    instance.db = db;
  }
}
