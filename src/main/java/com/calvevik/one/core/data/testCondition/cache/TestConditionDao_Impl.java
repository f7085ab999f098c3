/*
 * Stores and reads TestConditionEntity rows through Room, mapping the nullable Boolean in_vehicle
 * to a nullable SQLite integer. insert writes one entity in its own transaction using an insertion
 * adapter built once in the constructor; select wraps a full-table read in an RxJava Maybe that
 * yields at most the first row.
 */
package com.calvevik.one.core.data.testCondition.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestConditionDao_Impl implements TestConditionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TestConditionEntity> __insertionAdapterOfTestConditionEntity;

  public TestConditionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a second insert with an existing id overwrite that row instead of
    // failing.
    this.__insertionAdapterOfTestConditionEntity = new EntityInsertionAdapter<TestConditionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TestConditionEntity` (`id`,`in_vehicle`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestConditionEntity value) {
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        // true becomes 1, false becomes 0, and null stays null so the column is bound as SQL NULL.
        _tmp = value.getInVehicle() == null ? null : (value.getInVehicle() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
  }

  @Override
  public long insert(TestConditionEntity testConditionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTestConditionEntity.insertAndReturnId(testConditionEntity);
      // Marked successful only after the write returned; if it throws, endTransaction in the
      // finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<TestConditionEntity> select() {
    final String _sql = "SELECT * FROM TestConditionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, not when select is called; a null result completes the
    // Maybe empty instead of emitting.
    return Maybe.fromCallable(new Callable<TestConditionEntity>() {
      @Override
      public TestConditionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "in_vehicle");
          final TestConditionEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Boolean _tmpInVehicle;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfInVehicle)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfInVehicle);
            }
            // Any non-zero stored value reads as true: 1 or 5 give true, 0 gives false, NULL gives
            // null.
            _tmpInVehicle = _tmp == null ? null : _tmp != 0;
            _result = new TestConditionEntity(_tmpId,_tmpInVehicle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this callable is collected, because every subscription reruns call
        // with the same statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
