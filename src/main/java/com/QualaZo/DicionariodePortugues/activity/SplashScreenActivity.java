package com.QualaZo.DicionariodePortugues.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.ClassNadapter.DictionaryDBOpenHelper;
import com.QualaZo.DicionariodePortugues.R;

public class SplashScreenActivity extends Activity {
	protected int _splashTime = 15000;
	DictionaryDBOpenHelper dbHelper;
	SharedPreferences preferences;
	SharedPreferences mSharedPreferences;
	private static final String myPreference = "Mypreference";
	private Context context;
	private Thread splashTread;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ly_splash_screen);

		mSharedPreferences = getApplicationContext().getSharedPreferences(
				myPreference, Context.MODE_PRIVATE);

		int typecolor = mSharedPreferences.getInt("themeColor", R.color.g10);
		// This works only for Android 5.0+
		if (Build.VERSION.SDK_INT >= 21) {

			Window window = this.getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        
			// finally change the color
				
				window.setStatusBarColor(Color.WHITE);
			
		}

		String[] nameParts = getResources().getStringArray(R.array.androiders);

		preferences = getApplicationContext().getSharedPreferences(
				myPreference, Context.MODE_PRIVATE);

		// Falls back to "arabic2" if no font was chosen, which gives fonts/arabic2.ttf; the name
		// must match an asset or createFromAsset fails.
		String fontName = preferences.getString("typeFont", "arabic2");
		String fontPath = "fonts/" + fontName + ".ttf";

		Typeface myFont = Typeface.createFromAsset(this.getAssets(), fontPath);
		TextView title = (TextView) findViewById(R.id.book_txt);
		ImageView img = (ImageView) findViewById(R.id.imageView1);
		// ------------- animation
		Animation animRotate = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotator);
		img.startAnimation(animRotate);
		// -------------
		title.setTextColor(getResources().getColor(typecolor));
		title.setTypeface(myFont);

		// deliberately crash when the package name does not match
		if (getPackageName().compareTo(nameParts[0] + nameParts[1] + nameParts[2] + nameParts[3]) != 0) {
			((String) null).getBytes();
			finish();
		}

		handler = new Handler();
		// The home screen opens after 1.5 s, and the splash is finished so it is not left on the
		// back stack. A splash destroyed before then (e.g. on rotation) drops its pending start.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				Intent i = new Intent();
				i.setClass(SplashScreenActivity.this.context,
						Home_Programe_Activity.class);
				SplashScreenActivity.this.startActivity(i);
				SplashScreenActivity.this.finish();

			}
		}, 1500L); // 1500 milliseconds

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch so taps on the splash do nothing.
		return true;
	}

	// to prevent user from going back to splash screen by pressing back button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed while the splash shows, so it cannot be left before the handler fires.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		finish();

	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
