/*
 * Bitmap and file helpers: finding a share image, copying a raw resource into app storage,
 * launching a square crop, decoding a large file at reduced size, and writing a size-capped JPEG.
 * getLocalImagePath prefers an existing cached file and otherwise falls back to getShareIcon,
 * which copies the resource once and reuses that copy afterwards. getZoomImage and compressImage
 * are independent: one reads a file into a smaller Bitmap, the other writes a Bitmap out.
 */
package com.zq.common.image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

public class ImageUtils {

    /** 分享图：已缓存的图片文件存在时用它，否则用 raw 资源拷出的文件。 */
    public static String getLocalImagePath(Context context, String imageUrl, String cachedFilePath,
            String rootUrl, String fileName, int rawResId) {
        // isFile rejects both missing paths and directories, so either case falls through to the
        // raw resource.
        if (cachedFilePath != null && new File(cachedFilePath).isFile()) {
            return cachedFilePath;
        }
        return getShareIcon(context, fileName, rawResId);
    }

    /** 把 raw 资源拷到应用目录下的 fileName（只拷一次），返回其绝对路径。 */
    public static String getShareIcon(Context context, String fileName, int rawResId) {
        File file = new File(context.getFilesDir(), fileName);
        // The copy is made only when the file is absent, so a changed raw resource does not
        // refresh an existing copy. The path is returned whether or not the copy succeeded.
        if (!file.exists()) {
            try {
                InputStream in = context.getResources().openRawResource(rawResId);
                FileOutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    public static void startPhotoZoom(Activity activity, Uri uri, int requestCode) {
        // Asks an external crop activity for a 1:1 crop scaled to 200 by 200 pixels. With
        // return-data set, the result is requested inline in the result Intent, delivered under
        // requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 按采样率解码，边长不超过约 480 像素；文件不存在时返回 null。 */
    public static Bitmap getZoomImage(String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. Example: for a 2000 by 1500 image the
        // longer side goes 2000, 1000, 500, 250, so sample ends at 8 and the result is 250 by 188
        // or close to it.
        while (Math.max(options.outWidth, options.outHeight) / sample > 480) {
            sample *= 2;
        }
        // The second pass must turn bounds-only mode off, or it would return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** JPEG 压缩到约 100KB 以内，写到外部存储根目录下的 fileName。 */
    public static void compressImage(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Starts at full quality and steps down by 10 while the output exceeds 100 KB.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality never goes below 10, so a very detailed image can still end up larger than 100
        // KB.
        while (out.size() > 100 * 1024 && quality > 10) {
            // reset discards the previous attempt so each size check measures only the new
            // encoding.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try {
            // Writes directly under the external storage root. A write failure is only printed,
            // and no file is produced.
            FileOutputStream fos = new FileOutputStream(
                    new File(Environment.getExternalStorageDirectory(), fileName));
            out.writeTo(fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
