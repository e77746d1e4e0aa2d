/*
 * Keeps the scan history in a local SQLite database, in the scan_log table, and offers queries,
 * inserts, updates and deletes on it. The database is opened for writing in the constructor. Each
 * query method returns the raw Cursor from rawQuery, and reading it is left to the caller. The
 * schema is at version 2, and a version change drops and rebuilds the table.
 */
package com.zq.caraunt.qrcode;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ScanLogDBHelper {
	public SQLiteDatabase sqd;
	private Context context;

	class MyDBHelper extends SQLiteOpenHelper {
		public MyDBHelper(Context context, String name, int version) {
			super(context, name, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Because _id is an INTEGER primary key, SQLite makes it the rowid and fills it in
			// when an insert leaves it out, so ordering by _id descending puts the latest inserts
			// first. SQLite does not enforce the char lengths.
			db.execSQL("CREATE TABLE "
					+ TB_DBNAME
					+ "(_id INTEGER,type char(1),title char(100),content char(300),logo char(100),message char(500),PRIMARY KEY(_id))");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The upgrade keeps no data: every stored log is lost when VERSION changes.
			String sql = "drop table if exists " + TB_DBNAME;
			db.execSQL(sql);
			onCreate(db);
		}

	}

	private MyDBHelper myDBHelper;
	private final int VERSION = 2;
	private final String DB_DBNAME = "scanlog.db3";
	private final String TB_DBNAME = "scan_log";

	public void openDatabase() {
		// Opens the database only when sqd is still null, so a second call does nothing.
		if (sqd == null) {
			myDBHelper = new MyDBHelper(context, DB_DBNAME, VERSION);
			sqd = myDBHelper.getWritableDatabase();
		}
	}

	public ScanLogDBHelper(Context ctext) {
		context = ctext;

		openDatabase();
	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		myDBHelper.close();
	}

	public int delScanLogById(String log_id) {
		sqd.delete(TB_DBNAME, "_id = ?", new String[] { log_id });
		return 0;
	}

	/**
	 * 查询log数据
	 */
	public Cursor queryScanLog() {
		return query("select * from scan_log order by _id desc");
	}

	public Cursor queryScanLog(int start, int pageNumber) {
		Log.i("queryScanLog", "runing begin " + start);
		// SQLite reads "limit a,b" as skip a rows, then return at most b rows.
		return query("select * from scan_log order by _id desc limit " + start
				+ "," + pageNumber);
	}

	/**
	 * 查询 type =0 的log
	 */
	public Cursor queryScanLogZq() {
		return query("select * from scan_log where type='0'");
	}

	public Cursor queryScanLogOther() {
		return query("select * from scan_log where type='1'");
	}

	/**
	 * 插入log数据
	 */
	public void insertScanLog(String[] str) {
		// str needs at least five elements, in the order type, title, content, logo, message. _id
		// is left out so SQLite assigns it.
		insert(TB_DBNAME, new String[] { "type", "title", "content", "logo" ,"message"}, new String[] {
				str[0], str[1], str[2], str[3] ,str[4]});
	}

	public void delLogByType(String type[]) {
		// The array supplies the bind arguments, so it needs exactly one value for the single
		// placeholder.
		del(TB_DBNAME, "type=?", type);
	}

	public void delScanLog() {
		// A null where clause deletes every row.
		del(TB_DBNAME, null, null);
	}

	/**
	 * query 并获取光标Cursor
	 * 
	 * @param slq
	 * @return Cursor
	 */
	public Cursor query(String slq) {
		Cursor cursor = sqd.rawQuery(slq, null);
		return cursor;
	}

	/**
	 * insert数据包括 String 类型的
	 * 
	 * @param tabName
	 *            表名
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public void insert(String tabName, String key, String value) {
		ContentValues cv = new ContentValues();
		cv.put(key, value);
		sqd.insert(tabName, null, cv);
	}

	public void insert(String tabName, String[] key, String[] value) {
		ContentValues cv = new ContentValues();
		// key and value are parallel arrays. A value array shorter than key throws an exception,
		// and extra values are ignored.
		for (int i = 0; i < key.length; i++) {
			cv.put(key[i], value[i]);
		}
		sqd.insert(tabName, null, cv);
	}

	/**
	 * 更新数据
	 * 
	 * @param tabName
	 *            表名
	 * @param key
	 *            键
	 * @param value
	 *            值
	 * @param key1
	 *            定位键
	 * @param value1
	 *            定位值
	 */
	public void update(String tabName, String key, String value, String key1,
			String[] value1) {
		ContentValues cv = new ContentValues();
		cv.put(key, value);
		sqd.update(tabName, cv, key1, value1);
	}

	/**
	 * 删除数据
	 * 
	 * @param tabName
	 *            表名
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public int del(String tabName, String key, String[] value) {
		// Holds the number of rows deleted, not a row id.
		int rowId = sqd.delete(tabName, key, value);
		return rowId;
	}
}
