/*
 * Opens the app's SQLite database and provides it as one BriteDatabase whose query notifications
 * arrive on the main thread. The module is also the open-helper callback, so it creates the patch
 * table when the database is first opened.
 */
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

/** The database; data holds the whole Patch. */
@Module
public class DbModule extends SupportSQLiteOpenHelper.Callback {
  private final Context context;

  public DbModule(Context context) {
    super(1);
    this.context = context;
  }

  @Provides
  @Singleton
  BriteDatabase db() {
    return new SqlBrite.Builder().build().wrapDatabaseHelper(new FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context).name("dmach.db").callback(this).build()),
        AndroidSchedulers.mainThread());
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    // The title, tempo and swing columns copy fields that the data blob also holds. Only _id and
    // data are read back.
    db.execSQL("CREATE TABLE patch (_id INTEGER PRIMARY KEY, title TEXT, tempo INTEGER, swing INTEGER, data BLOB)");
  }

  @Override
  public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
