package com.vallero.pdfeditorfree.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.core.PdfDao;
import app.core.PdfDao_Impl;
import app.core.be;
import app.core.de;
import app.core.le;
import app.core.me;
import app.core.re;
import app.core.se;
import app.core.ve;
import app.core.wd;
import app.core.xe;
import app.core.ye;

public final class MyDatabase_Impl extends MyDatabase {
  public volatile PdfDao _pdfDao;

  @Override
  public se f(wd configuration) {
    final se.b factory = configuration.a;
    final Context context = configuration.b;
    final String name = configuration.c;
    // Schema version 1. The hash inserted into room_master_table is the same literal as the first
    // hash passed to de, so change both together.
    final de _openCallback = new de(configuration, new de.a(1) {
      // Creates pdf_table keyed by path, and row 42 of room_master_table. IF NOT EXISTS and INSERT
      // OR REPLACE let this run on an existing file.
      @Override
      public void a(re _db) {
        ((ve)_db).b.execSQL("CREATE TABLE IF NOT EXISTS `pdf_table` (`path` TEXT NOT NULL, `name` TEXT, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `recent` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        ve re2 = (ve)_db;
        re2.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((ve)_db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '499aa40d59382bf63cfc64d87d634d98')");
      }

      // Drops pdf_table, discarding every stored row.
      @Override
      public void b(re _db) {
        ((ve)_db).b.execSQL("DROP TABLE IF EXISTS `pdf_table`");
        if (MyDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.h.size(); _i < _size; _i++) {
                 MyDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(re _db) {
        if (MyDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.h.size(); _i < _size; _i++) {
                 MyDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(re _db) {
                MyDatabase_Impl.this.a = _db;
               MyDatabase_Impl.this.i(_db);
        if (MyDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.h.size(); _i < _size; _i++) {
                 MyDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(re _db) {
      }

      @Override
      public void f(re _db) {
        le.a(_db);
      }

      // Checks the on-disk pdf_table against eight expected columns. Only path is primary key
      // (position 1) and only name may be null, matching the CREATE TABLE statement. A mismatch
      // returns false with both layouts in the message.
      @Override
      public de.b g(re _db) {
        // Any column edited in the CREATE statement must be edited here too, or this check fails.
        final HashMap<String, me.a> _columnsPdfTable = new HashMap<String, me.a>(8);
        _columnsPdfTable.put("path", new me.a("path", "TEXT", true, 1, null, 1));
        _columnsPdfTable.put("name", new me.a("name", "TEXT", false, 0, null, 1));
        _columnsPdfTable.put("size", new me.a("size", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("date", new me.a("date", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("recent", new me.a("recent", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("favorite", new me.a("favorite", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("updateAt", new me.a("updateAt", "INTEGER", true, 0, null, 1));
        _columnsPdfTable.put("page", new me.a("page", "INTEGER", true, 0, null, 1));
        final me _infoPdfTable = new me("pdf_table", _columnsPdfTable, new HashSet<>(0), new HashSet<>(0));
        final me _existingPdfTable = me.a(_db, "pdf_table");
        if (! _infoPdfTable.equals(_existingPdfTable)) {
          return new de.b(false, "pdf_table(com.vallero.pdfeditorfree.mview.PdfEntityModel).\n"
                  + " Expected:\n" + _infoPdfTable + "\n"
                  + " Found:\n" + _existingPdfTable);
        }
        return new de.b(true, null);
      }
    }, "499aa40d59382bf63cfc64d87d634d98", "7660fa17d3713f73c33a4e6816733336");
    // A null context throws IllegalArgumentException before any database is opened.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured factory is expected to be the framework one
    final ye frameworkFactory = (ye) factory;
    return new xe(context, name, _openCallback);
  }

  /**
   * Tracks only pdf_table, with no shadow tables or views.
   */
  @Override
  public be e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new be(this, _shadowTablesMap, _viewTables, "pdf_table");
  }

  /**
   * Double-checked lazy init. The volatile field lets the unsynchronized first read see a fully
   * built PdfDao_Impl, and only one is ever created per instance.
   */
  @Override
  public PdfDao pdfDao() {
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
