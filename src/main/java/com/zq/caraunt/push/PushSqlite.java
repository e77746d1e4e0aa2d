package com.zq.caraunt.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PushSqlite {
	private static MyDBHelper myDBHelper;
	private static Context context;
	private static SQLiteDatabase sqd;
	private final static String DB_DBNAME = "pushlog.db3";
	private final static String TB_DBNAME = "push_log";
	private final static int VERSION = 2;
	private static final String TAG = "PushSqlite";
	
	
	public static void openDatabase(Context c)
	{
		context=c;
		// Opening is done once per process; later calls only replace the stored context and keep
		// the first database.
		if (sqd == null) {// 判断是否为空，不为空表明数据库已经开了
			myDBHelper = new MyDBHelper(context, DB_DBNAME, VERSION);
			sqd = myDBHelper.getWritableDatabase();// 以可写的方式开启数据库
		}
	}
	
	public static void close()
	{
		// Only closes the helper; sqd keeps its old reference, so openDatabase will not reopen
		// after this.
		myDBHelper.close();
	}
	
	public static void updateUserHeadImg(String cid,String value)
	{
		update(TB_DBNAME, "headimg", value, "companyid = ?", new String[]{cid});
	}
	
	public static int queryUnreadByCid(String cid,String uid,String pushtype) {
		int count = 0;
		String sql = "";
		String[] args;
		// Pushtype "0" rows are counted per receiver only; any other type is also filtered by
		// company id. A null pushtype throws here.
		if(pushtype.equals("0"))
		{
			sql = "select count(*) as count from push_log " +
					"where pushtype=? and isRead = 0 and receiveid = ?";
			args = new String[]{pushtype, uid};
		}
		else
		{
			sql = "select count(*) as count from push_log " +
					"where pushtype=? and isRead = 0 and companyid = ? " +
					"and receiveid = ?";
			args = new String[]{pushtype, cid, uid};
		}
		Cursor cursor = query(sql, args);
		// count(*) yields exactly one row, so the loop reads one value; the null check below comes
		// after the cursor is already used.
		while (cursor.moveToNext()) {
			count = cursor.getInt(cursor.getColumnIndex("count"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return count;
	}
	
	
	
	public void updateIsRead(String cid,String isRead){
		
		update(TB_DBNAME, "isRead", isRead, "companyid = ?", new String[]{cid});
	}
	
	public static void updateIsReadById(String webPushId,String isRead){
		update(TB_DBNAME, "isRead", isRead, "webPushId = ?", new String[]{webPushId});
	}
	
	public static int queryAllUnread(String receiveid) {
		int count = 0;
		String sql = "select count(*) as count from push_log where isRead = 0 and receiveid = ?";
		Cursor cursor = query(sql, new String[]{receiveid});
		while (cursor.moveToNext()) {
			count = cursor.getInt(cursor.getColumnIndex("count"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return count;
	}
	public Cursor queryPushLogByGroup(String uid) { 
		Cursor cursor = query("select *,count(*) as count from " +
				"(select * from push_log where receiveid=?) group by companyid order by _id desc", new String[]{uid});
		return cursor; 
	}
	
	public static List<PushLogInfo> queryPushLogByKeyword(String uid,String keyword,int begin,int pageNumber) { 
		String sql = "select * from push_log where receiveid=? and (content like ? " +
				"or title like ?) order by pushtype asc,_id desc limit + " + begin + "," + pageNumber ;
		// The keyword is not escaped, so % or _ inside it act as wildcards.
		String pattern = "%" + keyword + "%";
		Cursor cursor = query(sql, new String[]{uid, pattern, pattern});
		return GetList(cursor); 
	}
	
	public static List<PushLogInfo> queryPushLogByGroup(String uid,int begin,int pageNumber) { 
		// Rows stored with receiveid -1 are first claimed by this user, so listing also rewrites
		// data.
		int num = update(TB_DBNAME, "receiveid", uid, "receiveid=?", new String[]{"-1"});
		System.out.println("共更新了" + num + "条接收者ID为-1的数据");
		// Grouping by companyid,receiveid yields one arbitrary row per company; pushtype asc puts
		// type 0 ahead of type 1.
		String sql = "select * from push_log where receiveid=? group by companyid,receiveid order by pushtype asc,webPushId desc limit " + begin + "," + pageNumber;
		Cursor cursor = query(sql, new String[]{uid});
		Log.i("PushLog", sql);
		return GetList(cursor); 
	}

	public Cursor queryPushLog() { // 查询push log
		Cursor cursor = query("select * from push_log");
		return cursor; // 返回cursor
	}
	
	public static List<PushLogInfo> queryPushLogByCid(String receiveid,String companyid,int begin,int pageNumber) {
		String sql = "select * from push_log where receiveid=? and companyid=? " +
				"and pushtype=1 order by _id desc limit " + begin + "," + pageNumber;
		Cursor cursor = query(sql, new String[]{receiveid, companyid});
		return GetList(cursor); 
	}
	
	public static List<PushLogInfo> queryPushLogByPushType(String receiveid,String pushType,int begin,int pageNumber) { // 查询push log
		String sql = "select * from push_log where receiveid=? and pushtype=? " +
				"order by _id desc limit " + begin + "," + pageNumber;
		Cursor cursor = query(sql, new String[]{receiveid, pushType});
		return GetList(cursor);
	}

	public Cursor queryPushLogSystem() { // 查询push log
		Cursor cursor = query("select * from push_log where pushtype='0'");
		return cursor; // 返回cursor
	}

	public Cursor queryPushLogOther() { // 查询push log
		Cursor cursor = query("select * from push_log where pushtype='1'");
		return cursor; // 返回cursor
	}
	
	public static synchronized void insertPushLog(String[] value) {
		// webPushId (value[9]) is the duplicate key: a row is inserted only if no row with that id
		// exists. The method is synchronized so the check and insert are not interleaved by
		// another call to it.
		if(queryPushLogByWebPushID(value[9]) <= 0)
		{
			Log.d("PushSqlite", "通知："+value[0]+";"+value[1]+";"+value[2]+";"+value[3]+";"+value[4]+";"+value[5]+";"+value[6]+";"+value[7]+";0;"+value[9]+";"+value[10]);
			// value[8] is ignored; every new row is stored as unread with isRead 0. value must
			// have at least 11 elements.
			insert(TB_DBNAME, // 插入
				new String[] { "title", "companyid", "receiveid", "content", "time", "pushid" , "ptype", "pushtype" ,"isRead","webPushId","headimg"},
				new String[] { value[0], value[1], value[2], value[3], value[4], value[5], value[6], value[7], "0", value[9],value[10] });
		}
		else
		{
			// i counts rejected duplicates across the process for logging only.
			Log.e("PushSqlite", "webpushid = "+value[9]+" 已存在，不添加" + ++i);
		}
	}
	static int i = 0;
	
	public static int queryPushLogByWebPushID(String webPushId)
	{
		String sql = "select * from push_log where webPushId=?";
		Cursor cursor = query(sql, new String[]{webPushId});
		int count = cursor.getCount();
		if (cursor != null) {
			cursor.close();
		}
		return count;
	}
	
	public static int delPushLogByPushId(String userid,String pushId) {
		return sqd.delete(TB_DBNAME, "receiveid = ? and pushid = ?", new String[]{userid,pushId});
	}
	
	public static int delPushLogById(String webPushId) {
		return sqd.delete(TB_DBNAME, "webPushId = ?", new String[]{webPushId});
	}
	
	public int delPushLogByCompanyId(String companyId,String receiveid) {
		return sqd.delete(TB_DBNAME, "companyid = ? and receiveid = ?", new String[]{companyId,receiveid});
	}
	
	public static int delPushLogCompanyByCid(String companyId,String receiveid) {
		return sqd.delete(TB_DBNAME, "companyid = ? and receiveid = ? and pushtype = '1'", new String[]{companyId,receiveid});
	}
	
	public static int deletePushLogByType (String type) {
		return del(TB_DBNAME, "pushtype = ?", new String[] { type });
	}
	
	public void delPushLog() {
		del(TB_DBNAME, null, null);
	}

	

// 对数据库进行查询
	private static Cursor query(String sql) {
		return sqd.rawQuery(sql, null);
	}

// 对数据库进行带参数查询，null 参数按字符串 "null" 绑定
	private static Cursor query(String sql, String[] selectionArgs) {
		// Replaces null elements with the text "null" in the caller's array, because rawQuery does
		// not accept null bind values.
		for (int i = 0; i < selectionArgs.length; i++) {
			selectionArgs[i] = String.valueOf(selectionArgs[i]);
		}
		return sqd.rawQuery(sql, selectionArgs);
	}

// 对数据库进行插入
	private void insert(String table, String keys, String values) {
		ContentValues cv = new ContentValues();
		cv.put(keys, values);
		sqd.insert(table, null, cv);
	}

// 对数据库进行插入
	private static void insert(String table, String[] keys, String[] values) {
		ContentValues cv = new ContentValues();
		for (int i = 0; i < keys.length; i++) {
			// keys and values are paired by index; values must be at least as long as keys.
			cv.put(keys[i], values[i]);
		}
		sqd.insert(table, null, cv);
	}


// 对数据库进行更新
	private static int update(String table, String keys, String values,
			String whereClause, String[] whereArgs) {
		ContentValues cv = new ContentValues();
		cv.put(keys, values);
		// Returns the number of rows changed, zero when nothing matches.
		return sqd.update(table, cv, whereClause, whereArgs);
	}

// 对数据库进行删除
	private static int del(String table, String where, String[] value) {
		return sqd.delete(table, where, value);
	}

// 继承SQLLiteOpenHelper时需要重写其的onCreate和onUpgrade这两个方法
	static class MyDBHelper extends SQLiteOpenHelper {

		public MyDBHelper(Context context, String name, int version) {
			super(context, name, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// 创建一个新的数据表
			db.execSQL("CREATE TABLE push_log"
							+ "(_id INTEGER,"
							+ "title char(300),"
							+ "companyid INTEGER,"
							+ "receiveid INTEGER,"
							+ "content char(300),"
							+ "time char(30),"
							+ "pushid INTEGER,"
							+ "ptype INTEGER,"
							+ "pushtype INTEGER," 
							+ "isRead INTEGER," 
							+ " headimg char(255)," 
							+ " webPushId INTEGER," 
							+ " PRIMARY KEY(_id))");
		}

		/**
		 * Any version change drops push_log and recreates it, so all stored pushes are lost on
		 * upgrade.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Raising VERSION above 2 therefore wipes existing logs.
			String oldSql = "drop table if exists push_log";
			db.execSQL(oldSql);
			onCreate(db);
		}
	}
	
	/**
	 * Reads the current row only; the cursor must already be positioned and include every listed
	 * column, else getColumnIndex gives -1.
	 */
	private static PushLogInfo GetModel(Cursor cursor)
	{
		PushLogInfo model=new PushLogInfo();
		if(cursor != null)
		{		
			model.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			model.setCompanyid(cursor.getInt(cursor.getColumnIndex("companyid")));
			model.setContent(cursor.getString(cursor.getColumnIndex("content")));
			model.setHeadimg(cursor.getString(cursor.getColumnIndex("headimg")));
			model.setIsRead(cursor.getInt(cursor.getColumnIndex("isRead")));
			model.setPtype(cursor.getInt(cursor.getColumnIndex("ptype")));
			model.setPushid(cursor.getInt(cursor.getColumnIndex("pushid")));
			model.setPushtype(cursor.getInt(cursor.getColumnIndex("pushtype")));
			model.setReceiveid(cursor.getInt(cursor.getColumnIndex("receiveid")));
			model.setTime(cursor.getString(cursor.getColumnIndex("time")));
			model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			model.setWebPushId(cursor.getInt(cursor.getColumnIndex("webPushId")));
		}
		return model;
		
	}
	/**
	 * Consumes and closes the cursor; returns null only for a null cursor, an empty list when no
	 * rows match.
	 */
	public static List<PushLogInfo> GetList(Cursor cursor)
	{	
		List<PushLogInfo> list =new ArrayList<PushLogInfo>();
		if(cursor != null)
		{	
			while(cursor.moveToNext())
			{
				PushLogInfo model= GetModel(cursor);
				list.add(model);
			}
			cursor.close();
		}
		else{
			return null;
		}
		return list;
	}


}
