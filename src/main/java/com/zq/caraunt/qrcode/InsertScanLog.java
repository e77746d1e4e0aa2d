/*
 * Records each scanned QR code as a five-slot string row in the scan-history database through
 * ScanLogDBHelper. Every insert method builds the array the same way: a resource id marking the
 * kind of code comes first, and the other four slots are filled in an order that differs per kind.
 * For plain web links, insertOtherLink hands the URL to an AsyncTask that fetches the page title
 * with Jsoup. That task inserts the row on the UI thread only when the title is non-blank, and
 * then calls close() on the shared helper.
 */
package com.zq.caraunt.qrcode;

import android.content.Context;
import android.os.AsyncTask;

import com.zq.caraunt.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 扫二维码后插入历史记录表
 */
public class InsertScanLog
{

    /**
     * Created in the constructor and shared by every insert method and by the background title
     * task; close() releases it.
     */
    ScanLogDBHelper sl_db;

    public InsertScanLog(Context context)
    {
        super();
        sl_db = new ScanLogDBHelper(context);

    }

    // 关闭历史记录数据库操作器
    public void close()
    {
        if (sl_db != null)
        {
            sl_db.close();
        }
    }

    // 扫系统新闻二维码时把数据插入数据库
    public void insertSysNews(String rid, String title, String headimg)
    {
        // The helper receives the slots by position: type id, an unused second slot, title, image,
        // then rid last.
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_SYS_NEWS), null, title, headimg, rid });
    }

    public void insertUnitWeb(String rid, String title, String url, String shareFavicon)
    {
        // Unlike the detail inserts, the web kinds put rid in the second slot, the favicon in the
        // image slot and the url last.
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_UNIT_WEB), rid, title, shareFavicon, url });
    }

    public void insertMemberWeb(String rid, String title, String url, String shareFavicon)
    {
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_MEMBER_WEB), rid, title, shareFavicon, url });
    }

    // 扫机构二维码时把数据插入数据库
    public void insertUnitDetail(String rid, String title, String headimg)
    {
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_UNIT), null, title, headimg, rid });
    }

    // 扫个人二维码时把数据插入数据库
    public void insertMemberDetail(String rid, String title, String headimg)
    {
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_MEMBER), null, title, headimg, rid });
    }

    // 扫公司二维码时把数据插入数据库
    public void insertCompany(String rid, String title, String headimg)
    {
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_COM), null, title, headimg, rid });
    }

    // 扫产品二维码时把数据插入数据库
    public void insertProduct(String rid, String title, String headimg)
    {
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_PRO), null, title, headimg, rid });
    }

    // 扫小调研
    public void insertDraw(String rid, String title, String headimg)
    {
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_DRAW), null, title, headimg, rid });
    }

    // 扫优惠券二维码时把数据插入数据库
    public void insertPreferent(String rid, String title, String remark, String headimg)
    {
        // Coupons are the one kind that fills both text slots: title goes in the second slot and
        // remark in the third.
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_PRE), title, remark, headimg, rid });
    }

    // 扫文章二维码时把数据插入数据库
    public void insertNews(String rid, String title, String publishtime)
    {
        // Articles place the publish time where other kinds put the title, and leave the image
        // slot null.
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF_NEW), title, publishtime, null, rid });
    }

    // 扫其他二维码时把数据插入数据库
    public void insertLink(String title, String url, String shareLogo)
    {
        sl_db.insertScanLog(new String[]
        { String.valueOf(R.id.LINKSELF), null, title, shareLogo, url });
    }

    // 扫网页二维码时把数据插入数据库
    public void insertOtherLink(String url)
    {
        // Returns at once, and the row is written later only if the task produces a non-blank
        // title.
        new GetHtmlAsyn().execute(url);
    }

    // 扫速讯主页二维码时把数据插入数据库
    public void insertHomeLink(String[] result)
    {
        // The array is passed through unchanged, so the caller must already use the same five-slot
        // layout as the other inserts.
        sl_db.insertScanLog(result);
    }

    // 扫文本二维码时把数据插入数据库
    public void insertText(String[] result)
    {
        sl_db.insertScanLog(result);
    }




    // 获取网页标题后插入历史记录的异步任务
    class GetHtmlAsyn extends AsyncTask<String, Integer, String>
    {
        /**
         * Set during doInBackground and read in onPostExecute, where it becomes the last slot of
         * the inserted row.
         */
        String path = "";

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... result)
        {
            // Only the first argument is used; any extra URLs are ignored.
            return GetHTMLTitle(path = result[0]);
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // GetHTMLTitle falls back to the path when no title is found, so a non-blank URL
            // always passes this check and may be stored with the URL as its title.
            if (result != null && !result.trim().equals(""))
            {
                System.out.println("网页标题" + result);
                sl_db.insertScanLog(new String[]
                { String.valueOf(R.id.LINKTEXT), null, result, null, path });
                // Releases the shared helper once the delayed insert is done.
                close();
            }

        }

    }

    /**
     * 根据给定的路径参数返回这个URL路径的标题
     * 
     * @param path
     * @return 返回一个标题，取不到时返回原路径
     */
    private String GetHTMLTitle(String path)
    {
        Document doc = null;
        try
        {
            if (path.indexOf("http://") == -1 && path.indexOf("https://") == -1)
            {
                doc = Jsoup.connect("http://" + path).get();
            }
            else
            {
                doc = Jsoup.connect(path).get();
            }
        }
        catch (IOException e)
        {
            // A failed fetch leaves doc null, so the method falls through and returns the original
            // path.
            e.printStackTrace();
        }
        if (doc != null)
        {
            Elements newsHeadlines = doc.select("title");
            if (newsHeadlines != null && newsHeadlines.size() != 0)
            {
                // Only the first <title> element is read; an empty text keeps the path as the
                // result.
                String result = newsHeadlines.first().text();
                if (result != null && !result.equals(""))
                {
                    path = result;
                }
            }
        }
        return path;
    }

}
