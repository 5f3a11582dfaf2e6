/*
 * Room database implementation for a single table, pdf_table, keyed by path. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, opens and validates the schema, then hands
 * it to the framework SQLite helper factory. onOpen stores the open database and starts
 * invalidation tracking before any registered callback runs. clearAllTables empties the table
 * inside a transaction, and pdfDao lazily builds one DAO per database object.
 */
package com.vallero.pdfeditorfree.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.core.PdfDao;
import app.core.PdfDao_Impl;

public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Cached DAO. It is volatile so that a DAO published by one thread is seen fully built by other
   * threads.
   */
  public volatile PdfDao _pdfDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
    final Context context = configuration.context;
    final String name = configuration.name;
    // Schema version 1. The hash inserted into room_master_table is the same literal as the first
    // hash passed to RoomOpenHelper, so change both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // path is the only primary key column and is non-null TEXT; name is the only nullable
        // column; every other column is a non-null INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_table` (`path` TEXT NOT NULL, `name` TEXT, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `recent` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '499aa40d59382bf63cfc64d87d634d98')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `pdf_table`");
        // Registered callbacks hear about the destructive migration only after the table has
        // already been dropped.
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                 MyDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                 MyDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker initialised before user
                // callbacks receive it, so any query those callbacks run sees a ready tracker.
                MyDatabase_Impl.this.mDatabase = _db;
               MyDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                 MyDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is described as (name, type, notNull, primaryKeyPosition, default,
        // createdFrom); path alone sits at key position 1, and the two empty sets mean no foreign
        // keys and no indices are expected.
        final HashMap<String, TableInfo.Column> _columnsPdfTable = new HashMap<String, TableInfo.Column>(8);
        _columnsPdfTable.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
        _columnsPdfTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPdfTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("recent", new TableInfo.Column("recent", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        final TableInfo _infoPdfTable = new TableInfo("pdf_table", _columnsPdfTable, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingPdfTable = TableInfo.read(_db, "pdf_table");
        // Any difference fails validation, for example a missing page column or path not being the
        // primary key. The message prints both the expected and the found table so the mismatch
        // can be read.
        if (! _infoPdfTable.equals(_existingPdfTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pdf_table(com.vallero.pdfeditorfree.mview.PdfEntityModel).\n"
                  + " Expected:\n" + _infoPdfTable + "\n"
                  + " Found:\n" + _existingPdfTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "499aa40d59382bf63cfc64d87d634d98", "7660fa17d3713f73c33a4e6816733336");
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured factory is expected to be the framework one
    final FrameworkSQLiteOpenHelperFactory frameworkFactory = (FrameworkSQLiteOpenHelperFactory) factory;
    return frameworkFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
  }

  @Override
  public void clearAllTables() {
    // Room throws if this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE commits only if setTransactionSuccessful is reached; an exception rolls it
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pdf_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even if the delete failed. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only pdf_table is tracked; with no shadow tables or views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pdf_table");
  }

  @Override
  public PdfDao pdfDao() {
    // Double-checked lazy creation: the volatile read is the lock-free fast path once the DAO is
    // set, and the re-check under the lock stops two threads from building two DAOs.
    if (_pdfDao != null) {
      return _pdfDao;
    } else {
      synchronized(this) {
        if(_pdfDao == null) {
          _pdfDao = new PdfDao_Impl(this);
        }
        return _pdfDao;
      }
    }
  }
}
