/*
 * Shows the "share" extra as a 350-pixel QR code and closes the screen when that extra is empty.
 * The bitmap is kept in a field so that both the close button and onDestroy can recycle it.
 */
package com.zq.caraunt.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.zq.caraunt.R;
import com.zq.common.encode.EncodingHandler;
import com.zq.common.other.StringUtils;

public class Share2CodeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView layout_img_code;
    private ImageButton layout_btn_close;
    private Bitmap qrCodeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share2code);
        System.gc();
        layout_img_code = (ImageView) findViewById(R.id.layout_img_code);
        layout_btn_close = (ImageButton) findViewById(R.id.layout_btn_close);
        layout_btn_close.setOnClickListener(this);

        try {
            String contentString = getIntent().getStringExtra("share");
            // An empty or missing extra ends the activity before any encoding is attempted.
            if (StringUtils.isEmpty(contentString)) {
                finishActivity();
                return;
            }
            qrCodeBitmap = EncodingHandler.createQRCode(contentString, 350);
            layout_img_code.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_btn_close) {
            if (qrCodeBitmap != null) {
                // The view is detached from the bitmap before recycling, because drawing a
                // recycled bitmap throws. Setting the field to null keeps onDestroy from recycling
                // it a second time.
                layout_img_code.setImageDrawable(null);
                qrCodeBitmap.recycle();
                qrCodeBitmap = null;
            }
            finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        if (qrCodeBitmap != null) {
            qrCodeBitmap.recycle();
        }
        System.gc();
        super.onDestroy();
    }
}
