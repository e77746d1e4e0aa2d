/*
 * Looks up names and codes for provinces, cities and districts in a local SQLite database reached
 * through a DBManager. Every query opens the database, runs one raw query, reads the cursor, and
 * closes the database again in a finally block, so no connection outlives a call. Query errors are
 * swallowed, and the method returns whatever it had gathered, often null or an empty list.
 * GetWholeAddress chains the three single-name lookups to turn an underscore-joined code path into
 * one string.
 */
package com.zq.caraunt.dal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zq.caraunt.interfaces.IAddress;
import com.zq.caraunt.model.CityInfo;
import com.zq.caraunt.model.ProvinceInfo;
import com.zq.caraunt.utils.DBManager;
import com.zq.common.other.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressDao implements IAddress {
	
	DBManager db = null;
	public AddressDao(Context context) {
		if (db == null) {
			db = new DBManager(context);
		}
	}

	// 根据编码查询名称
	@SuppressWarnings("resource")
	private String GetData(String sql, String[] args) {
		// Shared by the three name-by-code lookups; the SQL must select a column named name.
		db.openDatabase();
		SQLiteDatabase sdb = db.getDatabase();
		String name = null;
		try {
			Cursor cursor = sdb.rawQuery(sql, args);
			// Each pass advances the cursor twice, and name keeps the value of the last row read.
			// It stays null when nothing matches or the query throws.
			while (cursor.moveToNext()) {
				name = cursor.getString(cursor.getColumnIndex("name"));
				cursor.moveToNext();
			}
		} catch (Exception E) {

		} finally {
			// Closes through the manager and then the SQLiteDatabase handle itself, so the next
			// call has to reopen the database.
			db.closeDatabase();
			if (sdb != null) {
				sdb.close();
			}
		}

		return name;

	}

	@Override
	public String GetProvince(String id) {

		String sql = "select * from province where code = ?";

		String pString = StringUtils.SafeString(GetData(sql, new String[] { id }));
		return pString;

	}

	@Override
	public String GetCity(String id) {

		String sql = "select * from city where code = ?";

		String cString = StringUtils.SafeString(GetData(sql, new String[] { id }));
		
		Log.i(this.getClass().getSimpleName(), "城市名称 " + cString);
		
		return cString;

	}

	@Override
	public String GetDistrict(String id) {

		String sql = "select * from district where code = ?";
		String dString = StringUtils.SafeString(GetData(sql, new String[] { id }));
		return dString;

	}

	@Override
	public String GetWholeAddress(String ids) {
		// ids is a code path joined by underscores, e.g. "p_c_d", which yields the province, city
		// and district names concatenated with no separator. Two parts give province plus city.
		// Four or more parts give only province plus city, because the district is added only at
		// exactly three. An empty ids still splits into one empty code and triggers a province
		// lookup.
		String str[] = ids.split("_");
		StringBuffer sb = new StringBuffer();
		if (str.length > 0) {
			sb.append(GetProvince(str[0]));
			if (str.length >= 2)
				sb.append(GetCity(str[1]));
			if (str.length == 3)
				sb.append(GetDistrict(str[2]));
		}
		return sb.toString();
	}

	@Override
	public List<ProvinceInfo> getAllProvince() {
		String sql = "select * from province";
		List<ProvinceInfo> list = new ArrayList<ProvinceInfo>();
		db.openDatabase();
		SQLiteDatabase sdb = db.getDatabase();
		try {
			Cursor cursor = sdb.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String code = cursor.getString(cursor.getColumnIndex("code"));
				// ProvinceInfo takes id, code, name in that order.
				list.add(new ProvinceInfo(id, code, name));
			}
		} catch (Exception e) {

		} finally {
			db.closeDatabase();
			if (sdb != null)
				sdb.close();
		}
		return list;
	}

	@Override
	public List<CityInfo> getCityByProvince(String pcode) {
		String sql = "select * from city where pcode = ?";
		List<CityInfo> list = new ArrayList<CityInfo>();
		db.openDatabase();
		SQLiteDatabase sdb = db.getDatabase();
		try {
			Cursor cursor = sdb.rawQuery(sql, new String[] { pcode });
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String code = cursor.getString(cursor.getColumnIndex("code"));
				String pc = cursor.getString(cursor.getColumnIndex("pcode"));
				// CityInfo takes name before code, the reverse of ProvinceInfo's order, so
				// swapping these arguments would silently mix the fields.
				list.add(new CityInfo(id, name, code, pc));
			}
		} catch (Exception e) {

		} finally {
			db.closeDatabase();
			if (sdb != null)
				sdb.close();
		}
		return list;
	}

	@Override
	public String GetCityCode(String city) {
		String sql = "select * from city where name = ?";
		String code = null;
		db.openDatabase();
		SQLiteDatabase sdb = db.getDatabase();
		try {
			Cursor cursor = sdb.rawQuery(sql, new String[] { city });
			// Only the first row matching the name is used. The result is null when none match or
			// the query fails.
			if (cursor.moveToNext()) {
				code = cursor.getString(cursor.getColumnIndex("code"));
			}
		} catch (Exception e) {

		} finally {
			db.closeDatabase();
			if (sdb != null)
				sdb.close();
		}
		return code;
	}

	@Override
	public String GetProvinceCode(String province) {
		String sql = "select * from province where name = ?";
		String code = null;
		db.openDatabase();
		SQLiteDatabase sdb = db.getDatabase();
		try {
			Cursor cursor = sdb.rawQuery(sql, new String[] { province });
			// Same first-match rule as GetCityCode, applied to the province table.
			if (cursor.moveToNext()) {
				code = cursor.getString(cursor.getColumnIndex("code"));
			}
		} catch (Exception e) {

		} finally {
			db.closeDatabase();
			if (sdb != null)
				sdb.close();
		}
		return code;
	}

}
