/*
 * Stores and queries ResultSummaryEntity rows in Room and joins each summary to its ResultEntity
 * row. The writes, insert and updateTestId, run synchronously inside their own transactions. The
 * reads bind their arguments immediately but run their SQL only when the returned Single or Maybe
 * is subscribed, and each subscription runs the query again. selectSummaryAndResult reads a
 * summary row, collects its id, and passes it to the private relationship fetcher. The fetcher
 * loads matching ResultEntity rows by result_summary_id, at most 999 ids per query, and writes
 * them into a shared map that the caller then reads.
 */
package com.calvevik.one.core.data.result.cache.summary;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.calvevik.one.core.data.result.cache.result.ResultEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultSummaryDao_Impl implements ResultSummaryDao {
  private final RoomDatabase __db;

  // Reusable insert statement for summaries; its column list and its bind indices must stay
  // aligned.
  private final EntityInsertionAdapter<ResultSummaryEntity> __insertionAdapterOfResultSummaryEntity;

  // Shared UPDATE statement, acquired and released around each updateTestId call so the compiled
  // SQL is reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTestId;

  public ResultSummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultSummaryEntity = new EntityInsertionAdapter<ResultSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is id 1, test_id 2, timestamp 3, intended_submission_category 4,
        // actual_submission_category 5 and device_id 6, matching bind below.
        return "INSERT OR REPLACE INTO `ResultSummaryEntity` (`id`,`test_id`,`timestamp`,`intended_submission_category`,`actual_submission_category`,`device_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultSummaryEntity value) {
        // All six fields are strings, and each binds NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestId());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getIntendedSubmissionCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntendedSubmissionCategory());
        }
        if (value.getActualSubmissionCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActualSubmissionCategory());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfUpdateTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new test_id fills the first placeholder and the row id the second; updateTestId
        // binds them in that order.
        final String _query = "UPDATE ResultSummaryEntity SET test_id = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ResultSummaryEntity resultSummary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id from the insert, which is separate from the string id field.
      // Under INSERT OR REPLACE, a summary that clashes on a key replaces the stored row.
      final long _result = __insertionAdapterOfResultSummaryEntity.insertAndReturnId(resultSummary);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTestId(final String id, final String testId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out here, and the release in the finally block returns it for
    // reuse by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestId.acquire();
    int _argIndex = 1;
    // Argument 1 is the new test id and argument 2 is the row id. A null id binds NULL, and id =
    // NULL matches no row, so the update then reports 0.
    if (testId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, for example 0 when no row has the given id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTestId.release(_stmt);
    }
  }

  @Override
  public Single<List<String>> getDeviceIds() {
    // There is no DISTINCT and no filter, so the list has one entry per summary row, duplicates
    // included, in no specified order.
    final String _sql = "SELECT device_id FROM ResultSummaryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      // The pooled query object must outlive this method because the SQL runs on subscription. It
      // is released only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count. An empty table yields an empty list, which the
          // Single emits as a normal value.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL device_id becomes a null entry in the list rather than being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<Boolean> exists() {
    // EXISTS always produces one row holding 0 or 1, so the Single emits true once any summary row
    // is stored and false on an empty table.
    final String _sql = "SELECT EXISTS(SELECT * FROM ResultSummaryEntity)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          // A null here would come only from a missing row or a NULL value. It becomes an
          // EmptyResultSetException, so the Single fails instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<String>> getDeviceIdsWithRange(final String from, final String to) {
    // BETWEEN includes both bounds, so a row whose timestamp equals from or to is returned.
    final String _sql = "SELECT device_id FROM ResultSummaryEntity WHERE timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // from binds to argument 1 and to binds to argument 2. A null bound binds NULL, which makes
    // BETWEEN unknown for every row, so the list comes back empty.
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 2;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same row mapping as getDeviceIds, restricted to the bound range, with NULL
          // device ids kept as null entries.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Maybe<List<ResultSummaryEntity>> select(final List<String> categories) {
    // The IN list is built at call time with one placeholder per category; for example, three
    // categories give IN (?,?,?) bound to arguments 1 to 3. categories must be non-null because
    // its size is read first.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ResultSummaryEntity WHERE intended_submission_category IN (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY timestamp DESC");
    final String _sql = _stringBuilder.toString();
    // The query takes no other arguments, so the argument count is just the number of categories.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Categories bind in list order. A null entry binds NULL, which never matches under IN.
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex += 1;
    }
    // call always returns a list, possibly empty, so this Maybe emits a list rather than
    // completing empty.
    return Maybe.fromCallable(new Callable<List<ResultSummaryEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ResultSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name because the query uses SELECT *, so the stored
          // column order does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIntendedSubmissionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "intended_submission_category");
          final int _cursorIndexOfActualSubmissionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_submission_category");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final List<ResultSummaryEntity> _result = new ArrayList<ResultSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResultSummaryEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpIntendedSubmissionCategory;
            if (_cursor.isNull(_cursorIndexOfIntendedSubmissionCategory)) {
              _tmpIntendedSubmissionCategory = null;
            } else {
              _tmpIntendedSubmissionCategory = _cursor.getString(_cursorIndexOfIntendedSubmissionCategory);
            }
            final String _tmpActualSubmissionCategory;
            if (_cursor.isNull(_cursorIndexOfActualSubmissionCategory)) {
              _tmpActualSubmissionCategory = null;
            } else {
              _tmpActualSubmissionCategory = _cursor.getString(_cursorIndexOfActualSubmissionCategory);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // Rows arrive newest timestamp first, per ORDER BY timestamp DESC, and each becomes
            // one entity in that order.
            _item_1 = new ResultSummaryEntity(_tmpId,_tmpTestId,_tmpTimestamp,_tmpIntendedSubmissionCategory,_tmpActualSubmissionCategory,_tmpDeviceId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Maybe<String> selectFirstResultSummaryTimestamp() {
    // Ascending order with LIMIT 1 reads at most one value, the lowest timestamp.
    final String _sql = "SELECT timestamp FROM ResultSummaryEntity ORDER BY timestamp ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when call returns null. That happens for an empty table
    // and also when the first row's timestamp is NULL, which is the case whenever any row's
    // timestamp is NULL because SQLite sorts NULL first in ascending order.
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<SummaryAndResult> selectSummaryAndResult(final String summaryId) {
    // The id is matched with =, and only the first row returned is mapped below.
    final String _sql = "SELECT * FROM ResultSummaryEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (summaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, summaryId);
    }
    return RxRoom.createSingle(new Callable<SummaryAndResult>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public SummaryAndResult call() throws Exception {
        // The transaction wraps both the summary query and the relationship fetch, so the summary
        // and its result are read from the same database state.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the cursor. This cursor is walked twice, first to
          // collect ids and then to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIntendedSubmissionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "intended_submission_category");
            final int _cursorIndexOfActualSubmissionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_submission_category");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            // Maps each summary id to its ResultEntity. Keys start with null values, and the fetch
            // below fills in those that have a matching row.
            final androidx.collection.ArrayMap<String, ResultEntity> _collectionResult = new androidx.collection.ArrayMap<String, ResultEntity>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfId);
              _collectionResult.put(_key, null);
            }
            _cursor.moveToPosition(-1);
            // Must run before the mapping pass, because each id's ResultEntity is read from the
            // map only after this call has filled it.
            __fetchRelationshipResultEntityAscomCalvevikOneCoreDataResultCacheResultResultEntity(_collectionResult);
            final SummaryAndResult _result;
            if (_cursor.moveToFirst()) {
              final ResultSummaryEntity _tmpResultSummaryEntity;
              // The summary is null only when all six columns are NULL; any non-null column yields
              // an entity with the remaining fields left null.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTestId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfIntendedSubmissionCategory) && _cursor.isNull(_cursorIndexOfActualSubmissionCategory) && _cursor.isNull(_cursorIndexOfDeviceId))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTestId;
                if (_cursor.isNull(_cursorIndexOfTestId)) {
                  _tmpTestId = null;
                } else {
                  _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
                }
                final String _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                  _tmpTimestamp = null;
                } else {
                  _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                final String _tmpIntendedSubmissionCategory;
                if (_cursor.isNull(_cursorIndexOfIntendedSubmissionCategory)) {
                  _tmpIntendedSubmissionCategory = null;
                } else {
                  _tmpIntendedSubmissionCategory = _cursor.getString(_cursorIndexOfIntendedSubmissionCategory);
                }
                final String _tmpActualSubmissionCategory;
                if (_cursor.isNull(_cursorIndexOfActualSubmissionCategory)) {
                  _tmpActualSubmissionCategory = null;
                } else {
                  _tmpActualSubmissionCategory = _cursor.getString(_cursorIndexOfActualSubmissionCategory);
                }
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpDeviceId = null;
                } else {
                  _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                _tmpResultSummaryEntity = new ResultSummaryEntity(_tmpId,_tmpTestId,_tmpTimestamp,_tmpIntendedSubmissionCategory,_tmpActualSubmissionCategory,_tmpDeviceId);
              } else {
                _tmpResultSummaryEntity = null;
              }
              final ResultEntity _tmpResult;
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // An id with no ResultEntity row keeps a null map value, so SummaryAndResult then
              // carries the summary with a null result.
              _tmpResult = _collectionResult.get(_tmpKey);
              _result = new SummaryAndResult(_tmpResultSummaryEntity,_tmpResult);
            } else {
              _result = null;
            }
            // With no matching row, the Single fails with EmptyResultSetException.
            // setTransactionSuccessful is skipped in that case, so the transaction ends unmarked.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Fills the values of the given map in place with ResultEntity rows whose result_summary_id
  // equals a key; keys with no such row keep a null value. Callers read the results from the same
  // map they pass in.
  private void __fetchRelationshipResultEntityAscomCalvevikOneCoreDataResultCacheResultResultEntity(
      final androidx.collection.ArrayMap<String, ResultEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set runs no query and leaves the map unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches of 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // Keys are copied into fresh maps of up to 999 entries. Each full map is fetched
      // recursively, which takes the single-query path below, and its filled values are copied
      // back with putAll. For 2500 keys this runs batches of 999, 999 and 502.
      androidx.collection.ArrayMap<String, ResultEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, ResultEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipResultEntityAscomCalvevikOneCoreDataResultCacheResultResultEntity(_tmpInnerMap);
          _map.putAll((java.util.Map<String, ResultEntity>) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ResultEntity>(999);
          _tmpIndex = 0;
        }
      }
      // The last partial batch, such as the 502 remaining keys in that example, is fetched after
      // the loop ends.
      if (_tmpIndex > 0) {
        __fetchRelationshipResultEntityAscomCalvevikOneCoreDataResultCacheResultResultEntity(_tmpInnerMap);
        _map.putAll((java.util.Map<String, ResultEntity>) _tmpInnerMap);
      }
      // Returns here so the oversized map is not also sent as one query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `result_summary_id`,`download`,`upload`,`latency`,`packet_loss`,`jitter`,`latitude`,`longitude`,`in_vehicle`,`tester_name`,`server_name`,`connection_type`,`download_successful`,`upload_successful`,`latency_successful` FROM `ResultEntity` WHERE `result_summary_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, so at most 999 arguments reach this query.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a result_summary_id column the rows cannot be matched to keys, so the map keeps
      // its null values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "result_summary_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices are valid because the SELECT above lists the fifteen columns explicitly in
      // this order. Adding or reordering columns there requires updating these indices.
      final int _cursorIndexOfResultSummaryId = 0;
      final int _cursorIndexOfDownload = 1;
      final int _cursorIndexOfUpload = 2;
      final int _cursorIndexOfLatency = 3;
      final int _cursorIndexOfPacketLoss = 4;
      final int _cursorIndexOfJitter = 5;
      final int _cursorIndexOfLatitude = 6;
      final int _cursorIndexOfLongitude = 7;
      final int _cursorIndexOfInVehicle = 8;
      final int _cursorIndexOfTesterName = 9;
      final int _cursorIndexOfServerName = 10;
      final int _cursorIndexOfConnectionType = 11;
      final int _cursorIndexOfDownloadSuccessful = 12;
      final int _cursorIndexOfUploadSuccessful = 13;
      final int _cursorIndexOfLatencySuccessful = 14;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not in the map are skipped. If several rows share a key, each put
        // overwrites the previous one, so the last row read is kept.
        if (_map.containsKey(_tmpKey)) {
          final ResultEntity _item_1;
          final String _tmpResultSummaryId;
          if (_cursor.isNull(_cursorIndexOfResultSummaryId)) {
            _tmpResultSummaryId = null;
          } else {
            _tmpResultSummaryId = _cursor.getString(_cursorIndexOfResultSummaryId);
          }
          final String _tmpDownload;
          if (_cursor.isNull(_cursorIndexOfDownload)) {
            _tmpDownload = null;
          } else {
            _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
          }
          final String _tmpUpload;
          if (_cursor.isNull(_cursorIndexOfUpload)) {
            _tmpUpload = null;
          } else {
            _tmpUpload = _cursor.getString(_cursorIndexOfUpload);
          }
          final String _tmpLatency;
          if (_cursor.isNull(_cursorIndexOfLatency)) {
            _tmpLatency = null;
          } else {
            _tmpLatency = _cursor.getString(_cursorIndexOfLatency);
          }
          final String _tmpPacketLoss;
          if (_cursor.isNull(_cursorIndexOfPacketLoss)) {
            _tmpPacketLoss = null;
          } else {
            _tmpPacketLoss = _cursor.getString(_cursorIndexOfPacketLoss);
          }
          final String _tmpJitter;
          if (_cursor.isNull(_cursorIndexOfJitter)) {
            _tmpJitter = null;
          } else {
            _tmpJitter = _cursor.getString(_cursorIndexOfJitter);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            // Latitude and longitude are the only REAL columns read back; the other measurements
            // return as strings.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfInVehicle)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfInVehicle);
          }
          final Boolean _tmpInVehicle;
          // Stored integers map back to Boolean: nonzero is true, 0 is false, and NULL stays null.
          // For example, a stored 1 in in_vehicle gives true.
          _tmpInVehicle = _tmp == null ? null : _tmp != 0;
          final String _tmpTesterName;
          if (_cursor.isNull(_cursorIndexOfTesterName)) {
            _tmpTesterName = null;
          } else {
            _tmpTesterName = _cursor.getString(_cursorIndexOfTesterName);
          }
          final String _tmpServerName;
          if (_cursor.isNull(_cursorIndexOfServerName)) {
            _tmpServerName = null;
          } else {
            _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
          }
          final String _tmpConnectionType;
          if (_cursor.isNull(_cursorIndexOfConnectionType)) {
            _tmpConnectionType = null;
          } else {
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
          }
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDownloadSuccessful)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadSuccessful);
          }
          final Boolean _tmpDownloadSuccessful;
          _tmpDownloadSuccessful = _tmp_1 == null ? null : _tmp_1 != 0;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUploadSuccessful)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfUploadSuccessful);
          }
          final Boolean _tmpUploadSuccessful;
          _tmpUploadSuccessful = _tmp_2 == null ? null : _tmp_2 != 0;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLatencySuccessful)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfLatencySuccessful);
          }
          final Boolean _tmpLatencySuccessful;
          _tmpLatencySuccessful = _tmp_3 == null ? null : _tmp_3 != 0;
          _item_1 = new ResultEntity(_tmpResultSummaryId,_tmpDownload,_tmpUpload,_tmpLatency,_tmpPacketLoss,_tmpJitter,_tmpLatitude,_tmpLongitude,_tmpInVehicle,_tmpTesterName,_tmpServerName,_tmpConnectionType,_tmpDownloadSuccessful,_tmpUploadSuccessful,_tmpLatencySuccessful);
          // Replaces the placeholder null for this key with the newly built entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converters are needed, because the Boolean and Double fields are converted inline
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
