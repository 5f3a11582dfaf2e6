/*
 * Implements PdfDao on Room. The constructor prepares the insert and the three write statements
 * once. Each write runs in its own transaction. Each read is LiveData that the invalidation
 * tracker recomputes whenever pdf_table changes. Rows map to PdfFile field by field: the recent
 * column to syncState, date to lastModified and updateAt to updatedAt.
 */
package app.core;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PdfDao_Impl implements PdfDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PdfFile> __insertionAdapterOfPdfFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  private final SharedSQLiteStatement __preparedStmtOfMove;

  private final SharedSQLiteStatement __preparedStmtOfMarkOpened;

  public PdfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPdfFile = new EntityInsertionAdapter<PdfFile>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when a row conflicts on a unique key, it is deleted and the new one
        // written, so inserting a known record overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `pdf_table` (`path`,`name`,`size`,`date`,`recent`,`favorite`,`updateAt`,`page`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PdfFile value) {
        // path is bound as a string and must not be null; only name may be null.
        stmt.bindString(1, value.path);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.size);
        stmt.bindLong(4, value.lastModified);
        // syncState fills the recent column, which markOpened sets and getRecent filters on.
        stmt.bindLong(5, value.syncState);
        stmt.bindLong(6, value.favorite);
        stmt.bindLong(7, value.updatedAt);
        stmt.bindLong(8, value.page);
      }
    };
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM pdf_table WHERE path = ?";
      }
    };
    this.__preparedStmtOfMove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new path collides on a unique key with another row, that row is
        // removed and the move goes through.
        return "UPDATE OR REPLACE pdf_table SET path = ?, name = ? WHERE path = ?";
      }
    };
    this.__preparedStmtOfMarkOpened = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks a record as recent and stamps it; getRecent lists records by this stamp, newest
        // first.
        return "UPDATE pdf_table SET recent = 1, updateAt = ? WHERE path = ?";
      }
    };
  }

  @Override
  public void insert(final PdfFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPdfFile.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPath(final String path) {
    // acquire lends a shared compiled statement, and execute hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    _stmt.bindString(1, path);
    execute(__preparedStmtOfDeleteByPath, _stmt);
  }

  @Override
  public void move(final String oldPath, final String newPath, final String newName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMove.acquire();
    _stmt.bindString(1, newPath);
    _stmt.bindString(2, newName);
    _stmt.bindString(3, oldPath);
    execute(__preparedStmtOfMove, _stmt);
  }

  @Override
  public int markOpened(final String path, final long updatedAt) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkOpened.acquire();
    _stmt.bindLong(1, updatedAt);
    _stmt.bindString(2, path);
    return execute(__preparedStmtOfMarkOpened, _stmt);
  }

  /**
   * Runs one update or delete in a transaction and returns the number of rows changed, for example
   * 0 when no row has the path. release sits in finally, so the statement goes back even if the
   * update throws.
   */
  private int execute(SharedSQLiteStatement statement, SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public LiveData<PdfFile> getByPath(final String path) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdf_table WHERE path = ?", 1);
    _statement.bindString(1, path);
    // false means the query is not wrapped in a transaction; the Callable runs on Room's query
    // executor while the LiveData is observed, and again each time pdf_table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pdf_table"}, false, new Callable<PdfFile>() {
      @Override
      public PdfFile call() {
        final List<PdfFile> _result = read(_statement);
        // null when no row has the path.
        return _result.isEmpty() ? null : _result.get(0);
      }

      // The bound query lives as long as the Callable, so it is released only when the Callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PdfFile>> getRecent() {
    return listQuery("SELECT * FROM pdf_table WHERE recent = 1 ORDER BY updateAt DESC");
  }

  @Override
  public LiveData<List<PdfFile>> getFavorites() {
    return listQuery("SELECT * FROM pdf_table WHERE favorite = 1");
  }

  private LiveData<List<PdfFile>> listQuery(String sql) {
    // Takes no arguments, so the same compiled query serves every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pdf_table"}, false, new Callable<List<PdfFile>>() {
      @Override
      public List<PdfFile> call() {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<PdfFile> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor count, so the list does not grow while reading.
      final List<PdfFile> _result = new ArrayList<PdfFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PdfFile _item = new PdfFile();
        // getColumnIndexOrThrow throws when a column is missing, so renaming a column breaks reads
        // at run time.
        _item.path = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "path"));
        _item.name = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name"));
        _item.size = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "size"));
        _item.lastModified = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "date"));
        _item.syncState = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "recent"));
        _item.favorite = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favorite"));
        _item.updatedAt = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt"));
        _item.page = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "page"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
