/*
 * Maps Messages objects to rows of the MESSAGES table and back for greenDAO. Properties gives the
 * column indexes and names used in queries, and createTable and dropTable issue the DDL. The two
 * bindValues overloads fill insert and update statements in the same column order. readKey and the
 * readEntity overloads rebuild objects from a cursor starting at a given offset, and
 * updateKeyAfterInsert writes the new row id back. All of these share one column order, so adding
 * or reordering a field means changing every one of them together.
 */
package com.aldarix.hzks_app.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGES".
 * 按 greenDAO 3.3.0 生成代码的形式手写。
 */
public class MessagesDao extends AbstractDao<Messages, Long> {

    public static final String TABLENAME = "MESSAGES";

    /**
     * Properties of entity Messages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), mapped to column _id. Each property's
         * ordinal equals its cursor offset in readEntity, and its bind index in bindValues is one
         * higher. For example, Status has ordinal 11, is read at offset+11 and is bound at index
         * 12.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * This is the server message id, not the key; the notification receiver's query filters on
         * this ID column.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property PushTime = new Property(4, String.class, "pushTime", false, "PUSH_TIME");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Intro = new Property(6, String.class, "intro", false, "INTRO");
        public final static Property PushType = new Property(7, String.class, "pushType", false, "PUSH_TYPE");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property DeptName = new Property(9, String.class, "deptName", false, "DEPT_NAME");
        public final static Property DeptId = new Property(10, String.class, "deptId", false, "DEPT_ID");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
    }


    public MessagesDao(DaoConfig config) {
        super(config);
    }

    public MessagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // if the table already exists; with false it fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when it is left unbound.
        // ID is NOT NULL because it maps from a primitive int, while every TEXT column may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"PUSH_TIME\" TEXT," + // 4: pushTime
                "\"TYPE\" TEXT," + // 5: type
                "\"INTRO\" TEXT," + // 6: intro
                "\"PUSH_TYPE\" TEXT," + // 7: pushType
                "\"URL\" TEXT," + // 8: url
                "\"DEPT_NAME\" TEXT," + // 9: deptName
                "\"DEPT_ID\" TEXT," + // 10: deptId
                "\"STATUS\" TEXT);"); // 11: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table raises no error; DevOpenHelper passes true
        // during upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGES\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity for greenDAO's Database statement wrapper. The SQLiteStatement overload
     * below must stay identical in order and null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Messages entity) {
        // Clearing first matters because a statement can be reused. A null field skips its bind,
        // so it must leave NULL behind rather than the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null key stays unbound, so an insert gets an AUTOINCREMENT id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // id is a primitive and is always bound; an unset value is written as 0.
        stmt.bindLong(2, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String pushTime = entity.getPushTime();
        if (pushTime != null) {
            stmt.bindString(5, pushTime);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }

        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(8, pushType);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }

        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(10, deptName);
        }

        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(11, deptId);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Messages entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String pushTime = entity.getPushTime();
        if (pushTime != null) {
            stmt.bindString(5, pushTime);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }

        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(8, pushType);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }

        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(10, deptName);
        }

        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(11, deptId);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and the key is the first of
        // them; SQL NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Messages readEntity(Cursor cursor, int offset) {
        // Builds a new Messages with the all-fields constructor, turning SQL NULL into null for
        // the key and for each text column. ID is read with getInt because it is NOT NULL. With
        // offset 0, column 11 holds status, so a row marked read gives status "1".
        Messages entity = new Messages( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pushTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intro
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pushType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deptName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deptId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Messages entity, int offset) {
        // Uses the same column mapping as the constructor path, but overwrites every field of an
        // existing object, so no stale value survives a reload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPushTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPushType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeptName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeptId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(Messages entity, long rowId) {
        // Stores the rowid that SQLite assigned, so the object can later be updated or deleted by
        // key, and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Messages entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Messages entity) {
        // Only an entity with _id set counts as keyed; a Messages object built with the no-arg
        // constructor does not.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() calls, which the notification receiver uses to mark messages read.
        return true;
    }

}
