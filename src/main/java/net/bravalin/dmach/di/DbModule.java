package net.bravalin.dmach.di;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The patch database: one table, patch, whose data column holds the serialized Patch. */
@Module
public class DbModule {
  private final Context context;

  public DbModule(Context context) {
    this.context = context;
  }

  @Provides
  @Singleton
  BriteDatabase db() {
    SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context).name("dmach.db")
            .callback(new SupportSQLiteOpenHelper.Callback(1) {
              @Override
              public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE patch (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL,"
                    + " tempo INTEGER NOT NULL, swing INTEGER NOT NULL, data BLOB NOT NULL)");
              }

              @Override
              public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
              }
            }).build());
    return new SqlBrite.Builder().build().wrapDatabaseHelper(helper, AndroidSchedulers.mainThread());
  }
}
