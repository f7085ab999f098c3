/*
 * Writes ResultEntity rows into the Room database, one row per insert call. The constructor builds
 * a single insertion adapter whose SQL names fifteen columns and whose bind method fills the
 * fifteen placeholders in that same order. insert then runs the adapter inside its own
 * transaction. A row that clashes on a key replaces the stored row instead of failing, because the
 * statement uses INSERT OR REPLACE.
 */
package com.calvevik.one.core.data.result.cache.result;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDao_Impl implements ResultDao {
  private final RoomDatabase __db;

  // Bound to __db and reused across insert calls, so the compiled insert statement is shared
  // rather than rebuilt each time.
  private final EntityInsertionAdapter<ResultEntity> __insertionAdapterOfResultEntity;

  public ResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultEntity = new EntityInsertionAdapter<ResultEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the placeholder indices used in bind: result_summary_id is 1,
        // latitude 7, in_vehicle 9 and latency_successful 15.
        return "INSERT OR REPLACE INTO `ResultEntity` (`result_summary_id`,`download`,`upload`,`latency`,`packet_loss`,`jitter`,`latitude`,`longitude`,`in_vehicle`,`tester_name`,`server_name`,`connection_type`,`download_successful`,`upload_successful`,`latency_successful`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultEntity value) {
        // Each nullable field binds SQL NULL when absent instead of passing null to bindString,
        // which requires a non-null value.
        if (value.getResultSummaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResultSummaryId());
        }
        if (value.getDownload() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDownload());
        }
        if (value.getUpload() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpload());
        }
        if (value.getLatency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatency());
        }
        if (value.getPacketLoss() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPacketLoss());
        }
        if (value.getJitter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJitter());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          // The coordinates are the only fields bound as REAL; the measurement fields above are
          // bound as text.
          stmt.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLongitude());
        }
        final Integer _tmp;
        // Booleans are stored as integers: true binds 1, false binds 0 and null binds NULL. For
        // example, getInVehicle() returning false writes 0 into column 9.
        if (value.getInVehicle() == null) {
          _tmp = null;
        } else {
          _tmp = value.getInVehicle() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getTesterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTesterName());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerName());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConnectionType());
        }
        final Integer _tmp_1;
        // The same three-way Boolean mapping applies to the three success flags in columns 13 to
        // 15.
        if (value.getDownloadSuccessful() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getDownloadSuccessful() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getUploadSuccessful() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUploadSuccessful() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getLatencySuccessful() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getLatencySuccessful() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
      }
    };
  }

  @Override
  public long insert(final ResultEntity result) {
    // Checks that this blocking call is not made inside a suspending Room transaction before it
    // opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row. setTransactionSuccessful is reached only
      // after the insert succeeds, so an exception leaves endTransaction to roll the work back.
      final long _result = __insertionAdapterOfResultEntity.insertAndReturnId(result);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that no type converters are needed, since every field maps to a column type directly
  // or through the 1/0 Boolean mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
