/*
 * Implements the result-table queries by hand against Room's runtime classes. The constructor
 * prepares two write statements. The first is an insertion adapter whose bind spreads one
 * ResultEntity, its five embedded groups included, over 81 positional parameters. The second is a
 * shared UPDATE for server_id. Each write runs in its own transaction, which commits only when the
 * statement returns, so an exception rolls it back. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments and passes it to first or list; read then turns each cursor row back into a
 * ResultEntity, rebuilding an embedded group only when at least one of its columns holds a value.
 */
package com.calvevik.one.core.model.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvevik.one.core.model.persistence.entity.DownloadResultEntity;
import com.calvevik.one.core.model.persistence.entity.LatencyResultEntity;
import com.calvevik.one.core.model.persistence.entity.ResultEntity;
import com.calvevik.one.core.model.persistence.entity.UploadResultEntity;
import com.calvevik.one.core.model.persistence.entity.WebGetResultEntity;
import com.calvevik.one.core.model.persistence.entity.YouTubeResultEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form of the generated Room DAOs. Every call is blocking; callers run them
 * off the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDao_Impl implements ResultDao {
  // The database every statement in this class runs against; insert and updateServerId open their
  // transactions on it, and first and list query through it.
  private final RoomDatabase __db;

  // Pairs the INSERT text from createQuery with bind, which fills it from one ResultEntity; insert
  // uses it through insertAndReturnId.
  private final EntityInsertionAdapter<ResultEntity> __insertionAdapterOfResultEntity;

  // Holds the UPDATE for server_id; updateServerId acquires it before binding and releases it
  // afterwards, so two callers don't bind into the same compiled statement at once.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerId;

  // Only sets up the two write statements; the read methods build their own query objects on each
  // call through RoomSQLiteQuery.acquire.
  public ResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list and bind must agree position by position: the n-th name in createQuery
    // receives parameter n in bind, so adding a field means adding both the name and a bind call
    // at the same index.
    this.__insertionAdapterOfResultEntity = new EntityInsertionAdapter<ResultEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds 0, and nullif turns it back into NULL so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `result` (`id`,`local_datetime`,`utc_datetime`,`connection_type`,`connection_name`,`provider`,`server`,`server_id`,`uuid`,`is_scheduled`,`latitude`,`longitude`,`latency_local_datetime`,`latency_utc_datetime`,`latency_target`,`latency_duration`,`latency_success`,`latency_stream_bits_per_sec`,`latency_packets_sent`,`latency_packets_received`,`latency_jitter`,`latency_round_trip_time`,`latency_status_code`,`latency_mean_opinion_score`,`download_local_datetime`,`download_utc_datetime`,`download_target`,`download_duration`,`download_success`,`download_bytes_transferred`,`download_throughput`,`download_thread_count`,`download_warmup_bytes`,`download_warmup_duration`,`upload_local_datetime`,`upload_utc_datetime`,`upload_target`,`upload_duration`,`upload_success`,`upload_bytes_transferred`,`upload_throughput`,`upload_thread_count`,`upload_warmup_bytes`,`upload_warmup_duration`,`webget_local_datetime`,`webget_utc_datetime`,`webget_target`,`webget_success`,`webget_duration`,`webget_time_to_connect`,`webget_time_to_first_byte`,`webget_time_to_page_load`,`webget_bytes_transferred`,`youtube_local_datetime`,`youtube_utc_datetime`,`youtube_target`,`youtube_duration`,`youtube_success`,`youtube_audio_downloaded_bytes`,`youtube_audio_time_to_connect`,`youtube_audio_transfer_throughput`,`youtube_audio_transfer_time`,`youtube_average_stall_duration`,`youtube_complete_throughput`,`youtube_downloaded_video_duration`,`youtube_frame_resolution`,`youtube_host_address`,`youtube_number_of_stalls`,`youtube_pre_buffer_time`,`youtube_start_delay`,`youtube_status_code`,`youtube_time_to_connect`,`youtube_video_downloaded_bytes`,`youtube_video_format`,`youtube_video_mode`,`youtube_video_time_to_connect`,`youtube_video_transfer_throughput`,`youtube_video_transfer_time`,`youtube_video_url`,`youtube_stream_quality`,`youtube_video_bitrate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 81 parameters in column order: 1 to 12 hold the top-level fields, 13 to 24
      // latency, 25 to 34 download, 35 to 44 upload, 45 to 53 webget and 54 to 81 the youtube_
      // group. Each nullable field is checked first, because the typed binds take unboxed or
      // non-null values and a null has to go through bindNull.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResultEntity value) {
        // A null id binds 0, and so does an id that really is 0; after nullif both insert as a new
        // row with an id SQLite picks.
        final Long _v1 = value.getId();
        if (_v1 == null) {
          stmt.bindLong(1, 0);
        } else {
          // A non-null id is bound as is; with INSERT OR REPLACE, an existing row with that id is
          // removed and this entity is written in its place, all of its columns included.
          stmt.bindLong(1, _v1);
        }
        // local_datetime and utc_datetime are stored as the strings the entity carries; the reads
        // order and filter on utc_datetime as text.
        final String _v2 = value.getLocalDatetime();
        if (_v2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _v2);
        }
        final String _v3 = value.getUtcDatetime();
        if (_v3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _v3);
        }
        final String _v4 = value.getConnectionType();
        if (_v4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _v4);
        }
        final String _v5 = value.getConnectionName();
        if (_v5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _v5);
        }
        final String _v6 = value.getProvider();
        if (_v6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _v6);
        }
        final String _v7 = value.getServer();
        if (_v7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _v7);
        }
        // server_id can be stored here with the row or set later by updateServerId, which finds
        // the row through uuid.
        final String _v8 = value.getServerId();
        if (_v8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _v8);
        }
        // uuid is the key updateServerId matches on; a row stored with a null uuid can't be
        // reached by that update, because uuid = NULL is never true in SQL.
        final String _v9 = value.getUuid();
        if (_v9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _v9);
        }
        // Booleans are stored as 1 for true and 0 for false; read gives back true for any nonzero
        // value.
        final Boolean _v10 = value.isScheduled();
        if (_v10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _v10 ? 1 : 0);
        }
        // Latitude and longitude go in as REAL; a missing coordinate stays NULL instead of
        // becoming 0.0.
        final Double _v11 = value.getLatitude();
        if (_v11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _v11);
        }
        final Double _v12 = value.getLongitude();
        if (_v12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, _v12);
        }
        // Each embedded group is fetched through its getter once. It is then either bound field by
        // field or, when the whole group is null, bound as NULL in every one of its columns.
        final LatencyResultEntity _latencyResultEntity = value.getLatencyResultEntity();
        if (_latencyResultEntity != null) {
          final String _v13 = _latencyResultEntity.getLocalDatetime();
          if (_v13 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _v13);
          }
          final String _v14 = _latencyResultEntity.getUtcDatetime();
          if (_v14 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _v14);
          }
          final String _v15 = _latencyResultEntity.getTarget();
          if (_v15 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _v15);
          }
          // Integer values are widened to long by bindLong; read narrows them back with getInt.
          final Integer _v16 = _latencyResultEntity.getDuration();
          if (_v16 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _v16);
          }
          final Boolean _v17 = _latencyResultEntity.getSuccess();
          if (_v17 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _v17 ? 1 : 0);
          }
          final Integer _v18 = _latencyResultEntity.getStreamBitsPerSec();
          if (_v18 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _v18);
          }
          final Integer _v19 = _latencyResultEntity.getPacketsSent();
          if (_v19 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _v19);
          }
          final Integer _v20 = _latencyResultEntity.getPacketsReceived();
          if (_v20 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _v20);
          }
          final Integer _v21 = _latencyResultEntity.getJitter();
          if (_v21 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _v21);
          }
          final Integer _v22 = _latencyResultEntity.getRoundTripTime();
          if (_v22 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _v22);
          }
          final Integer _v23 = _latencyResultEntity.getStatusCode();
          if (_v23 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _v23);
          }
          // The mean opinion score is the latency group's only Double and goes through bindDouble.
          final Double _v24 = _latencyResultEntity.getMeanOpinionScore();
          if (_v24 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _v24);
          }
        } else {
          // With no latency group, columns 13 to 24 all get NULL. Because replace rewrites the
          // whole row, this also clears latency values left by an earlier row with the same id,
          // and read later returns a null group.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The download group fills 25 to 34 in the same field order that the upload group uses for
        // 35 to 44, so the two blocks mirror each other ten parameters apart.
        final DownloadResultEntity _downloadResultEntity = value.getDownloadResultEntity();
        if (_downloadResultEntity != null) {
          final String _v25 = _downloadResultEntity.getLocalDatetime();
          if (_v25 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _v25);
          }
          final String _v26 = _downloadResultEntity.getUtcDatetime();
          if (_v26 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _v26);
          }
          final String _v27 = _downloadResultEntity.getTarget();
          if (_v27 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _v27);
          }
          // duration comes right after target in the download group; these positions have to stay
          // in step with the column list in createQuery.
          final Integer _v28 = _downloadResultEntity.getDuration();
          if (_v28 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _v28);
          }
          final Boolean _v29 = _downloadResultEntity.getSuccess();
          if (_v29 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _v29 ? 1 : 0);
          }
          final Integer _v30 = _downloadResultEntity.getBytesTransferred();
          if (_v30 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _v30);
          }
          final Integer _v31 = _downloadResultEntity.getThroughput();
          if (_v31 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _v31);
          }
          final Integer _v32 = _downloadResultEntity.getThreadCount();
          if (_v32 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _v32);
          }
          final Integer _v33 = _downloadResultEntity.getWarmupBytes();
          if (_v33 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _v33);
          }
          // warmup_duration ends the download group at 34; the upload group begins at 35.
          final Integer _v34 = _downloadResultEntity.getWarmupDuration();
          if (_v34 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _v34);
          }
        } else {
          // Ten NULLs, one for each download column from 25 to 34, so that every parameter is
          // bound whichever groups the entity carries.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        // The upload group has the same ten fields and types as the download group, placed at 35
        // to 44.
        final UploadResultEntity _uploadResultEntity = value.getUploadResultEntity();
        if (_uploadResultEntity != null) {
          final String _v35 = _uploadResultEntity.getLocalDatetime();
          if (_v35 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _v35);
          }
          final String _v36 = _uploadResultEntity.getUtcDatetime();
          if (_v36 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _v36);
          }
          final String _v37 = _uploadResultEntity.getTarget();
          if (_v37 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _v37);
          }
          final Integer _v38 = _uploadResultEntity.getDuration();
          if (_v38 == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _v38);
          }
          final Boolean _v39 = _uploadResultEntity.getSuccess();
          if (_v39 == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _v39 ? 1 : 0);
          }
          final Integer _v40 = _uploadResultEntity.getBytesTransferred();
          if (_v40 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _v40);
          }
          final Integer _v41 = _uploadResultEntity.getThroughput();
          if (_v41 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _v41);
          }
          final Integer _v42 = _uploadResultEntity.getThreadCount();
          if (_v42 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindLong(42, _v42);
          }
          final Integer _v43 = _uploadResultEntity.getWarmupBytes();
          if (_v43 == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _v43);
          }
          // warmup_duration ends the upload group at 44.
          final Integer _v44 = _uploadResultEntity.getWarmupDuration();
          if (_v44 == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindLong(44, _v44);
          }
        } else {
          // Without an upload group, columns 35 to 44 are all NULL, and read returns the upload
          // group as null.
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // The webget group has nine fields at 45 to 53 and orders them differently from the groups
        // above.
        final WebGetResultEntity _webGetResultEntity = value.getWebGetResultEntity();
        if (_webGetResultEntity != null) {
          final String _v45 = _webGetResultEntity.getLocalDatetime();
          if (_v45 == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _v45);
          }
          final String _v46 = _webGetResultEntity.getUtcDatetime();
          if (_v46 == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _v46);
          }
          final String _v47 = _webGetResultEntity.getTarget();
          if (_v47 == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _v47);
          }
          // Here success, at 48, comes before duration, at 49. In the latency, download and upload
          // groups, duration precedes success. The column list in createQuery has the same order.
          final Boolean _v48 = _webGetResultEntity.getSuccess();
          if (_v48 == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _v48 ? 1 : 0);
          }
          // The webget timings and byte count are Longs, where the download and upload groups use
          // Integers; both kinds go through bindLong.
          final Long _v49 = _webGetResultEntity.getDuration();
          if (_v49 == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindLong(49, _v49);
          }
          final Long _v50 = _webGetResultEntity.getTimeToConnect();
          if (_v50 == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _v50);
          }
          final Long _v51 = _webGetResultEntity.getTimeToFirstByte();
          if (_v51 == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindLong(51, _v51);
          }
          final Long _v52 = _webGetResultEntity.getTimeToPageLoad();
          if (_v52 == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindLong(52, _v52);
          }
          // bytes_transferred closes the webget group at 53; the youtube_ group starts at 54.
          final Long _v53 = _webGetResultEntity.getBytesTransferred();
          if (_v53 == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindLong(53, _v53);
          }
        } else {
          // Nine NULLs cover the webget columns 45 to 53 when the entity has no webget group.
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
        }
        // The youtube_ group is the largest, with 28 fields at 54 to 81, mixing strings, Longs,
        // Integers, a Boolean and a Double.
        final YouTubeResultEntity _youTubeResultEntity = value.getYouTubeResultEntity();
        if (_youTubeResultEntity != null) {
          // This group's getters spell DateTime with a capital T, while its columns are
          // youtube_local_datetime and youtube_utc_datetime like the other groups'.
          final String _v54 = _youTubeResultEntity.getLocalDateTime();
          if (_v54 == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _v54);
          }
          final String _v55 = _youTubeResultEntity.getUtcDateTime();
          if (_v55 == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _v55);
          }
          final String _v56 = _youTubeResultEntity.getTarget();
          if (_v56 == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _v56);
          }
          final Long _v57 = _youTubeResultEntity.getDuration();
          if (_v57 == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _v57);
          }
          final Boolean _v58 = _youTubeResultEntity.getSuccess();
          if (_v58 == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _v58 ? 1 : 0);
          }
          // The audio measurements, 59 to 62, come before the overall and video ones, both in the
          // column list and here.
          final Long _v59 = _youTubeResultEntity.getAudioDownloadedBytes();
          if (_v59 == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _v59);
          }
          final Long _v60 = _youTubeResultEntity.getAudioTimeToConnect();
          if (_v60 == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _v60);
          }
          final Long _v61 = _youTubeResultEntity.getAudioTransferThroughput();
          if (_v61 == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindLong(61, _v61);
          }
          final Long _v62 = _youTubeResultEntity.getAudioTransferTime();
          if (_v62 == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindLong(62, _v62);
          }
          // Average stall duration is the group's one Double and its only REAL column.
          final Double _v63 = _youTubeResultEntity.getAverageStallDuration();
          if (_v63 == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindDouble(63, _v63);
          }
          final Long _v64 = _youTubeResultEntity.getCompleteThroughput();
          if (_v64 == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindLong(64, _v64);
          }
          final Long _v65 = _youTubeResultEntity.getDownloadedVideoDuration();
          if (_v65 == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindLong(65, _v65);
          }
          // Frame resolution and host address are stored as text.
          final String _v66 = _youTubeResultEntity.getFrameResolution();
          if (_v66 == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _v66);
          }
          final String _v67 = _youTubeResultEntity.getHostAddress();
          if (_v67 == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _v67);
          }
          // Number of stalls and status code are the two Integer fields here; the other counters
          // and timings are Longs.
          final Integer _v68 = _youTubeResultEntity.getNumberOfStalls();
          if (_v68 == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindLong(68, _v68);
          }
          final Long _v69 = _youTubeResultEntity.getPreBufferTime();
          if (_v69 == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindLong(69, _v69);
          }
          final Long _v70 = _youTubeResultEntity.getStartDelay();
          if (_v70 == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindLong(70, _v70);
          }
          final Integer _v71 = _youTubeResultEntity.getStatusCode();
          if (_v71 == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindLong(71, _v71);
          }
          final Long _v72 = _youTubeResultEntity.getTimeToConnect();
          if (_v72 == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindLong(72, _v72);
          }
          final Long _v73 = _youTubeResultEntity.getVideoDownloadedBytes();
          if (_v73 == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindLong(73, _v73);
          }
          // Video format, mode, URL and stream quality are stored as plain text with no
          // conversion.
          final String _v74 = _youTubeResultEntity.getVideoFormat();
          if (_v74 == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindString(74, _v74);
          }
          final String _v75 = _youTubeResultEntity.getVideoMode();
          if (_v75 == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _v75);
          }
          final Long _v76 = _youTubeResultEntity.getVideoTimeToConnect();
          if (_v76 == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindLong(76, _v76);
          }
          final Long _v77 = _youTubeResultEntity.getVideoTransferThroughput();
          if (_v77 == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindLong(77, _v77);
          }
          final Long _v78 = _youTubeResultEntity.getVideoTransferTime();
          if (_v78 == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindLong(78, _v78);
          }
          final String _v79 = _youTubeResultEntity.getVideoUrl();
          if (_v79 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _v79);
          }
          final String _v80 = _youTubeResultEntity.getStreamQuality();
          if (_v80 == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _v80);
          }
          // Index 81 is the last parameter and matches the final ? in the VALUES list.
          final Long _v81 = _youTubeResultEntity.getVideoBitrate();
          if (_v81 == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindLong(81, _v81);
          }
        } else {
          // The last else binds NULL to all 28 youtube_ columns, 54 to 81, so every parameter is
          // bound on every insert.
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
        }
      }
    };
    // The UPDATE takes positional parameters: 1 is the new server_id and 2 is the uuid to look up.
    this.__preparedStmtOfUpdateServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE result SET server_id = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Returns the row id that executeInsert reports for the written row; a null or 0 id leaves the
  // choice of id to SQLite.
  @Override
  public long insert(final ResultEntity entity) {
    // Room's guard against running this blocking call from a coroutine context that belongs to a
    // suspending transaction on another thread; it throws IllegalStateException before any SQL
    // runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Acquires the shared insert statement, runs bind on the entity, executes it and releases
      // the statement again.
      long _result = __insertionAdapterOfResultEntity.insertAndReturnId(entity);
      // Marking success before returning is what makes endTransaction commit. If insertAndReturnId
      // throws, this line is skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths, so the transaction is closed whether insert returns or throws.
      __db.endTransaction();
    }
  }

  @Override
  public int updateServerId(final String serverId, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when no other caller holds it; the release in finally
    // gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerId.acquire();
    int _argIndex = 1;
    // A null serverId binds NULL, so calling with null clears server_id on the matching rows.
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverId);
    }
    _argIndex = 2;
    // A null uuid binds NULL, and uuid = NULL matches no row, so the call updates nothing and
    // returns 0.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // Binding happens before the transaction starts; only the execution sits inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on success and on failure alike, so the next call can take
      // the same statement.
      __preparedStmtOfUpdateServerId.release(_stmt);
    }
  }

  // Returns the row with this id, or null when there is none, through first.
  @Override
  public ResultEntity selectById(final long id) {
    final String _sql = "SELECT * FROM result WHERE id = ?";
    // The pooled query has one argument slot; first releases it back to the pool after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return first(_statement);
  }

  // Returns the newest row with is_scheduled = 1, or null when no scheduled row exists; rows where
  // is_scheduled is NULL or 0 never match.
  @Override
  public ResultEntity selectLastScheduled() {
    // LIMIT 1 after the descending sort keeps only the greatest utc_datetime; among rows tied on
    // it, SQLite picks one.
    final String _sql = "SELECT * FROM result WHERE is_scheduled = 1 ORDER BY utc_datetime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return first(_statement);
  }

  // Returns every row, or an empty list on an empty table.
  @Override
  public List<ResultEntity> selectAll() {
    final String _sql = "SELECT * FROM result ORDER BY utc_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return list(_statement);
  }

  @Override
  public List<ResultEntity> selectByConnectionType(final String connectionType) {
    // A null connectionType binds NULL, and connection_type = NULL matches nothing, so the result
    // is empty.
    final String _sql = "SELECT * FROM result WHERE connection_type = ? ORDER BY utc_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, connectionType);
    return list(_statement);
  }

  @Override
  public List<ResultEntity> selectSince(final String from) {
    // from is compared to utc_datetime as text, so a row is included when its timestamp string
    // sorts equal to or after from; a null from matches no row.
    final String _sql = "SELECT * FROM result WHERE utc_datetime >= ? ORDER BY utc_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, from);
    return list(_statement);
  }

  @Override
  public List<ResultEntity> selectSinceByAspect(final String from, final String aspect) {
    // The same aspect fills both the connection_type slot and the connection_name slot, so a row
    // from the cut-off on is kept when either column equals it.
    final String _sql = "SELECT * FROM result WHERE utc_datetime >= ? AND (connection_type = ? OR connection_name = ?) ORDER BY utc_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bindString(_statement, 1, from);
    // Slots 2 and 3 both take aspect, matching the two ? in the OR.
    bindString(_statement, 2, aspect);
    bindString(_statement, 3, aspect);
    return list(_statement);
  }

  // Shared by the read methods so every string argument gets the same null handling: null becomes
  // a bound NULL, which an = comparison never matches.
  private static void bindString(RoomSQLiteQuery _statement, int _argIndex, String value) {
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
  }

  // Runs the query and maps only the first row; an empty result gives null, and any further rows
  // are ignored.
  private ResultEntity first(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      // The cursor is closed before the query is released back to the pool; both steps run whether
      // read throws or not.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the query and maps every row in cursor order, which is the ORDER BY of the calling
  // method.
  private List<ResultEntity> list(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized up front from the row count; an empty cursor gives an empty list, not
      // null.
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row to a ResultEntity by looking up each column by name. The column
  // order of SELECT * therefore doesn't matter, but a missing column throws. list repeats these
  // lookups for every row it passes in.
  private static ResultEntity read(Cursor _cursor) {
    final int _c__id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final Long _id;
    // isNull is checked before each getter because a NULL column doesn't come back from getLong as
    // null; this keeps absent values null in the entity.
    if (_cursor.isNull(_c__id)) {
      _id = null;
    } else {
      _id = _cursor.getLong(_c__id);
    }
    // Text columns are read with getString only when they are not NULL, following the same pattern
    // as the id.
    final int _c__localDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_datetime");
    final String _localDatetime;
    if (_cursor.isNull(_c__localDatetime)) {
      _localDatetime = null;
    } else {
      _localDatetime = _cursor.getString(_c__localDatetime);
    }
    final int _c__utcDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_datetime");
    final String _utcDatetime;
    if (_cursor.isNull(_c__utcDatetime)) {
      _utcDatetime = null;
    } else {
      _utcDatetime = _cursor.getString(_c__utcDatetime);
    }
    final int _c__connectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
    final String _connectionType;
    if (_cursor.isNull(_c__connectionType)) {
      _connectionType = null;
    } else {
      _connectionType = _cursor.getString(_c__connectionType);
    }
    final int _c__connectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_name");
    final String _connectionName;
    if (_cursor.isNull(_c__connectionName)) {
      _connectionName = null;
    } else {
      _connectionName = _cursor.getString(_c__connectionName);
    }
    final int _c__provider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
    final String _provider;
    if (_cursor.isNull(_c__provider)) {
      _provider = null;
    } else {
      _provider = _cursor.getString(_c__provider);
    }
    final int _c__server = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
    final String _server;
    if (_cursor.isNull(_c__server)) {
      _server = null;
    } else {
      _server = _cursor.getString(_c__server);
    }
    // server_id is NULL unless it was stored with the row or set later by updateServerId.
    final int _c__serverId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
    final String _serverId;
    if (_cursor.isNull(_c__serverId)) {
      _serverId = null;
    } else {
      _serverId = _cursor.getString(_c__serverId);
    }
    final int _c__uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final String _uuid;
    if (_cursor.isNull(_c__uuid)) {
      _uuid = null;
    } else {
      _uuid = _cursor.getString(_c__uuid);
    }
    // is_scheduled reads as true for any nonzero integer, false for 0 and null for NULL, giving
    // three states.
    final int _c__isScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_scheduled");
    final Boolean _isScheduled;
    if (_cursor.isNull(_c__isScheduled)) {
      _isScheduled = null;
    } else {
      _isScheduled = _cursor.getInt(_c__isScheduled) != 0;
    }
    // Coordinates come back through getDouble; a NULL stays null rather than becoming 0.0.
    final int _c__latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final Double _latitude;
    if (_cursor.isNull(_c__latitude)) {
      _latitude = null;
    } else {
      _latitude = _cursor.getDouble(_c__latitude);
    }
    final int _c__longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final Double _longitude;
    if (_cursor.isNull(_c__longitude)) {
      _longitude = null;
    } else {
      _longitude = _cursor.getDouble(_c__longitude);
    }
    // Room's rule for an embedded object: it is null when every one of its columns is null.
    LatencyResultEntity _latencyResultEntity = null;
    // The twelve latency columns are read into locals first, because whether a LatencyResultEntity
    // exists depends on all of them.
    final int _c__latency_localDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_local_datetime");
    final String _latency_localDatetime;
    if (_cursor.isNull(_c__latency_localDatetime)) {
      _latency_localDatetime = null;
    } else {
      _latency_localDatetime = _cursor.getString(_c__latency_localDatetime);
    }
    final int _c__latency_utcDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_utc_datetime");
    final String _latency_utcDatetime;
    if (_cursor.isNull(_c__latency_utcDatetime)) {
      _latency_utcDatetime = null;
    } else {
      _latency_utcDatetime = _cursor.getString(_c__latency_utcDatetime);
    }
    final int _c__latency_target = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_target");
    final String _latency_target;
    if (_cursor.isNull(_c__latency_target)) {
      _latency_target = null;
    } else {
      _latency_target = _cursor.getString(_c__latency_target);
    }
    final int _c__latency_duration = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_duration");
    final Integer _latency_duration;
    if (_cursor.isNull(_c__latency_duration)) {
      _latency_duration = null;
    } else {
      // Integer fields are read with getInt, matching the Integer type they were bound from.
      _latency_duration = _cursor.getInt(_c__latency_duration);
    }
    final int _c__latency_success = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_success");
    final Boolean _latency_success;
    if (_cursor.isNull(_c__latency_success)) {
      _latency_success = null;
    } else {
      // Group success flags follow the same rule as is_scheduled: nonzero is true.
      _latency_success = _cursor.getInt(_c__latency_success) != 0;
    }
    final int _c__latency_streamBitsPerSec = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_stream_bits_per_sec");
    final Integer _latency_streamBitsPerSec;
    if (_cursor.isNull(_c__latency_streamBitsPerSec)) {
      _latency_streamBitsPerSec = null;
    } else {
      _latency_streamBitsPerSec = _cursor.getInt(_c__latency_streamBitsPerSec);
    }
    final int _c__latency_packetsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_packets_sent");
    final Integer _latency_packetsSent;
    if (_cursor.isNull(_c__latency_packetsSent)) {
      _latency_packetsSent = null;
    } else {
      _latency_packetsSent = _cursor.getInt(_c__latency_packetsSent);
    }
    final int _c__latency_packetsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_packets_received");
    final Integer _latency_packetsReceived;
    if (_cursor.isNull(_c__latency_packetsReceived)) {
      _latency_packetsReceived = null;
    } else {
      _latency_packetsReceived = _cursor.getInt(_c__latency_packetsReceived);
    }
    final int _c__latency_jitter = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_jitter");
    final Integer _latency_jitter;
    if (_cursor.isNull(_c__latency_jitter)) {
      _latency_jitter = null;
    } else {
      _latency_jitter = _cursor.getInt(_c__latency_jitter);
    }
    final int _c__latency_roundTripTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_round_trip_time");
    final Integer _latency_roundTripTime;
    if (_cursor.isNull(_c__latency_roundTripTime)) {
      _latency_roundTripTime = null;
    } else {
      _latency_roundTripTime = _cursor.getInt(_c__latency_roundTripTime);
    }
    final int _c__latency_statusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_status_code");
    final Integer _latency_statusCode;
    if (_cursor.isNull(_c__latency_statusCode)) {
      _latency_statusCode = null;
    } else {
      _latency_statusCode = _cursor.getInt(_c__latency_statusCode);
    }
    // The mean opinion score is read with getDouble; it is the group's only REAL column.
    final int _c__latency_meanOpinionScore = CursorUtil.getColumnIndexOrThrow(_cursor, "latency_mean_opinion_score");
    final Double _latency_meanOpinionScore;
    if (_cursor.isNull(_c__latency_meanOpinionScore)) {
      _latency_meanOpinionScore = null;
    } else {
      _latency_meanOpinionScore = _cursor.getDouble(_c__latency_meanOpinionScore);
    }
    // The group is built if any one of its twelve columns is non-null. A row holding only
    // latency_success = 0 still yields a LatencyResultEntity with success false and every other
    // field null. A row stored without a latency group comes back with a null group.
    if (_latency_localDatetime != null || _latency_utcDatetime != null || _latency_target != null || _latency_duration != null || _latency_success != null || _latency_streamBitsPerSec != null || _latency_packetsSent != null || _latency_packetsReceived != null || _latency_jitter != null || _latency_roundTripTime != null || _latency_statusCode != null || _latency_meanOpinionScore != null) {
      // The arguments go in the order the columns were read above.
      _latencyResultEntity = new LatencyResultEntity(_latency_localDatetime, _latency_utcDatetime, _latency_target, _latency_duration, _latency_success, _latency_streamBitsPerSec, _latency_packetsSent, _latency_packetsReceived, _latency_jitter, _latency_roundTripTime, _latency_statusCode, _latency_meanOpinionScore);
    }
    // Room's rule for an embedded object: it is null when every one of its columns is null.
    DownloadResultEntity _downloadResultEntity = null;
    // The ten download columns are all collected before the code decides whether the group exists.
    final int _c__download_localDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_local_datetime");
    final String _download_localDatetime;
    if (_cursor.isNull(_c__download_localDatetime)) {
      _download_localDatetime = null;
    } else {
      _download_localDatetime = _cursor.getString(_c__download_localDatetime);
    }
    final int _c__download_utcDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "download_utc_datetime");
    final String _download_utcDatetime;
    if (_cursor.isNull(_c__download_utcDatetime)) {
      _download_utcDatetime = null;
    } else {
      _download_utcDatetime = _cursor.getString(_c__download_utcDatetime);
    }
    final int _c__download_target = CursorUtil.getColumnIndexOrThrow(_cursor, "download_target");
    final String _download_target;
    if (_cursor.isNull(_c__download_target)) {
      _download_target = null;
    } else {
      _download_target = _cursor.getString(_c__download_target);
    }
    final int _c__download_duration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_duration");
    final Integer _download_duration;
    if (_cursor.isNull(_c__download_duration)) {
      _download_duration = null;
    } else {
      _download_duration = _cursor.getInt(_c__download_duration);
    }
    final int _c__download_success = CursorUtil.getColumnIndexOrThrow(_cursor, "download_success");
    final Boolean _download_success;
    if (_cursor.isNull(_c__download_success)) {
      _download_success = null;
    } else {
      _download_success = _cursor.getInt(_c__download_success) != 0;
    }
    // The download group's byte counts are Integers here, while the webget and youtube_ groups
    // read theirs as Longs.
    final int _c__download_bytesTransferred = CursorUtil.getColumnIndexOrThrow(_cursor, "download_bytes_transferred");
    final Integer _download_bytesTransferred;
    if (_cursor.isNull(_c__download_bytesTransferred)) {
      _download_bytesTransferred = null;
    } else {
      _download_bytesTransferred = _cursor.getInt(_c__download_bytesTransferred);
    }
    final int _c__download_throughput = CursorUtil.getColumnIndexOrThrow(_cursor, "download_throughput");
    final Integer _download_throughput;
    if (_cursor.isNull(_c__download_throughput)) {
      _download_throughput = null;
    } else {
      _download_throughput = _cursor.getInt(_c__download_throughput);
    }
    final int _c__download_threadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_thread_count");
    final Integer _download_threadCount;
    if (_cursor.isNull(_c__download_threadCount)) {
      _download_threadCount = null;
    } else {
      _download_threadCount = _cursor.getInt(_c__download_threadCount);
    }
    final int _c__download_warmupBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_warmup_bytes");
    final Integer _download_warmupBytes;
    if (_cursor.isNull(_c__download_warmupBytes)) {
      _download_warmupBytes = null;
    } else {
      _download_warmupBytes = _cursor.getInt(_c__download_warmupBytes);
    }
    final int _c__download_warmupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "download_warmup_duration");
    final Integer _download_warmupDuration;
    if (_cursor.isNull(_c__download_warmupDuration)) {
      _download_warmupDuration = null;
    } else {
      _download_warmupDuration = _cursor.getInt(_c__download_warmupDuration);
    }
    // Built when at least one download column is set. For example, a stored thread count of 4 with
    // everything else NULL gives a group whose other nine fields are null.
    if (_download_localDatetime != null || _download_utcDatetime != null || _download_target != null || _download_duration != null || _download_success != null || _download_bytesTransferred != null || _download_throughput != null || _download_threadCount != null || _download_warmupBytes != null || _download_warmupDuration != null) {
      _downloadResultEntity = new DownloadResultEntity(_download_localDatetime, _download_utcDatetime, _download_target, _download_duration, _download_success, _download_bytesTransferred, _download_throughput, _download_threadCount, _download_warmupBytes, _download_warmupDuration);
    }
    // Room's rule for an embedded object: it is null when every one of its columns is null.
    UploadResultEntity _uploadResultEntity = null;
    // The upload group is read exactly like the download group: ten columns with the same types.
    final int _c__upload_localDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_local_datetime");
    final String _upload_localDatetime;
    if (_cursor.isNull(_c__upload_localDatetime)) {
      _upload_localDatetime = null;
    } else {
      _upload_localDatetime = _cursor.getString(_c__upload_localDatetime);
    }
    final int _c__upload_utcDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_utc_datetime");
    final String _upload_utcDatetime;
    if (_cursor.isNull(_c__upload_utcDatetime)) {
      _upload_utcDatetime = null;
    } else {
      _upload_utcDatetime = _cursor.getString(_c__upload_utcDatetime);
    }
    final int _c__upload_target = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_target");
    final String _upload_target;
    if (_cursor.isNull(_c__upload_target)) {
      _upload_target = null;
    } else {
      _upload_target = _cursor.getString(_c__upload_target);
    }
    final int _c__upload_duration = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_duration");
    final Integer _upload_duration;
    if (_cursor.isNull(_c__upload_duration)) {
      _upload_duration = null;
    } else {
      _upload_duration = _cursor.getInt(_c__upload_duration);
    }
    final int _c__upload_success = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_success");
    final Boolean _upload_success;
    if (_cursor.isNull(_c__upload_success)) {
      _upload_success = null;
    } else {
      _upload_success = _cursor.getInt(_c__upload_success) != 0;
    }
    final int _c__upload_bytesTransferred = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_bytes_transferred");
    final Integer _upload_bytesTransferred;
    if (_cursor.isNull(_c__upload_bytesTransferred)) {
      _upload_bytesTransferred = null;
    } else {
      _upload_bytesTransferred = _cursor.getInt(_c__upload_bytesTransferred);
    }
    final int _c__upload_throughput = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_throughput");
    final Integer _upload_throughput;
    if (_cursor.isNull(_c__upload_throughput)) {
      _upload_throughput = null;
    } else {
      _upload_throughput = _cursor.getInt(_c__upload_throughput);
    }
    final int _c__upload_threadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_thread_count");
    final Integer _upload_threadCount;
    if (_cursor.isNull(_c__upload_threadCount)) {
      _upload_threadCount = null;
    } else {
      _upload_threadCount = _cursor.getInt(_c__upload_threadCount);
    }
    final int _c__upload_warmupBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_warmup_bytes");
    final Integer _upload_warmupBytes;
    if (_cursor.isNull(_c__upload_warmupBytes)) {
      _upload_warmupBytes = null;
    } else {
      _upload_warmupBytes = _cursor.getInt(_c__upload_warmupBytes);
    }
    final int _c__upload_warmupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_warmup_duration");
    final Integer _upload_warmupDuration;
    if (_cursor.isNull(_c__upload_warmupDuration)) {
      _upload_warmupDuration = null;
    } else {
      _upload_warmupDuration = _cursor.getInt(_c__upload_warmupDuration);
    }
    // Same rule as above: ten NULL upload columns mean no UploadResultEntity, and any single value
    // means one is built.
    if (_upload_localDatetime != null || _upload_utcDatetime != null || _upload_target != null || _upload_duration != null || _upload_success != null || _upload_bytesTransferred != null || _upload_throughput != null || _upload_threadCount != null || _upload_warmupBytes != null || _upload_warmupDuration != null) {
      _uploadResultEntity = new UploadResultEntity(_upload_localDatetime, _upload_utcDatetime, _upload_target, _upload_duration, _upload_success, _upload_bytesTransferred, _upload_throughput, _upload_threadCount, _upload_warmupBytes, _upload_warmupDuration);
    }
    // Room's rule for an embedded object: it is null when every one of its columns is null.
    WebGetResultEntity _webGetResultEntity = null;
    // The nine webget columns come next; success is read before duration here too, matching their
    // position in the group.
    final int _c__webget_localDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_local_datetime");
    final String _webget_localDatetime;
    if (_cursor.isNull(_c__webget_localDatetime)) {
      _webget_localDatetime = null;
    } else {
      _webget_localDatetime = _cursor.getString(_c__webget_localDatetime);
    }
    final int _c__webget_utcDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_utc_datetime");
    final String _webget_utcDatetime;
    if (_cursor.isNull(_c__webget_utcDatetime)) {
      _webget_utcDatetime = null;
    } else {
      _webget_utcDatetime = _cursor.getString(_c__webget_utcDatetime);
    }
    final int _c__webget_target = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_target");
    final String _webget_target;
    if (_cursor.isNull(_c__webget_target)) {
      _webget_target = null;
    } else {
      _webget_target = _cursor.getString(_c__webget_target);
    }
    final int _c__webget_success = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_success");
    final Boolean _webget_success;
    if (_cursor.isNull(_c__webget_success)) {
      _webget_success = null;
    } else {
      _webget_success = _cursor.getInt(_c__webget_success) != 0;
    }
    // webget timings are read with getLong into Longs, matching the Long getters that bind used.
    final int _c__webget_duration = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_duration");
    final Long _webget_duration;
    if (_cursor.isNull(_c__webget_duration)) {
      _webget_duration = null;
    } else {
      _webget_duration = _cursor.getLong(_c__webget_duration);
    }
    final int _c__webget_timeToConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_time_to_connect");
    final Long _webget_timeToConnect;
    if (_cursor.isNull(_c__webget_timeToConnect)) {
      _webget_timeToConnect = null;
    } else {
      _webget_timeToConnect = _cursor.getLong(_c__webget_timeToConnect);
    }
    final int _c__webget_timeToFirstByte = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_time_to_first_byte");
    final Long _webget_timeToFirstByte;
    if (_cursor.isNull(_c__webget_timeToFirstByte)) {
      _webget_timeToFirstByte = null;
    } else {
      _webget_timeToFirstByte = _cursor.getLong(_c__webget_timeToFirstByte);
    }
    final int _c__webget_timeToPageLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_time_to_page_load");
    final Long _webget_timeToPageLoad;
    if (_cursor.isNull(_c__webget_timeToPageLoad)) {
      _webget_timeToPageLoad = null;
    } else {
      _webget_timeToPageLoad = _cursor.getLong(_c__webget_timeToPageLoad);
    }
    final int _c__webget_bytesTransferred = CursorUtil.getColumnIndexOrThrow(_cursor, "webget_bytes_transferred");
    final Long _webget_bytesTransferred;
    if (_cursor.isNull(_c__webget_bytesTransferred)) {
      _webget_bytesTransferred = null;
    } else {
      _webget_bytesTransferred = _cursor.getLong(_c__webget_bytesTransferred);
    }
    // The webget group is built when any of its nine values is present, and left null otherwise.
    if (_webget_localDatetime != null || _webget_utcDatetime != null || _webget_target != null || _webget_success != null || _webget_duration != null || _webget_timeToConnect != null || _webget_timeToFirstByte != null || _webget_timeToPageLoad != null || _webget_bytesTransferred != null) {
      _webGetResultEntity = new WebGetResultEntity(_webget_localDatetime, _webget_utcDatetime, _webget_target, _webget_success, _webget_duration, _webget_timeToConnect, _webget_timeToFirstByte, _webget_timeToPageLoad, _webget_bytesTransferred);
    }
    // Room's rule for an embedded object: it is null when every one of its columns is null.
    YouTubeResultEntity _youTubeResultEntity = null;
    // The youtube_ locals keep the capital-T DateTime spelling of that group's fields; the column
    // names don't.
    final int _c__youtube_localDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_local_datetime");
    final String _youtube_localDateTime;
    if (_cursor.isNull(_c__youtube_localDateTime)) {
      _youtube_localDateTime = null;
    } else {
      _youtube_localDateTime = _cursor.getString(_c__youtube_localDateTime);
    }
    final int _c__youtube_utcDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_utc_datetime");
    final String _youtube_utcDateTime;
    if (_cursor.isNull(_c__youtube_utcDateTime)) {
      _youtube_utcDateTime = null;
    } else {
      _youtube_utcDateTime = _cursor.getString(_c__youtube_utcDateTime);
    }
    final int _c__youtube_target = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_target");
    final String _youtube_target;
    if (_cursor.isNull(_c__youtube_target)) {
      _youtube_target = null;
    } else {
      _youtube_target = _cursor.getString(_c__youtube_target);
    }
    final int _c__youtube_duration = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_duration");
    final Long _youtube_duration;
    if (_cursor.isNull(_c__youtube_duration)) {
      _youtube_duration = null;
    } else {
      _youtube_duration = _cursor.getLong(_c__youtube_duration);
    }
    final int _c__youtube_success = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_success");
    final Boolean _youtube_success;
    if (_cursor.isNull(_c__youtube_success)) {
      _youtube_success = null;
    } else {
      _youtube_success = _cursor.getInt(_c__youtube_success) != 0;
    }
    // The audio columns are read with getLong into Longs, as they were bound.
    final int _c__youtube_audioDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_audio_downloaded_bytes");
    final Long _youtube_audioDownloadedBytes;
    if (_cursor.isNull(_c__youtube_audioDownloadedBytes)) {
      _youtube_audioDownloadedBytes = null;
    } else {
      _youtube_audioDownloadedBytes = _cursor.getLong(_c__youtube_audioDownloadedBytes);
    }
    final int _c__youtube_audioTimeToConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_audio_time_to_connect");
    final Long _youtube_audioTimeToConnect;
    if (_cursor.isNull(_c__youtube_audioTimeToConnect)) {
      _youtube_audioTimeToConnect = null;
    } else {
      _youtube_audioTimeToConnect = _cursor.getLong(_c__youtube_audioTimeToConnect);
    }
    final int _c__youtube_audioTransferThroughput = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_audio_transfer_throughput");
    final Long _youtube_audioTransferThroughput;
    if (_cursor.isNull(_c__youtube_audioTransferThroughput)) {
      _youtube_audioTransferThroughput = null;
    } else {
      _youtube_audioTransferThroughput = _cursor.getLong(_c__youtube_audioTransferThroughput);
    }
    final int _c__youtube_audioTransferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_audio_transfer_time");
    final Long _youtube_audioTransferTime;
    if (_cursor.isNull(_c__youtube_audioTransferTime)) {
      _youtube_audioTransferTime = null;
    } else {
      _youtube_audioTransferTime = _cursor.getLong(_c__youtube_audioTransferTime);
    }
    // The average stall duration is the youtube_ group's one Double.
    final int _c__youtube_averageStallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_average_stall_duration");
    final Double _youtube_averageStallDuration;
    if (_cursor.isNull(_c__youtube_averageStallDuration)) {
      _youtube_averageStallDuration = null;
    } else {
      _youtube_averageStallDuration = _cursor.getDouble(_c__youtube_averageStallDuration);
    }
    final int _c__youtube_completeThroughput = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_complete_throughput");
    final Long _youtube_completeThroughput;
    if (_cursor.isNull(_c__youtube_completeThroughput)) {
      _youtube_completeThroughput = null;
    } else {
      _youtube_completeThroughput = _cursor.getLong(_c__youtube_completeThroughput);
    }
    final int _c__youtube_downloadedVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_downloaded_video_duration");
    final Long _youtube_downloadedVideoDuration;
    if (_cursor.isNull(_c__youtube_downloadedVideoDuration)) {
      _youtube_downloadedVideoDuration = null;
    } else {
      _youtube_downloadedVideoDuration = _cursor.getLong(_c__youtube_downloadedVideoDuration);
    }
    final int _c__youtube_frameResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_frame_resolution");
    final String _youtube_frameResolution;
    if (_cursor.isNull(_c__youtube_frameResolution)) {
      _youtube_frameResolution = null;
    } else {
      _youtube_frameResolution = _cursor.getString(_c__youtube_frameResolution);
    }
    final int _c__youtube_hostAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_host_address");
    final String _youtube_hostAddress;
    if (_cursor.isNull(_c__youtube_hostAddress)) {
      _youtube_hostAddress = null;
    } else {
      _youtube_hostAddress = _cursor.getString(_c__youtube_hostAddress);
    }
    // number_of_stalls and status_code are the group's Integer fields; the rest of its numbers are
    // Longs.
    final int _c__youtube_numberOfStalls = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_number_of_stalls");
    final Integer _youtube_numberOfStalls;
    if (_cursor.isNull(_c__youtube_numberOfStalls)) {
      _youtube_numberOfStalls = null;
    } else {
      _youtube_numberOfStalls = _cursor.getInt(_c__youtube_numberOfStalls);
    }
    final int _c__youtube_preBufferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_pre_buffer_time");
    final Long _youtube_preBufferTime;
    if (_cursor.isNull(_c__youtube_preBufferTime)) {
      _youtube_preBufferTime = null;
    } else {
      _youtube_preBufferTime = _cursor.getLong(_c__youtube_preBufferTime);
    }
    final int _c__youtube_startDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_start_delay");
    final Long _youtube_startDelay;
    if (_cursor.isNull(_c__youtube_startDelay)) {
      _youtube_startDelay = null;
    } else {
      _youtube_startDelay = _cursor.getLong(_c__youtube_startDelay);
    }
    final int _c__youtube_statusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_status_code");
    final Integer _youtube_statusCode;
    if (_cursor.isNull(_c__youtube_statusCode)) {
      _youtube_statusCode = null;
    } else {
      _youtube_statusCode = _cursor.getInt(_c__youtube_statusCode);
    }
    final int _c__youtube_timeToConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_time_to_connect");
    final Long _youtube_timeToConnect;
    if (_cursor.isNull(_c__youtube_timeToConnect)) {
      _youtube_timeToConnect = null;
    } else {
      _youtube_timeToConnect = _cursor.getLong(_c__youtube_timeToConnect);
    }
    final int _c__youtube_videoDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_downloaded_bytes");
    final Long _youtube_videoDownloadedBytes;
    if (_cursor.isNull(_c__youtube_videoDownloadedBytes)) {
      _youtube_videoDownloadedBytes = null;
    } else {
      _youtube_videoDownloadedBytes = _cursor.getLong(_c__youtube_videoDownloadedBytes);
    }
    final int _c__youtube_videoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_format");
    final String _youtube_videoFormat;
    if (_cursor.isNull(_c__youtube_videoFormat)) {
      _youtube_videoFormat = null;
    } else {
      _youtube_videoFormat = _cursor.getString(_c__youtube_videoFormat);
    }
    final int _c__youtube_videoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_mode");
    final String _youtube_videoMode;
    if (_cursor.isNull(_c__youtube_videoMode)) {
      _youtube_videoMode = null;
    } else {
      _youtube_videoMode = _cursor.getString(_c__youtube_videoMode);
    }
    final int _c__youtube_videoTimeToConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_time_to_connect");
    final Long _youtube_videoTimeToConnect;
    if (_cursor.isNull(_c__youtube_videoTimeToConnect)) {
      _youtube_videoTimeToConnect = null;
    } else {
      _youtube_videoTimeToConnect = _cursor.getLong(_c__youtube_videoTimeToConnect);
    }
    final int _c__youtube_videoTransferThroughput = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_transfer_throughput");
    final Long _youtube_videoTransferThroughput;
    if (_cursor.isNull(_c__youtube_videoTransferThroughput)) {
      _youtube_videoTransferThroughput = null;
    } else {
      _youtube_videoTransferThroughput = _cursor.getLong(_c__youtube_videoTransferThroughput);
    }
    final int _c__youtube_videoTransferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_transfer_time");
    final Long _youtube_videoTransferTime;
    if (_cursor.isNull(_c__youtube_videoTransferTime)) {
      _youtube_videoTransferTime = null;
    } else {
      _youtube_videoTransferTime = _cursor.getLong(_c__youtube_videoTransferTime);
    }
    // The video URL and stream quality are plain strings, read as stored.
    final int _c__youtube_videoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_url");
    final String _youtube_videoUrl;
    if (_cursor.isNull(_c__youtube_videoUrl)) {
      _youtube_videoUrl = null;
    } else {
      _youtube_videoUrl = _cursor.getString(_c__youtube_videoUrl);
    }
    final int _c__youtube_streamQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_stream_quality");
    final String _youtube_streamQuality;
    if (_cursor.isNull(_c__youtube_streamQuality)) {
      _youtube_streamQuality = null;
    } else {
      _youtube_streamQuality = _cursor.getString(_c__youtube_streamQuality);
    }
    // video_bitrate is the last of the 28 youtube_ columns.
    final int _c__youtube_videoBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_video_bitrate");
    final Long _youtube_videoBitrate;
    if (_cursor.isNull(_c__youtube_videoBitrate)) {
      _youtube_videoBitrate = null;
    } else {
      _youtube_videoBitrate = _cursor.getLong(_c__youtube_videoBitrate);
    }
    // Any one of the 28 youtube_ values being non-null is enough to build the group; if all 28 are
    // NULL, it stays null.
    if (_youtube_localDateTime != null || _youtube_utcDateTime != null || _youtube_target != null || _youtube_duration != null || _youtube_success != null || _youtube_audioDownloadedBytes != null || _youtube_audioTimeToConnect != null || _youtube_audioTransferThroughput != null || _youtube_audioTransferTime != null || _youtube_averageStallDuration != null || _youtube_completeThroughput != null || _youtube_downloadedVideoDuration != null || _youtube_frameResolution != null || _youtube_hostAddress != null || _youtube_numberOfStalls != null || _youtube_preBufferTime != null || _youtube_startDelay != null || _youtube_statusCode != null || _youtube_timeToConnect != null || _youtube_videoDownloadedBytes != null || _youtube_videoFormat != null || _youtube_videoMode != null || _youtube_videoTimeToConnect != null || _youtube_videoTransferThroughput != null || _youtube_videoTransferTime != null || _youtube_videoUrl != null || _youtube_streamQuality != null || _youtube_videoBitrate != null) {
      _youTubeResultEntity = new YouTubeResultEntity(_youtube_localDateTime, _youtube_utcDateTime, _youtube_target, _youtube_duration, _youtube_success, _youtube_audioDownloadedBytes, _youtube_audioTimeToConnect, _youtube_audioTransferThroughput, _youtube_audioTransferTime, _youtube_averageStallDuration, _youtube_completeThroughput, _youtube_downloadedVideoDuration, _youtube_frameResolution, _youtube_hostAddress, _youtube_numberOfStalls, _youtube_preBufferTime, _youtube_startDelay, _youtube_statusCode, _youtube_timeToConnect, _youtube_videoDownloadedBytes, _youtube_videoFormat, _youtube_videoMode, _youtube_videoTimeToConnect, _youtube_videoTransferThroughput, _youtube_videoTransferTime, _youtube_videoUrl, _youtube_streamQuality, _youtube_videoBitrate);
    }
    // Assembles the row from the twelve top-level values and the five groups, any of which may be
    // null.
    return new ResultEntity(_id, _localDatetime, _utcDatetime, _connectionType, _connectionName, _provider, _server, _serverId, _uuid, _isScheduled, _latitude, _longitude, _latencyResultEntity, _downloadResultEntity, _uploadResultEntity, _webGetResultEntity, _youTubeResultEntity);
  }

  // Reports no type converters, because every field above goes straight through bindString,
  // bindLong or bindDouble and back through the matching cursor getter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
