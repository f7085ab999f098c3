/*
 * Reads and deletes rows in the test_batch, passive_metric and test_result SQLite tables through
 * Room, and each method returns its work as a suspending call through CoroutinesRoom.execute. A
 * read acquires a pooled RoomSQLiteQuery, binds the batch id where the query has one, opens a
 * cursor, copies each row into an entity and then closes the cursor and releases the query in a
 * finally block. The one delete reuses a single compiled statement that lives as long as this
 * object, and runs its update inside a transaction. Calls share only the database handle and that
 * statement.
 */
package com.calvevik.one.core.model.persistence.legacy.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calvevik.one.core.model.persistence.legacy.entity.LegacyPassiveMetricEntity;
import com.calvevik.one.core.model.persistence.legacy.entity.LegacyTestBatchEntity;
import com.calvevik.one.core.model.persistence.legacy.entity.LegacyTestResultEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LegacyResultDao_Impl implements LegacyResultDao {
  // Database that every query and the shared delete statement run against, set once in the
  // constructor.
  private final RoomDatabase __db;

  // Delete statement compiled once and reused: acquire() hands out the statement to bind and
  // release() returns it, so each acquire must be paired with a release or later calls cannot
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBatchItem;

  public LegacyResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery gives the SQL the shared statement compiles, and the single ? is bound on each
    // call with the batch id.
    this.__preparedStmtOfDeleteBatchItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM test_batch WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object deleteBatchItem(final Long batchId, Continuation<? super Integer> $completion) {
    // The true flag runs the callable in a transaction context because this call writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatchItem.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and "_id = NULL" never matches in SQLite, so nothing is
        // deleted and the call returns 0.
        if (batchId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, batchId);
        }
        // Binding happens before the transaction opens, so a bind failure leaves no transaction to
        // end.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed: 1 when a batch with that id
          // exists and 0 when none does.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached, so an exception
          // from the delete rolls it back; the statement is released after that, on success or
          // failure.
          __db.endTransaction();
          __preparedStmtOfDeleteBatchItem.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchCount(Continuation<? super Long> $completion) {
    // count(*) always yields exactly one row, so for an empty table the result is 0, not null; the
    // null branches below only cover a cursor with no row or a NULL value.
    final String _sql = "SELECT count(*) FROM test_batch";
    // The second argument is the number of ? placeholders, 0 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The false flag reads the cursor directly instead of copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool, and both happen even if
          // reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchPassiveMetrics(final Long batchId,
      Continuation<? super List<LegacyPassiveMetricEntity>> $completion) {
    final String _sql = "SELECT * FROM passive_metric WHERE batch_id = ?";
    // One placeholder, bound below with the batch id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null batch id binds NULL, which matches no row, so the call returns an empty list.
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, batchId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LegacyPassiveMetricEntity>>() {
      @Override
      public List<LegacyPassiveMetricEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by name once, before the loop, and the lookup throws if the
          // table has no such column, so the mapping does not depend on the order of SELECT *
          // columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMetric = CursorUtil.getColumnIndexOrThrow(_cursor, "metric");
          final int _cursorIndexOfDtime = CursorUtil.getColumnIndexOrThrow(_cursor, "dtime");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          // The list is sized up front to the cursor's row count.
          final List<LegacyPassiveMetricEntity> _result = new ArrayList<LegacyPassiveMetricEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LegacyPassiveMetricEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpMetric;
            if (_cursor.isNull(_cursorIndexOfMetric)) {
              _tmpMetric = null;
            } else {
              _tmpMetric = _cursor.getString(_cursorIndexOfMetric);
            }
            final long _tmpDtime;
            // dtime is read without a null check because the entity takes a primitive long here.
            _tmpDtime = _cursor.getLong(_cursorIndexOfDtime);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Long _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getLong(_cursorIndexOfBatchId);
            }
            // The arguments must follow the entity constructor's order: id, metric, dtime, value,
            // type, batch id.
            _item = new LegacyPassiveMetricEntity(_tmpId,_tmpMetric,_tmpDtime,_tmpValue,_tmpType,_tmpBatchId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchTestBatchList(Continuation<? super List<LegacyTestBatchEntity>> $completion) {
    // Every batch is returned and there is no ORDER BY, so the order is whatever SQLite yields.
    final String _sql = "SELECT * FROM test_batch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LegacyTestBatchEntity>>() {
      @Override
      public List<LegacyTestBatchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDtime = CursorUtil.getColumnIndexOrThrow(_cursor, "dtime");
          final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "manual");
          final List<LegacyTestBatchEntity> _result = new ArrayList<LegacyTestBatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LegacyTestBatchEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpDtime;
            _tmpDtime = _cursor.getLong(_cursorIndexOfDtime);
            final Integer _tmpManual;
            if (_cursor.isNull(_cursorIndexOfManual)) {
              _tmpManual = null;
            } else {
              // manual is read as a nullable Integer, so a NULL column stays null instead of
              // becoming 0.
              _tmpManual = _cursor.getInt(_cursorIndexOfManual);
            }
            _item = new LegacyTestBatchEntity(_tmpId,_tmpDtime,_tmpManual);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchTestResults(final Long batchId,
      Continuation<? super List<LegacyTestResultEntity>> $completion) {
    // Returns only the results whose batch_id equals the given id.
    final String _sql = "SELECT * FROM test_result WHERE batch_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, batchId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LegacyTestResultEntity>>() {
      @Override
      public List<LegacyTestResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDtime = CursorUtil.getColumnIndexOrThrow(_cursor, "dtime");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
          final List<LegacyTestResultEntity> _result = new ArrayList<LegacyTestResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LegacyTestResultEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpDtime;
            // dtime is the one column read without a null check, matching the primitive long in
            // the entity.
            _tmpDtime = _cursor.getLong(_cursorIndexOfDtime);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Integer _tmpSuccess;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmpSuccess = null;
            } else {
              // success is kept as a nullable Integer and result, below, as a nullable Double.
              _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            }
            final Double _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getDouble(_cursorIndexOfResult);
            }
            final Long _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfBatchId)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getLong(_cursorIndexOfBatchId);
            }
            // The arguments must follow the entity constructor's order: id, type, dtime, location,
            // success, result, batch id.
            _item = new LegacyTestResultEntity(_tmpId,_tmpType,_tmpDtime,_tmpLocation,_tmpSuccess,_tmpResult,_tmpBatchId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, since every column maps to a type the cursor reads directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
