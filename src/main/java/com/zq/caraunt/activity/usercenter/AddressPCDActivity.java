/*
 * Lets the user pick a province, then a city, then a district from a local SQLite database, one
 * level per tap, and returns the choice to the calling screen as one colon-joined string. Each
 * level's rows are inflated into a list and tagged with "code:name". onClick parses the tapped
 * row's tag, stores its code and name in a six-slot array, and loads the next level, whose rows
 * have a pcode equal to the chosen code. Chosen province and city appear as views in a top strip,
 * and tapping either reloads that level. An "addrInfo" extra skips straight to the district level
 * for a given province and city.
 */
package com.zq.caraunt.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.usercenter.AddressItem;
import com.zq.caraunt.utils.DBManager;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.pattern.ZQPattern;

import java.util.ArrayList;
import java.util.List;

public class AddressPCDActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private MyApplication application;

    LinearLayout layout_content_top;
    LinearLayout linearLayout;
    private LayoutInflater inflater;
    ScrollView scrollView;
    User user;
    private DBManager dbm;
    private SQLiteDatabase db;
    /**
     * Last chosen province and city. c supplies the pcode for the district query, and p is reused
     * to rebuild the city list when the city view in the top strip is tapped.
     */
    private AddressItem p, c;
    /**
     * Read from the "isAdd" extra, false when absent. When true, leaving by back sets result code
     * 1 before finishing.
     */
    private boolean isAdd;
    /**
     * Slots 0/1 hold the province code and name, 2/3 the city, and 4/5 the district. All six are
     * joined into addressInfo when a district is picked.
     */
    String[] strings = new String[6];
    int addressID;
    /**
     * Built by appending each slot of strings followed by ':'. Six values a through f give
     * "a:b:c:d:e:f:". A slot never assigned is appended as "null" by string concatenation.
     */
    private String addressInfo = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_address_add_new_pcd);
        System.gc();
        this.application = ((MyApplication) getApplication());
        this.application.addActivity(this);

        InitControlsAndBind();
    }


    private void InitControlsAndBind() {
        this.isAdd = getIntent().getBooleanExtra("isAdd", false);
        ((TextView) findViewById(R.id.layout_tv_title)).setText("新增收货地址");
        this.scrollView = ((ScrollView) findViewById(R.id.layout_scrollview));
        findViewById(R.id.layout_btn_back).setOnClickListener(this);
        this.linearLayout = ((LinearLayout) findViewById(R.id.layout_content));
        this.layout_content_top = ((LinearLayout) findViewById(R.id.layout_content_top));
        this.inflater = LayoutInflater.from(this);
        Intent intentOld = getIntent();
        // The extra is read as "pcode:pname:ccode:cname" split on ':'. Each piece present fills p
        // or c and the matching slot in strings, and missing trailing pieces leave those fields
        // unset. Both top-strip views are then added and the district list is shown.
        if (intentOld.getStringExtra("addrInfo") != null) {
            String[] s = intentOld.getStringExtra("addrInfo").split(":");
            p = new AddressItem();
            c = new AddressItem();
            if (s.length >= 1) {
                p.setPcode(s[0]);
                strings[0] = s[0];
            }
            if (s.length >= 2) {
                p.setName(s[1]);
                strings[1] = s[1];
            }
            if (s.length >= 3) {
                c.setPcode(s[2]);
                strings[2] = s[2];
            }
            if (s.length >= 4) {
                c.setName(s[3]);
                strings[3] = s[3];
            }
            initDistrict(p, c);
        } else {
            initProvince();
        }

    }


    /**
     * Result code 1 is set only when isAdd is true. Otherwise no result is set, and the activity
     * is finished through the application object rather than by calling finish directly.
     */
    private void DoBack() {
        if (this.isAdd) {
            Intent intent = new Intent(this, AddressAddActivity.class);

            setResult(1, intent);
        }
        this.application.finishActivity(this);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_btn_back:
                DoBack();
                break;
            case R.id.layout_sp:
                // The tag was set in initProvince as "code:name". The first two pieces become
                // slots 0 and 1, so "11:Beijing" fills slot 0 with "11" and slot 1 with "Beijing".
                String[] arr = StringUtils.SafeString(v.getTag(R.id.ST_ADDRESS_SPINNER_CODE)).split(":");
                if (arr.length >= 1) {
                    strings[0] = arr[0];
                }
                if (arr.length >= 2) {
                    strings[1] = arr[1];
                }

                // The same tag is parsed again to build a fresh p. initCity uses p both for its
                // pcode query and for the province view in the top strip.
                String[] str = StringUtils.SafeString(v.getTag(R.id.ST_ADDRESS_SPINNER_CODE)).split(":");
                p = new AddressItem();
                if (str.length >= 1) {
                    p.setPcode(str[0]);
                }
                if (str.length >= 2) {
                    p.setName(str[1]);
                }
                initCity(p);
                // Resets the scroll position so the newly loaded list starts from its first row.
                this.scrollView.scrollTo(0, 0);
                break;
            case R.id.layout_p:
                String[] arr1 = StringUtils.SafeString(v.getTag(R.id.ST_ADDRESS_SPINNER_CODE)).split(":");
                if (arr1.length >= 1) {
                    strings[2] = arr1[0];
                }
                if (arr1.length >= 2) {
                    strings[3] = arr1[1];
                }
                String[] str1 = StringUtils.SafeString(v.getTag(R.id.ST_ADDRESS_SPINNER_CODE)).split(":");
                c = new AddressItem();
                if (str1.length >= 1) {
                    c.setPcode(str1[0]);
                }
                if (str1.length >= 2) {
                    c.setName(str1[1]);
                }
                // Passing null skips the province view, so only a city view is added. The province
                // view added earlier by initCity stays in the strip.
                initDistrict(null, c);
                this.scrollView.scrollTo(0, 0);
                break;
            case R.id.layout_d:
                String[] arr2 = StringUtils.SafeString(v.getTag(R.id.ST_ADDRESS_SPINNER_CODE)).split(":");
                if (arr2.length >= 1) {
                    strings[4] = arr2[0];
                }
                if (arr2.length >= 2) {
                    strings[5] = arr2[1];
                }
                // Concatenates onto whatever addressInfo already holds, adding ':' after each of
                // the six slots.
                for (String string : strings) {
                    this.addressInfo = this.addressInfo + string + ":";
                }
                Intent intent = new Intent(this, AddressAddActivity.class);
                intent.putExtra("addressInfo", this.addressInfo);
                System.out.println(this.addressInfo + "==========================================");
                // Result code 0 marks a finished pick carrying the "addressInfo" extra, distinct
                // from code 1, which is set on back when isAdd is true.
                setResult(0, intent);
                this.application.finishActivity(this);
                break;
            case R.id.layout_cp:
                // The strip is cleared before reloading because initProvince adds no top-strip
                // view, so the strip ends up empty at province level.
                layout_content_top.removeAllViews();
                initProvince();
                break;
            case R.id.layout_cc:
                // initCity re-adds the province view for p, so after clearing, the strip shows
                // only the province.
                layout_content_top.removeAllViews();
                initCity(p);
                break;
        }

    }


    /**
     * Opens the database through DBManager and reads every row of the province table into a list.
     * It then closes the database and inflates one clickable row per item. An exception while
     * reading is swallowed, so whatever rows were read before it are still shown.
     */
    public void initProvince() {
        this.dbm = new DBManager(this);
        this.dbm.openDatabase();
        this.db = this.dbm.getDatabase();
        List<AddressItem> list = new ArrayList();
        this.linearLayout.removeAllViews();
        try {
            String sql = "select * from province";
            Cursor cursor = this.db.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // garbled text: decode the raw name column as GBK
                if (ZQPattern.isMessyCode(name)) {
                    byte[] bytes1 = cursor.getBlob(2);
                    name = new String(bytes1, "GBK");
                }
                AddressItem addressItem = new AddressItem();
                addressItem.setName(name);
                addressItem.setPcode(code);
                list.add(addressItem);
            }
        } catch (Exception e) {
        }
        // Both the manager and the database handle are closed before any views are built. Each
        // init method opens a new DBManager on every call.
        this.dbm.closeDatabase();
        if (this.db != null) {
            this.db.close();
        }
        LinearLayout item = null;
        LinearLayout layout = null;
        TextView name = null;
        for (AddressItem addressItem : list) {
            item = (LinearLayout) this.inflater.inflate(R.layout.usercenter_address_add_new_provide, null, false);
            layout = (LinearLayout) item.findViewById(R.id.layout_sp);
            name = (TextView) item.findViewById(R.id.item_address_spinner);
            name.setText(addressItem.getName());
            this.linearLayout.addView(item);
            layout.setOnClickListener(this);
            // This "code:name" tag is what the layout_sp branch of onClick splits to fill slots 0
            // and 1.
            layout.setTag(R.id.ST_ADDRESS_SPINNER_CODE, addressItem.getPcode() + ":" + addressItem.getName());
        }
    }


    /**
     * Queries the city table for rows whose pcode equals the province's code. String.valueOf turns
     * a null code into the text "null", which would match no row. The province view is added to
     * the top strip before the query runs.
     */
    public void initCity(AddressItem province) {
        this.dbm = new DBManager(this);
        this.dbm.openDatabase();
        this.db = this.dbm.getDatabase();
        List<AddressItem> list = new ArrayList();

        this.linearLayout.removeAllViews();
        addTopProvide(province);
        Log.i("AddressPCDActivity", "initCity list.size() is " + list.size() + " a.getPcode() is " + province.getPcode());
        try {
            String sql = "select * from city where pcode=?";
            Cursor cursor = this.db.rawQuery(sql, new String[]{String.valueOf(province.getPcode())});

            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // Applies the same re-decode fallback as initProvince, reading the blob at column
                // index 2 whenever the name reads as garbled.
                if (ZQPattern.isMessyCode(name)) {
                    byte[] bytes1 = cursor.getBlob(2);
                    name = new String(bytes1, "GBK");
                }
                AddressItem addressItem = new AddressItem();
                addressItem.setName(name);
                addressItem.setPcode(code);
                list.add(addressItem);
            }
        } catch (Exception e) {
        }
        this.dbm.closeDatabase();
        this.db.close();

        LinearLayout item = null;
        TextView name = null;
        for (AddressItem addressItem : list) {
            item = (LinearLayout) this.inflater.inflate(R.layout.usercenter_address_add_new_city, null, false);
            name = (TextView) item.findViewById(R.id.tv_p);
            LinearLayout layout_p = (LinearLayout) item.findViewById(R.id.layout_p);
            name.setText(addressItem.getName());
            this.linearLayout.addView(item);
            layout_p.setOnClickListener(this);
            // Parsed by the layout_p branch of onClick to fill slots 2 and 3 and to build c.
            layout_p.setTag(R.id.ST_ADDRESS_SPINNER_CODE, addressItem.getPcode() + ":" + addressItem.getName());
        }
    }


    /**
     * Lists the districts whose pcode equals the city's code. p is non-null only on the "addrInfo"
     * start path, and c must be non-null because both addTopCity and the query read it.
     */
    public void initDistrict(AddressItem p, AddressItem c) {
        this.dbm = new DBManager(this);
        this.dbm.openDatabase();
        this.db = this.dbm.getDatabase();
        this.linearLayout.removeAllViews();
        List<AddressItem> list = new ArrayList();
        // p is null when this is reached from a city tap, because initCity has already added the
        // province view to the strip.
        if (p != null)
            addTopProvide(p);
        addTopCity(c);
        try {
            String sql = "select * from district where pcode=?";
            Cursor cursor = this.db.rawQuery(sql, new String[]{String.valueOf(c.getPcode())});

            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if (ZQPattern.isMessyCode(name)) {
                    byte[] bytes1 = cursor.getBlob(2);
                    name = new String(bytes1, "GBK");
                }
                AddressItem addressItem = new AddressItem();
                addressItem.setName(name);
                addressItem.setPcode(code);
                list.add(addressItem);
            }
        } catch (Exception e) {
        }
        this.dbm.closeDatabase();
        this.db.close();

        LinearLayout item = null;
        TextView name = null;
        for (AddressItem addressItem : list) {
            item = (LinearLayout) this.inflater.inflate(R.layout.usercenter_address_add_new_district, null, false);
            name = (TextView) item.findViewById(R.id.tv_d);
            LinearLayout layout_d = (LinearLayout) item.findViewById(R.id.layout_d);
            name.setText(addressItem.getName());
            this.linearLayout.addView(item);
            layout_d.setOnClickListener(this);
            // Parsed by the layout_d branch of onClick, which fills slots 4 and 5 and ends the
            // activity with the joined result.
            layout_d.setTag(R.id.ST_ADDRESS_SPINNER_CODE, addressItem.getPcode() + ":" + addressItem.getName());
        }
    }


    /**
     * Adds a province view to the top strip. Its layout_cp click clears the strip and returns to
     * the full province list.
     */
    private void addTopProvide(AddressItem p) {
        LinearLayout myP = (LinearLayout) this.inflater.inflate(R.layout.usercenter_address_item_checkp, null, false);
        LinearLayout layout_cp = (LinearLayout) myP.findViewById(R.id.layout_cp);
        TextView myPname = (TextView) myP.findViewById(R.id.tv_c);
        myPname.setText(p.getName());
        this.layout_content_top.addView(myP);
        layout_cp.setOnClickListener(this);
    }

    /**
     * Adds a city view to the top strip. Its layout_cc click clears the strip and reloads the city
     * list for the current p.
     */
    private void addTopCity(AddressItem c) {
        LinearLayout myC = (LinearLayout) this.inflater.inflate(R.layout.usercenter_address_item_checkc, null, false);
        LinearLayout layout_cc = (LinearLayout) myC.findViewById(R.id.layout_cc);
        TextView myCname = (TextView) myC.findViewById(R.id.tv_c);
        myCname.setText(c.getName());
        this.layout_content_top.addView(myC);
        layout_cc.setOnClickListener(this);
    }


    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    /**
     * Shows the clicked view's "code:name" tag as a short toast.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Toast.makeText(this, StringUtils.SafeString(view.getTag(R.id.ST_ADDRESS_SPINNER_CODE)), Toast.LENGTH_SHORT).show();
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. This repeats DoBack's result handling and finish,
        // then still passes the event on to the superclass.
        if (keyCode == 4) {
            if (this.isAdd) {
                Intent intent = new Intent(this, AddressAddActivity.class);
                setResult(1, intent);
            }


            this.application.finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls initProvince from doInBackground and prints a completion message in onPostExecute.
     */
    class NewsTask extends AsyncTask<Void, Integer, String> {
        NewsTask() {
        }

        protected String doInBackground(Void... params) {
            AddressPCDActivity.this.initProvince();
            return null;
        }


        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("数据加载完成!");
        }


        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


}
