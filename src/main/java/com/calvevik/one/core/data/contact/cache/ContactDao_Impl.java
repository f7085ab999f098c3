/*
 * Implements the contact DAO over a Room database. Inserts run in a write transaction through one
 * insertion adapter built in the constructor, whose bind fills the five placeholders in column
 * order, so a null name, email or phone is stored as SQL NULL. The select is deferred into a Maybe
 * that queries when subscribed, maps the first cursor row into a ContactEntity, and completes
 * empty when the table has no rows.
 */
package com.calvevik.one.core.data.contact.cache;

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
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The id binds as NULL when 0, so SQLite generates the key.
        return "INSERT OR REPLACE INTO `contact` (`id`,`firstName`,`lastName`,`email`,`phone`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // A nonzero id, say 7, keeps its value, so INSERT OR REPLACE overwrites any existing row 7
        // instead of adding a new one.
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
      }
    };
  }

  @Override
  public long insert(final ContactEntity contactEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, which for this INTEGER PRIMARY KEY table is
      // the id; a generated insert after ids 1 to 3 returns 4.
      final long _result = __insertionAdapterOfContactEntity.insertAndReturnId(contactEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful first, endTransaction rolls the insert back, so an
      // exception from the adapter skips that call and leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<ContactEntity> select() {
    // The newest contact: every save inserts a new row.
    final String _sql = "SELECT * FROM contact ORDER BY id DESC LIMIT 1";
    // Taken from Room's statement pool with zero bind arguments, once per select() call, and
    // shared by every subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ContactEntity>() {
      @Override
      public ContactEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so this throws if the table lacks any of the five columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final ContactEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
            _result = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone);
          } else {
            // A null from the callable makes Maybe.fromCallable complete without a value instead
            // of emitting.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is garbage-collected,
        // not after each query.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
