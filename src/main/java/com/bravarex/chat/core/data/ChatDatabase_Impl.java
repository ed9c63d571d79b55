/*
 * Implements the Room database for the chat data layer: it creates, drops, validates and migrates
 * the SQLite schema, and hands out one data-access object per DAO interface. createOpenHelper
 * wraps a RoomOpenHelper.Delegate in an open helper; Room then calls createAllTables on a new
 * file, runs migrations between onPreMigrate and onPostMigrate, checks the result with
 * onValidateSchema, and finally calls onOpen. The chat_message table feeds an FTS4 index through
 * four triggers, and the invalidation tracker maps that index and the focus view back to their
 * source tables. Each DAO getter builds its implementation lazily, once, under a lock on this
 * instance.
 */
package com.bravarex.chat.core.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ChatMessageSearchDao;
import app.dao.RedPacketDao;
import app.dao.SearchHistoryDao;

import com.bravarex.chat.core.data.dao.ChatMessageDaoImpl;
import com.bravarex.chat.core.data.dao.FocusUserDao;
import com.bravarex.chat.core.data.dao.FriendUserDao;
import com.bravarex.chat.core.data.dao.FriendUserDaoImpl;
import com.bravarex.chat.core.data.dao.GroupDao;
import com.bravarex.chat.core.data.dao.GroupInfoDaoImpl;
import com.bravarex.chat.core.data.dao.GroupUserDao;
import com.bravarex.chat.core.data.dao.GroupUserDaoImpl;
import com.bravarex.chat.core.data.dao.MessageDao;
import com.bravarex.chat.core.data.dao.MessageFocusDaoImpl;
import com.bravarex.chat.core.data.dao.MessageFocusUserDao_Impl;
import com.bravarex.chat.core.data.dao.RecentSessionDao;
import com.bravarex.chat.core.data.dao.RedPacketMessageDaoImpl;
import com.bravarex.chat.core.data.dao.SearchHistoryDaoImpl;
import com.bravarex.chat.core.data.dao.UserInfoDao;
import com.bravarex.chat.core.data.dao.UserInfoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class keeps ten volatile DAO fields, one per getter below. Each field starts null and is set
 * at most once by its getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  public static final int DEFAULT_VALUE;

  // Holds the UserInfoDao built by getUserInfoDao. It is volatile so a thread that skips the lock
  // in the getter still sees a fully built object.
  public volatile UserInfoDao userInfoDao;

  // Holds the FriendUserDao instance, a FriendUserDaoImpl, set only by getFriendUserDao.
  public volatile FriendUserDao groupUserDao;

  // Holds the RecentSessionDao instance, a MessageFocusDaoImpl, set only by getRecentSessionDao.
  public volatile RecentSessionDao messageFocusDao;

  // Holds the MessageDao instance, a ChatMessageDaoImpl, set only by getMessageDao.
  public volatile MessageDao packetMessageDao;

  // Holds the SearchHistoryDao instance, a SearchHistoryDaoImpl, set only by getSearchHistoryDao.
  public volatile SearchHistoryDao messageFtsDao;

  // Holds the ChatMessageSearchDao instance, set only by getChatMessageSearchDao.
  public volatile ChatMessageSearchDao friendUserDao;

  // Holds the GroupDao instance, a GroupInfoDaoImpl, set only by getGroupDao.
  public volatile GroupDao recentSessionDao;

  // Holds the GroupUserDao instance, a GroupUserDaoImpl, set only by getGroupUserDao.
  public volatile GroupUserDao groupInfoDao;

  // Holds the RedPacketDao instance, a RedPacketMessageDaoImpl, set only by getRedPacketDao.
  public volatile RedPacketDao chatMessageDao;

  // Holds the FocusUserDao instance, a MessageFocusUserDao_Impl, set only by getFocusUserDao.
  public volatile FocusUserDao searchHistoryDao;

  static {
    DEFAULT_VALUE = 0;
  }

  // Builds the open helper without opening the database. The schema work in the delegate runs only
  // when the returned helper first opens a connection, and RoomOpenHelper picks create, migrate or
  // validate for that connection.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 11 is the schema version handed to RoomOpenHelper. Raising it without a
    // matching migration sends an existing database down Room's migration or destructive path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs only on a database with no schema yet. Order matters: chat_message must exist before
      // its indices, its FTS table and the triggers that reference it. message_focus_user must
      // exist before the view that selects from it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per address, the primary key. phone and email are the only nullable columns
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`address` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `phone` TEXT, `email` TEXT, `servers` TEXT NOT NULL, `chainAddress` TEXT NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`address`))");
        // Keyed by address like user_info, so a second row for the same address conflicts with the
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friend_user` (`address` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `flag` INTEGER NOT NULL, `servers` TEXT NOT NULL, `groups` TEXT NOT NULL, `chainAddress` TEXT NOT NULL, `remark` TEXT NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`address`))");
        // Keyed by the integer gid. key, person and members are the nullable columns; every other
        // column is NOT NULL and must be supplied on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`gid` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `name` TEXT NOT NULL, `publicName` TEXT NOT NULL, `key` TEXT, `groupType` INTEGER NOT NULL, `server` TEXT NOT NULL, `flag` INTEGER NOT NULL, `markId` TEXT NOT NULL, `owner` TEXT NOT NULL, `person` TEXT, `members` TEXT, `memberNum` INTEGER NOT NULL, `adminNum` INTEGER NOT NULL, `muteNum` INTEGER NOT NULL, `maximum` INTEGER NOT NULL, `status` INTEGER NOT NULL, `friendType` INTEGER NOT NULL, `joinType` INTEGER NOT NULL, `muteType` INTEGER NOT NULL, `serverUrlKey` TEXT NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`gid`))");
        // The composite key (gid, address) allows one row per member per group. The same address
        // can still appear in many groups.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_user` (`gid` INTEGER NOT NULL, `address` TEXT NOT NULL, `role` INTEGER NOT NULL, `groupUserFlag` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `muteTime` INTEGER NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`gid`, `address`))");
        // The msg_ prefixed columns store a copy of one message's fields inside each session row,
        // keyed by the session id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_session` (`id` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `beAt` INTEGER NOT NULL, `atMessages` TEXT NOT NULL, `draft` TEXT, `msg_logId` INTEGER NOT NULL, `msg_from` TEXT NOT NULL, `msg_target` TEXT NOT NULL, `msg_datetime` INTEGER NOT NULL, `msg_state` INTEGER NOT NULL, `msg_msgType` INTEGER NOT NULL, `msg_msg` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is the pair (logId, msgId). ref_topic and ref_refId are nullable and are
        // not copied into the FTS table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`logId` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `from` TEXT NOT NULL, `target` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msg` TEXT NOT NULL, `source` TEXT, `searchKey` TEXT NOT NULL, `ref_topic` INTEGER, `ref_refId` INTEGER, PRIMARY KEY(`logId`, `msgId`))");
        // A separate non-unique index for lookups by logId alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_logId` ON `chat_message` (`logId`)");
        // Makes msgId unique across the whole table. An insert that repeats an existing msgId
        // violates this index even when its logId differs, although the composite key alone would
        // accept it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msgId` ON `chat_message` (`msgId`)");
        // keywords is the primary key, so repeating a search keyword targets the same row instead
        // of adding a new one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`keywords` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keywords`))");
        // content=`chat_message` makes this an external-content FTS4 table. It keeps only the
        // full-text index and reads column values from chat_message by docid, which equals
        // chat_message's rowid. Nothing updates the index except the four triggers below.
        // order=DESC is the FTS4 option for returning matches in descending docid order.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `chat_message_fts` USING FTS4(`logId` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `from` TEXT NOT NULL, `target` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msg` TEXT NOT NULL, `source` TEXT, `searchKey` TEXT NOT NULL, tokenize=mmicu, content=`chat_message`, order=DESC)");
        // Runs before the row changes so the old text is still in chat_message when its tokens are
        // removed from the index. Run after the change, the delete would read the new text and
        // leave stale tokens behind.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_UPDATE BEFORE UPDATE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
        // Removes the index entry while the row being deleted can still be read. This must stay a
        // BEFORE trigger for the same reason as the update case.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_DELETE BEFORE DELETE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
        // Second half of an update: after the first trigger removed the old tokens, this
        // re-indexes the new values under the same docid as the row's rowid.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_UPDATE AFTER UPDATE ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
        // Indexes every newly inserted message under its rowid. Rows inserted before this trigger
        // existed are not indexed by it.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_INSERT AFTER INSERT ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
        // One packetId, which may be null, per msgId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `packet_message` (`msgId` TEXT NOT NULL, `packetId` TEXT, PRIMARY KEY(`msgId`))");
        // The key (logId, uid) stores each user at most once per message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_focus_user` (`logId` INTEGER NOT NULL, `uid` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`logId`, `uid`))");
        // Counts focus rows per logId. For example, rows (7,a), (7,b) and (9,a) give (7,2) and
        // (9,1). This text must equal the string in onValidateSchema's ViewInfo character for
        // character.
        _db.execSQL("CREATE VIEW `view_message_focus` AS SELECT logId, count(1) as num FROM message_focus_user GROUP BY logId");
        // Room stores its schema identity here so later opens can detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper at the end of the delegate.
        // Otherwise every open reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ea0e3260072fad348d885835e7ff123')");
      }

      // Used by destructive migration: it drops every table and the view, then lets registered
      // callbacks react. SQLite drops a table's triggers together with the table, so the FTS sync
      // triggers need no separate statements.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `friend_user`");
        _db.execSQL("DROP TABLE IF EXISTS `group_info`");
        _db.execSQL("DROP TABLE IF EXISTS `group_user`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_session`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_message`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_message_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `packet_message`");
        _db.execSQL("DROP TABLE IF EXISTS `message_focus_user`");
        _db.execSQL("DROP VIEW IF EXISTS `view_message_focus`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped. Callbacks
        // run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database and only forwards the event. A callback here
      // can rely on every table, index, trigger and the view already existing.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the connection first and then starts invalidation tracking on it, so callbacks that
      // query the database are already observed by the tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the FTS sync triggers before migrations run, so migration statements on
      // chat_message do not write into chat_message_fts through them. onPostMigrate puts them
      // back.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Re-creates the four triggers dropped in onPreMigrate. Their text must stay identical to
      // the trigger statements in createAllTables, or new and migrated databases would sync the
      // index differently.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_UPDATE BEFORE UPDATE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_DELETE BEFORE DELETE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_UPDATE AFTER UPDATE ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_INSERT AFTER INSERT ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
      }

      // Checks each table, the FTS table and the view in a fixed order by comparing an expected
      // description with what is read from the live file. The first mismatch returns an invalid
      // result whose message names the table, its entity class and both descriptions; later
      // objects are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity 9 matches the nine user_info columns.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, type affinity, NOT NULL flag, 1-based primary key position (0
        // means not in the key), default value, and where the definition came from.
        _columnsUserInfo.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks phone as nullable, matching the missing NOT NULL in the CREATE statement. A
        // mismatch in either place fails validation.
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("servers", new TableInfo.Column("servers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("chainAddress", new TableInfo.Column("chainAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        // An empty foreign-key set and an empty index set mean the live table must have none of
        // either to be equal.
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the actual columns, foreign keys and indices of user_info from the open database.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        // Any difference in a column's type, nullability or key position, or an extra or missing
        // column, makes these unequal.
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.bravarex.chat.core.session.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // friend_user uses ten columns with address as the only key column.
        final HashMap<String, TableInfo.Column> _columnsFriendUser = new HashMap<String, TableInfo.Column>(10);
        _columnsFriendUser.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("servers", new TableInfo.Column("servers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("groups", new TableInfo.Column("groups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("chainAddress", new TableInfo.Column("chainAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendUser.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendUser = new TableInfo("friend_user", _columnsFriendUser, _foreignKeysFriendUser, _indicesFriendUser);
        final TableInfo _existingFriendUser = TableInfo.read(_db, "friend_user");
        if (!_infoFriendUser.equals(_existingFriendUser)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_user(com.bravarex.chat.core.data.po.FriendUserPO).\n"
                  + " Expected:\n" + _infoFriendUser + "\n"
                  + " Found:\n" + _existingFriendUser);
        }
        // All 22 group_info columns must match, with gid as the sole key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsGroupInfo = new HashMap<String, TableInfo.Column>(22);
        _columnsGroupInfo.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("publicName", new TableInfo.Column("publicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("groupType", new TableInfo.Column("groupType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("server", new TableInfo.Column("server", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("markId", new TableInfo.Column("markId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("person", new TableInfo.Column("person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("memberNum", new TableInfo.Column("memberNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("adminNum", new TableInfo.Column("adminNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("muteNum", new TableInfo.Column("muteNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("maximum", new TableInfo.Column("maximum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("friendType", new TableInfo.Column("friendType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("joinType", new TableInfo.Column("joinType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("muteType", new TableInfo.Column("muteType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("serverUrlKey", new TableInfo.Column("serverUrlKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupInfo = new TableInfo("group_info", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo);
        final TableInfo _existingGroupInfo = TableInfo.read(_db, "group_info");
        if (!_infoGroupInfo.equals(_existingGroupInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "group_info(com.bravarex.chat.core.data.po.GroupInfo).\n"
                  + " Expected:\n" + _infoGroupInfo + "\n"
                  + " Found:\n" + _existingGroupInfo);
        }
        // Positions 1 and 2 for gid and address describe the composite key in that order. Swapping
        // them would no longer match the table created by createAllTables.
        final HashMap<String, TableInfo.Column> _columnsGroupUser = new HashMap<String, TableInfo.Column>(7);
        _columnsGroupUser.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUser.put("address", new TableInfo.Column("address", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUser.put("groupUserFlag", new TableInfo.Column("groupUserFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUser.put("muteTime", new TableInfo.Column("muteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUser.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupUser = new TableInfo("group_user", _columnsGroupUser, _foreignKeysGroupUser, _indicesGroupUser);
        final TableInfo _existingGroupUser = TableInfo.read(_db, "group_user");
        if (!_infoGroupUser.equals(_existingGroupUser)) {
          return new RoomOpenHelper.ValidationResult(false, "group_user(com.bravarex.chat.core.data.po.GroupUserPO).\n"
                  + " Expected:\n" + _infoGroupUser + "\n"
                  + " Found:\n" + _existingGroupUser);
        }
        // Expected layout of recent_session, including the msg_ prefixed columns.
        final HashMap<String, TableInfo.Column> _columnsRecentSession = new HashMap<String, TableInfo.Column>(13);
        _columnsRecentSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("channelType", new TableInfo.Column("channelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("beAt", new TableInfo.Column("beAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("atMessages", new TableInfo.Column("atMessages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("draft", new TableInfo.Column("draft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("msg_logId", new TableInfo.Column("msg_logId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("msg_from", new TableInfo.Column("msg_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("msg_target", new TableInfo.Column("msg_target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("msg_datetime", new TableInfo.Column("msg_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("msg_state", new TableInfo.Column("msg_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("msg_msgType", new TableInfo.Column("msg_msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSession.put("msg_msg", new TableInfo.Column("msg_msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSession = new TableInfo("recent_session", _columnsRecentSession, _foreignKeysRecentSession, _indicesRecentSession);
        final TableInfo _existingRecentSession = TableInfo.read(_db, "recent_session");
        if (!_infoRecentSession.equals(_existingRecentSession)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_session(com.bravarex.chat.core.data.po.RecentSession).\n"
                  + " Expected:\n" + _infoRecentSession + "\n"
                  + " Found:\n" + _existingRecentSession);
        }
        // Expected chat_message columns, with logId and msgId at key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsChatMessage.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("channelType", new TableInfo.Column("channelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("ref_topic", new TableInfo.Column("ref_topic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessage.put("ref_refId", new TableInfo.Column("ref_refId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        // Both indices take part in the comparison. A missing index, or a change in an index's
        // unique flag, fails validation.
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(2);
        // Must match index_logId in createAllTables: non-unique, on logId.
        _indicesChatMessage.add(new TableInfo.Index("index_logId", false, Arrays.asList("logId")));
        // Must match index_msgId in createAllTables: unique, on msgId.
        _indicesChatMessage.add(new TableInfo.Index("index_msgId", true, Arrays.asList("msgId")));
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(_db, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message(com.bravarex.chat.core.data.po.MessagePO).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        // search_history is checked for its two columns, with keywords as the key.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.bravarex.chat.core.data.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // The FTS table is checked by its set of column names plus its declaration. Column types
        // and NOT NULL are not compared as separate column objects here.
        final HashSet<String> _columnsChatMessageFts = new HashSet<String>(11);
        _columnsChatMessageFts.add("logId");
        _columnsChatMessageFts.add("msgId");
        _columnsChatMessageFts.add("channelType");
        _columnsChatMessageFts.add("from");
        _columnsChatMessageFts.add("target");
        _columnsChatMessageFts.add("datetime");
        _columnsChatMessageFts.add("state");
        _columnsChatMessageFts.add("msgType");
        _columnsChatMessageFts.add("msg");
        _columnsChatMessageFts.add("source");
        _columnsChatMessageFts.add("searchKey");
        // The options in this SQL, such as the content table, tokenizer and order, are compared
        // with the live table. The string must therefore stay identical to the CREATE VIRTUAL
        // TABLE in createAllTables.
        final FtsTableInfo _infoChatMessageFts = new FtsTableInfo("chat_message_fts", _columnsChatMessageFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `chat_message_fts` USING FTS4(`logId` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `from` TEXT NOT NULL, `target` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msg` TEXT NOT NULL, `source` TEXT, `searchKey` TEXT NOT NULL, tokenize=mmicu, content=`chat_message`, order=DESC)");
        // Reads the live FTS table's columns and options for the equality check below.
        final FtsTableInfo _existingChatMessageFts = FtsTableInfo.read(_db, "chat_message_fts");
        if (!_infoChatMessageFts.equals(_existingChatMessageFts)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message_fts(com.bravarex.chat.core.data.po.MessageFtsPO).\n"
                  + " Expected:\n" + _infoChatMessageFts + "\n"
                  + " Found:\n" + _existingChatMessageFts);
        }
        // packet_message must have msgId as its key and a nullable packetId.
        final HashMap<String, TableInfo.Column> _columnsPacketMessage = new HashMap<String, TableInfo.Column>(2);
        _columnsPacketMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacketMessage.put("packetId", new TableInfo.Column("packetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPacketMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPacketMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPacketMessage = new TableInfo("packet_message", _columnsPacketMessage, _foreignKeysPacketMessage, _indicesPacketMessage);
        final TableInfo _existingPacketMessage = TableInfo.read(_db, "packet_message");
        if (!_infoPacketMessage.equals(_existingPacketMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "packet_message(com.bravarex.chat.core.data.po.RedPacketMessage).\n"
                  + " Expected:\n" + _infoPacketMessage + "\n"
                  + " Found:\n" + _existingPacketMessage);
        }
        // message_focus_user's composite key (logId, uid) must keep this order.
        final HashMap<String, TableInfo.Column> _columnsMessageFocusUser = new HashMap<String, TableInfo.Column>(3);
        _columnsMessageFocusUser.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFocusUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFocusUser.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageFocusUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageFocusUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageFocusUser = new TableInfo("message_focus_user", _columnsMessageFocusUser, _foreignKeysMessageFocusUser, _indicesMessageFocusUser);
        final TableInfo _existingMessageFocusUser = TableInfo.read(_db, "message_focus_user");
        if (!_infoMessageFocusUser.equals(_existingMessageFocusUser)) {
          return new RoomOpenHelper.ValidationResult(false, "message_focus_user(com.bravarex.chat.core.data.po.MessageFocusUser).\n"
                  + " Expected:\n" + _infoMessageFocusUser + "\n"
                  + " Found:\n" + _existingMessageFocusUser);
        }
        // A view is compared by its stored CREATE VIEW text, so this string must equal the
        // statement in createAllTables exactly.
        final ViewInfo _infoViewMessageFocus = new ViewInfo("view_message_focus", "CREATE VIEW `view_message_focus` AS SELECT logId, count(1) as num FROM message_focus_user GROUP BY logId");
        final ViewInfo _existingViewMessageFocus = ViewInfo.read(_db, "view_message_focus");
        if (!_infoViewMessageFocus.equals(_existingViewMessageFocus)) {
          return new RoomOpenHelper.ValidationResult(false, "view_message_focus(com.bravarex.chat.core.data.po.MessageFocusView).\n"
                  + " Expected:\n" + _infoViewMessageFocus + "\n"
                  + " Found:\n" + _existingViewMessageFocus);
        }
        // Reached only when every table, the FTS table and the view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8ea0e3260072fad348d885835e7ff123", "f015113dd212b455da878fe11c39aa31");
    // The database file name comes from the Room configuration; a null name gives an in-memory
    // database. The callback wires the delegate above into every open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the concrete SQLite helper, so this class does not
    // depend on one SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes are tracked. An FTS table maps to its content table, so writes
  // to chat_message also notify queries on chat_message_fts. The view maps to message_focus_user,
  // so queries on view_message_focus re-run when focus rows change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // chat_message_fts is keyed to chat_message, its content table named in the FTS declaration.
    _shadowTablesMap.put("chat_message_fts", "chat_message");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tables_1 = new HashSet<String>(1);
    _tables_1.add("message_focus_user");
    // The view itself holds no data, so it is tracked through the table it reads.
    _viewTables.put("view_message_focus", _tables_1);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","friend_user","group_info","group_user","recent_session","chat_message","search_history","chat_message_fts","packet_message","message_focus_user");
  }

  // Empties every table on a worker thread inside one transaction. A failure rolls back all the
  // deletes together.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `friend_user`");
      _db.execSQL("DELETE FROM `group_info`");
      _db.execSQL("DELETE FROM `group_user`");
      _db.execSQL("DELETE FROM `recent_session`");
      // Deleting chat_message rows also fires the BEFORE DELETE trigger, which clears their FTS
      // entries row by row.
      _db.execSQL("DELETE FROM `chat_message`");
      _db.execSQL("DELETE FROM `search_history`");
      // Clears whatever is left in the FTS table after the trigger-driven deletes.
      _db.execSQL("DELETE FROM `chat_message_fts`");
      _db.execSQL("DELETE FROM `packet_message`");
      _db.execSQL("DELETE FROM `message_focus_user`");
      // Not reached if any DELETE throws, so endTransaction then rolls back every delete in the
      // block.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction begun above is always closed.
      super.endTransaction();
      // A FULL checkpoint writes the WAL contents back into the main database file. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If an enclosing transaction is still open, the
      // space is not reclaimed on this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters it needs. Every list is empty, so none of the
  // ten DAOs needs converters.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(FriendUserDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentSessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChatMessageSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(GroupDao.class, Collections.emptyList());
    _typeConvertersMap.put(GroupUserDao.class, Collections.emptyList());
    _typeConvertersMap.put(RedPacketDao.class, Collections.emptyList());
    _typeConvertersMap.put(FocusUserDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Double-checked locking: a non-null volatile read returns without locking. Otherwise the
  // re-check under the lock ensures concurrent first callers share one UserInfoDaoImpl.
  @Override
  public UserInfoDao getUserInfoDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          userInfoDao = new UserInfoDaoImpl(this);
        }
        return userInfoDao;
      }
    }
  }

  // Builds and caches a FriendUserDaoImpl in the groupUserDao field, with the same double-checked
  // pattern.
  @Override
  public FriendUserDao getFriendUserDao() {
    if (groupUserDao != null) {
      return groupUserDao;
    } else {
      synchronized(this) {
        if(groupUserDao == null) {
          groupUserDao = new FriendUserDaoImpl(this);
        }
        return groupUserDao;
      }
    }
  }

  // Builds and caches a GroupInfoDaoImpl in the recentSessionDao field, so every caller gets the
  // same GroupDao.
  @Override
  public GroupDao getGroupDao() {
    if (recentSessionDao != null) {
      return recentSessionDao;
    } else {
      synchronized(this) {
        if(recentSessionDao == null) {
          recentSessionDao = new GroupInfoDaoImpl(this);
        }
        return recentSessionDao;
      }
    }
  }

  // Builds and caches a GroupUserDaoImpl in the groupInfoDao field, with at most one creation
  // under the lock.
  @Override
  public GroupUserDao getGroupUserDao() {
    if (groupInfoDao != null) {
      return groupInfoDao;
    } else {
      synchronized(this) {
        if(groupInfoDao == null) {
          groupInfoDao = new GroupUserDaoImpl(this);
        }
        return groupInfoDao;
      }
    }
  }

  // Builds and caches a ChatMessageDaoImpl in the packetMessageDao field, so every caller gets the
  // same MessageDao.
  @Override
  public MessageDao getMessageDao() {
    if (packetMessageDao != null) {
      return packetMessageDao;
    } else {
      synchronized(this) {
        if(packetMessageDao == null) {
          packetMessageDao = new ChatMessageDaoImpl(this);
        }
        return packetMessageDao;
      }
    }
  }

  // Builds and caches a SearchHistoryDaoImpl in the messageFtsDao field, with the same lazy
  // pattern.
  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (messageFtsDao != null) {
      return messageFtsDao;
    } else {
      synchronized(this) {
        if(messageFtsDao == null) {
          messageFtsDao = new SearchHistoryDaoImpl(this);
        }
        return messageFtsDao;
      }
    }
  }

  // Builds and caches one instance of the ChatMessageSearchDao class from the data.dao package in
  // the friendUserDao field, returned as the imported ChatMessageSearchDao interface type.
  @Override
  public ChatMessageSearchDao getChatMessageSearchDao() {
    if (friendUserDao != null) {
      return friendUserDao;
    } else {
      synchronized(this) {
        if(friendUserDao == null) {
          // The fully qualified name picks the class from the data.dao package, because the simple
          // name ChatMessageSearchDao already refers to the imported interface.
          friendUserDao = new com.bravarex.chat.core.data.dao.ChatMessageSearchDao(this);
        }
        return friendUserDao;
      }
    }
  }

  // Builds and caches a RedPacketMessageDaoImpl in the chatMessageDao field, so every caller gets
  // the same RedPacketDao.
  @Override
  public RedPacketDao getRedPacketDao() {
    if (chatMessageDao != null) {
      return chatMessageDao;
    } else {
      synchronized(this) {
        if(chatMessageDao == null) {
          chatMessageDao = new RedPacketMessageDaoImpl(this);
        }
        return chatMessageDao;
      }
    }
  }

  // Builds and caches a MessageFocusDaoImpl in the messageFocusDao field, returned as the
  // RecentSessionDao type.
  @Override
  public RecentSessionDao getRecentSessionDao() {
    if (messageFocusDao != null) {
      return messageFocusDao;
    } else {
      synchronized(this) {
        if(messageFocusDao == null) {
          messageFocusDao = new MessageFocusDaoImpl(this);
        }
        return messageFocusDao;
      }
    }
  }

  // Builds and caches a MessageFocusUserDao_Impl in the searchHistoryDao field, returned as the
  // FocusUserDao type.
  @Override
  public FocusUserDao getFocusUserDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new MessageFocusUserDao_Impl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
