/*
 * Shows one image loaded from the URL in the launching intent's "imgUrl" extra. onCreate sets an
 * empty layout, builds a progress dialog and starts a background task. The task shows the dialog,
 * loads the bitmap off the main thread through the shared image loader, then cancels the dialog.
 * On failure it shows a toast and finishes the activity. On success it adds a full-size gesture
 * image view to the layout container.
 */
package com.zq.caraunt.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.polites.android.GestureImageView;
import com.zq.caraunt.R;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

public class ImageBrowser extends Activity {
	protected GestureImageView view;
	private MyProgressDialog dialog;
	private String imgUrl;
	private Bitmap bitmap;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty);
		imgUrl = StringUtils.SafeString(getIntent().getStringExtra("imgUrl"));
		System.out.println("imgUrl : "+imgUrl);
		dialog = new MyProgressDialog(this,null);
		new LoadTask().execute();
	}

	@Override
	protected void onDestroy() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		super.onDestroy();
	}
	class LoadTask extends AsyncTask<Void, Integer, Bitmap> {
		@Override
		protected Bitmap doInBackground(Void... params) {
			// Blocks the worker thread until the image is decoded and returns null if loading
			// fails.
			return ImageLoader.getInstance().loadImageSync(imgUrl);
		}
		
		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			dialog.cancel();
			// A null result closes the screen rather than leaving it empty.
			if(result == null){
				Toast.ToastMessage(ImageBrowser.this, "读取图片失败");
				ImageBrowser.this.finish();
				return;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			view = new GestureImageView(ImageBrowser.this);
			view.setImageBitmap(result);
			view.setLayoutParams(params);
			// This container comes from the layout set in onCreate.
			ViewGroup layout = (ViewGroup)findViewById(R.id.layout);
			layout.addView(view);
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setBackClick(dialog, this, false);
			dialog.show();
		}
	}
}
