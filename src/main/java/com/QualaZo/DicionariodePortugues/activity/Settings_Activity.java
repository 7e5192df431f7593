/*
 * Presents the app's settings (theme color, text font, font size, text color, a daily alarm time
 * and a notification flag) and saves every choice in the private "Mypreference" SharedPreferences
 * file, which other screens read back. onCreate wires each row and button to its handler and
 * restores the saved alarm time, font size label, notification checkbox and theme background.
 * Theme and font choices call refresh, which finishes this screen and starts
 * Home_Programe_Activity. Font size, text color and alarm choices instead switch the tabs of the
 * parent TabActivity. Those paths cast getParent() to TabActivity, so this activity must run
 * inside one.
 */
package com.QualaZo.DicionariodePortugues.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.QualaZo.DicionariodePortugues.R;
import com.QualaZo.DicionariodePortugues.notification.AlarmReceiverActivity;
import com.QualaZo.DicionariodePortugues.notification.AlertDialogManager;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

/**
 * Settings screen whose handlers write preferences and then either restart the home screen or
 * switch tabs on the parent tab host.
 */
public class Settings_Activity extends Activity {
	AlertDialog alertDialog;
	TextView alrmvalue;
	/**
	 * Reassigned to the same preference file by several handlers before each use, so it holds no
	 * state between calls.
	 */
	SharedPreferences preferences;
	private static final String myPreference = "Mypreference";
	/**
	 * Static and set in onCreate. onCreateDialog, the time listener and ShowFontSettings read it
	 * without setting it, so they depend on onCreate having run first.
	 */
	private static SharedPreferences mSharedPreferences;
	ScrollView scrol;
	AdView mAdView;
	// font
	// -------------------------------------------------------------------------------------------------------
	ArrayAdapter<String> adapter;
	/**
	 * The dialog row index selects the string that is stored, so which 3 stores "muito grande";
	 * getFont falls back to "média" when nothing is stored.
	 */
	final String[] fontsSize = new String[] { "pequeno", "média", "alta",
	"muito grande" };
	// ------------------------------------------------------------------------------------------------------
	ProgressDialog pDialog;
	AlertDialogManager alert = new AlertDialogManager();
	TableRow colorSetting;
	TableRow fontSetting;
	TableRow fontSizeSetting;
	TableRow notifSetting;
	TableRow alarmSetting;
	/**
	 * Passed to showDialog and matched in onCreateDialog so that both pick the same time picker.
	 */
	static final int TIME_DIALOG_ID = 999;
	/**
	 * Holds the last color confirmed in the picker; the value written to preferences is the same
	 * number.
	 */
	private int lastColortheme;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings_activity);
		mSharedPreferences = getApplicationContext().getSharedPreferences(
				myPreference, Context.MODE_PRIVATE);
		// The check below joins the first four entries of this array, so the array needs at least
		// four items or indexing throws.
		String[] nameParts = getResources().getStringArray(R.array.androiders);
		// deliberately crash when the package name does not match
		if (getPackageName().compareTo(nameParts[0] + nameParts[1] + nameParts[2] + nameParts[3]) != 0) {
			((String) null).getBytes();
			finish();
		}
		scrol = (ScrollView) findViewById(R.id.scrollView1);

		// ---------------- Event Color App
		// ---------------------------------------------------------

		colorSetting = (TableRow) findViewById(R.id.row_color);
		colorSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showColorPickerTheme();

			}
		});

		// ---------------- Event Font Letter
		// ---------------------------------------------------------
		fontSetting = (TableRow) findViewById(R.id.row_font);
		fontSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowFontSettings();

			}
		});

		// ----------------- Event Font Size
		// ------------------------------------------------------

		fontSizeSetting = (TableRow) findViewById(R.id.row_sizefont);
		fontSizeSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				createFontAlert();

			}
		});

		// ----------------- Event set alarm
		// ------------------------------------------------------

		alarmSetting = (TableRow) findViewById(R.id.row_alarm);
		alarmSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(TIME_DIALOG_ID);

			}

		});

		// ----------------- Event notification
		// ------------------------------------------------------

		notifSetting = (TableRow) findViewById(R.id.row_noti);

		// ----------------- Alarm Value
		// ------------------------------------------------------

		alrmvalue = (TextView) findViewById(R.id.alarmvalue);

		// Both default to 0 until a time has been picked, so the label reads "0 : 0 : 00" at
		// first.
		int h = mSharedPreferences.getInt("hour", 0);
		int m = mSharedPreferences.getInt("minute", 0);
		// Numbers are not zero padded, so hour 7 and minute 5 show as "7 : 5 : 00".
		alrmvalue.setText(h + " : " + m + " : " + "00");

		// *************************** Policy
		// ***********************************************

		Button policy = (Button) findViewById(R.id.btnpolicy);

		// themeColor holds a color resource id, not a color value, so it must go through
		// getResources().getColor before use; g10 is the default.
		int typecolor = mSharedPreferences.getInt("themeColor", R.color.g10);
		fontSetting.setBackgroundColor(getResources().getColor(typecolor));
		fontSizeSetting.setBackgroundColor(getResources().getColor(typecolor));
		alarmSetting.setBackgroundColor(getResources().getColor(typecolor));
		notifSetting.setBackgroundColor(getResources().getColor(typecolor));
			policy.setBackgroundColor(getResources().getColor(typecolor));

		policy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent myintent = new Intent(Settings_Activity.this,
						PolicyActivity.class);

				startActivity(myintent);

			}
		});

		// ****************************** Admob
		// ****************************************************

		MobileAds.initialize(this,  getResources().getString(R.string.application_id));

		// Asks for one banner ad for the layout's AdView after the ads SDK has been initialized
		// with the app id from resources.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// *********************************** Notification Check Box
		// **************************************
		boolean check = mSharedPreferences.getBoolean("notiChecked", false);

		// The box starts from the saved notiChecked value, which is false until the user first
		// changes it.
		CheckBox cBox = (CheckBox) findViewById(R.id.noticheckBox);
		cBox.setChecked(check);

		
		cBox.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
			   	 boolean checked = ((CheckBox) v).isChecked();
			   			   	 
			   	 // Both branches only write notiChecked to match the new box state; nothing is
			   	 // scheduled or cancelled here.
			   	 if (checked) {
			   	   ////////////// Start Notification
			   		SharedPreferences mSharedPreferences = getSharedPreferences(
							myPreference, Context.MODE_PRIVATE);
	
					// Store state of checkbox
					Editor editor = mSharedPreferences.edit();
					editor.putBoolean("notiChecked", true);
					editor.apply();  
				
			   	 } else {
			   	   // Stop Notification
			   		SharedPreferences mSharedPreferences = getSharedPreferences(
							myPreference, Context.MODE_PRIVATE);
	
					// Store state of checkbox
					Editor editor = mSharedPreferences.edit();
					editor.putBoolean("notiChecked", false);
					editor.apply();  
				 
			   	 }
		    }
		});
		
		// ------------------- Font Value
		// -----------------------------------------------------------
		SharedPreferences.Editor editor = getSharedPreferences(myPreference,
				MODE_PRIVATE).edit();
		// Shows the stored font size string from getFont, for example "média" when none has been
		// chosen.
		TextView fontLabel = (TextView) findViewById(R.id.font_label);
		fontLabel.setText(getString(R.string.taille_texte) + "  :  "
				+ getFont());
		//// ======================color ==============================/////
		
		  Button btn0 = (Button) findViewById(R.id.btncolor0);
		  btn0.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// All twelve color buttons share this one editor and differ only in the
					// resource id they store; each one applies it and then calls refresh so the
					// home screen is rebuilt with the new theme.
					editor.putInt("themeColor", R.color.g00);
					editor.apply();
					refresh();
				}
			});
		  Button btn1 = (Button) findViewById(R.id.btncolor1);
		  btn1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g0);
					editor.apply();
					refresh();
				}
			});
		  Button btn2 = (Button) findViewById(R.id.btncolor2);
		  btn2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g1);
					editor.apply();
					refresh();
				}
			});
		  Button btn3 = (Button) findViewById(R.id.btncolor3);
		  btn3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g2);
					editor.apply();
					refresh();
				}
			});
		  Button btn4 = (Button) findViewById(R.id.btncolor4);
		  btn4.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g3);
					editor.apply();
					refresh();
				}
			});
		  Button btn5 = (Button) findViewById(R.id.btncolor5);
		  btn5.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g4);
					editor.apply();
					refresh();
				}
			});
		  Button btn05 = (Button) findViewById(R.id.btncolor05);
		  btn05.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g5);
					editor.apply();
					refresh();
				}
			});
		  Button btn6 = (Button) findViewById(R.id.btncolor6);
		  btn6.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g6);
					editor.apply();
					refresh();
				}
			});
		  Button btn7 = (Button) findViewById(R.id.btncolor7);
		  btn7.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g7);
					editor.apply();
					refresh();
				}
			});
		  Button btn8 = (Button) findViewById(R.id.btncolor8);
		  btn8.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g8);
					editor.apply();
					refresh();
				}
			});
		  Button btn9 = (Button) findViewById(R.id.btncolor9);
		  btn9.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g9);
					editor.apply();
					refresh();
				}
			});
		  Button btn10 = (Button) findViewById(R.id.btncolor10);
		  btn10.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					editor.putInt("themeColor", R.color.g10);
					editor.apply();
					refresh();
				}
			});
			 

	}

	// -------------- end onCreate
	// -----------------------------------------------------------------------------

	public void createFontAlert() {

		// Builds the list fresh on each call from fontsSize, so the row order matches the stored
		// strings.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, fontsSize);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.Choisir_police));

		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Store the chosen font size
				preferences = getSharedPreferences(myPreference,
						Context.MODE_PRIVATE);
				SharedPreferences.Editor preferenceEditor = preferences.edit();
				// Stores the visible label itself, not an index, so the fontsSize strings and any
				// code that compares against them must stay the same.
				preferenceEditor.putString("select_fonts", fontsSize[which]);
				// commit writes the value synchronously, before the tab switch below.
				preferenceEditor.commit();

			// Switching to tab 4 and then back to 0 makes the tab host perform two tab changes and
			// leaves tab 0 selected.
			TabActivity parent = (TabActivity) getParent();
				parent.getTabHost().setCurrentTab(4);
				parent.getTabHost().setCurrentTab(0);

			}
		});

		alertDialog = builder.create();
		alertDialog.show();

	}

	/**
	 * The activity manages this dialog through showDialog, so it is built on the first request for
	 * TIME_DIALOG_ID and reused afterwards; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case TIME_DIALOG_ID:
			// set time picker to the stored alarm time, or the current time

			Calendar calendar = Calendar.getInstance();
			// A stored alarmTime of 0 means no alarm has been picked yet, so the calendar keeps
			// the current time; otherwise the picker opens at the saved alarm.
			if(mSharedPreferences.getLong("alarmTime", 0) != 0){
			calendar.setTimeInMillis((mSharedPreferences.getLong("alarmTime",
					System.currentTimeMillis())));
			}

			// Only the hour of day (0 to 23) and the minute are passed on; the date part of the
			// saved time is ignored.
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);

			// The final false shows a 12-hour picker, but onTimeSet still receives the hour as 0
			// to 23.
			return new TimePickerDialog(this, timePickerListener, hour, minute,
					false);
		}
		return null;
	}

	/**
	 * Turns the picked time into the next matching moment, saves it and schedules a daily
	 * repeating alarm for it.
	 */
	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {

			// Set current time, date and timezone
			Calendar calNow = Calendar.getInstance();
			// calSet is the same object as calNow, not a copy, so the result is today's date with
			// the picked hour and minute and second 0, or tomorrow's once that time has passed.
			Calendar calSet = calNow;
			
			 Intent alarmIntent = new Intent(Settings_Activity.this,AlarmReceiverActivity.class);

			 PendingIntent pendingIntent;


			 // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
			 // passed there and no flags are passed on older versions.
			 if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				  pendingIntent = PendingIntent.getBroadcast(Settings_Activity.this.getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
			  }
			  else
			  {
				  // Request code 0 and the same intent are used every time, so each pick yields a
				  // matching PendingIntent.
				  pendingIntent = PendingIntent.getBroadcast(Settings_Activity.this.getApplicationContext(), 0, alarmIntent, 0);
			  }

			 // The alarm is scheduled with RTC_WAKEUP at calSet and repeats every INTERVAL_DAY.
			 // Because the PendingIntent matches the earlier one, a new pick replaces the previous
			 // alarm. For example, picking 07:30 at 09:00 schedules 07:30 tomorrow and then every
			 // day after that.
			 AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			 calNow.setTimeInMillis(System.currentTimeMillis());
			 calSet.set(Calendar.HOUR_OF_DAY, selectedHour);
			 calSet.set(Calendar.MINUTE, selectedMinute);
			 calSet.set(Calendar.SECOND, 0);
			 // A time that has already passed today starts tomorrow, so the alarm does not fire at once.
			 if (calSet.getTimeInMillis() <= System.currentTimeMillis()) {
				 calSet.add(Calendar.DATE, 1);
			 }
		
			 // store the selected value into preference file
				SharedPreferences.Editor preferenceEditor = mSharedPreferences.edit();
				// alarmTime lets the picker reopen at this time, while hour and minute feed the
				// label built in onCreate.
				preferenceEditor.putLong("alarmTime", calSet.getTimeInMillis());
				preferenceEditor.putInt("hour", selectedHour);
				preferenceEditor.putInt("minute", selectedMinute);
				// The preferences are saved before the alarm is set and before the tabs switch.
				preferenceEditor.commit();
				 // Start the Alarm manager

				 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

				 // Here the tab host moves to 0 and then to 4, so it ends on tab 4, the opposite
				 // order from the font size handler.
				 TabActivity parent = (TabActivity) getParent();


					parent.getTabHost().setCurrentTab(0);
					parent.getTabHost().setCurrentTab(4);
			
		
		}
	};

	/**
	 * Reads the stored font size label. It returns "média" when the key is absent and "" when an
	 * empty string was stored.
	 */
	public String getFont() {

		preferences = getSharedPreferences(myPreference, Context.MODE_PRIVATE);
		String sn = preferences.getString("select_fonts", "média");
		// The null test only matters if a null could come back; with the non-null default an
		// absent key never reaches it.
		if ((sn == null) || sn.equals("")) {

			return "";
		}

		return sn;
	}

	@Override
	protected void onStop() {

		super.onStop();
		
	}

	@Override
	public void onBackPressed() {
	    
		super.onBackPressed();
		
	    return;
	}

	//////=================theme Color====================////
	
	private void showColorPickerTheme() {
		
			preferences = getSharedPreferences(
					myPreference, Context.MODE_PRIVATE);
			// colorFont stores an actual ARGB value, unlike themeColor, which stores a resource
			// id. The picker opens on the saved color, or on colblack when none is saved.
			int currentColor=preferences.getInt("colorFont", getResources().getColor(R.color.colblack));

		// Shows a flower-style color wheel with density 12. Live selection does nothing; only the
		// positive button saves, and the negative button just closes the dialog.
		ColorPickerDialogBuilder.with(this)
				.initialColor(currentColor)
				.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
				.density(12)
				.setOnColorSelectedListener(new OnColorSelectedListener() {
					@Override
					public void onColorSelected(int selectedColor) {
					}
				})
				.setPositiveButton("اوكي", new ColorPickerClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
						// selectedColor is the ARGB value confirmed by the positive button, and it
						// is saved under colorFont.
						lastColortheme = selectedColor;
						SharedPreferences mSharedPreferences1 = getSharedPreferences(myPreference, Context.MODE_PRIVATE);
						Editor editor = mSharedPreferences1.edit();
						editor.putInt("colorFont", lastColortheme);
						editor.apply();


					// Ends on tab 4 after passing through tab 0, in the same way as the alarm
					// handler.
					TabActivity parent = (TabActivity) getParent();
						parent.getTabHost().setCurrentTab(0);
						parent.getTabHost().setCurrentTab(4);
					}
				})
				.setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				})
				.build()
				.show();
	}
	
	// --------- Font Type--------///////////
	private void ShowFontSettings() {
		// Builds a title-less dialog with eight font rows. Each row is previewed in its own asset
		// font and drawn on the theme background. Tapping a row saves that font's name and
		// rebuilds the home screen.
		final Dialog custom = new Dialog(this);
		custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
		custom.setContentView(R.layout.ly_font_settings);
		// ////////////////////////////////////////////////////////////////////////////////

		Typeface myFont = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic.ttf");
		Typeface myFont1 = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic1.ttf");
		Typeface myFont2 = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic2.ttf");
		Typeface myFont3 = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic3.ttf");
		Typeface myFont4 = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic4.ttf");
		Typeface myFont5 = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic5.ttf");
		Typeface myFont6 = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic6.ttf");
		Typeface myFont7 = Typeface.createFromAsset(this.getAssets(),
				"fonts/arabic7.ttf");
		// ///////////////////////////////////////////////////////////////////////////////

		TextView ly0 = (TextView) custom.findViewById(R.id.ry_font_0s);
		// Each preview label gets the font that its row will save, so ly0 uses arabic.ttf and ly7
		// uses arabic7.ttf.
		ly0.setTypeface(myFont);

		TextView ly1 = (TextView) custom.findViewById(R.id.ry_font_1s);
		ly1.setTypeface(myFont1);

		TextView ly2 = (TextView) custom.findViewById(R.id.ry_font_2s);
		ly2.setTypeface(myFont2);

		TextView ly3 = (TextView) custom.findViewById(R.id.ry_font_3s);
		ly3.setTypeface(myFont3);

		TextView ly4 = (TextView) custom.findViewById(R.id.ry_font_4s);
		ly4.setTypeface(myFont4);

		TextView ly5 = (TextView) custom.findViewById(R.id.ry_font_5s);
		ly5.setTypeface(myFont5);

		TextView ly6 = (TextView) custom.findViewById(R.id.ry_font_6s);
		ly6.setTypeface(myFont6);

		TextView ly7 = (TextView) custom.findViewById(R.id.ry_font_7s);
		ly7.setTypeface(myFont7);

		
		// Uses the same themeColor resource id and g10 default as onCreate, so the font rows match
		// the settings rows.
		int typecolor = mSharedPreferences.getInt("themeColor", R.color.g10);
		  ly0.setBackgroundColor(getResources().getColor(typecolor));
		  ly1.setBackgroundColor(getResources().getColor(typecolor));
		  ly2.setBackgroundColor(getResources().getColor(typecolor));
		  ly3.setBackgroundColor(getResources().getColor(typecolor));
		  ly4.setBackgroundColor(getResources().getColor(typecolor));
		  ly5.setBackgroundColor(getResources().getColor(typecolor));
		  ly6.setBackgroundColor(getResources().getColor(typecolor));
		  ly7.setBackgroundColor(getResources().getColor(typecolor));
	
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes = (RelativeLayout) custom
				.findViewById(R.id.ly_font_0);
		ln_bt_yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				// The saved name is the asset file name without ".ttf"; SplashScreenActivity
				// builds "fonts/" + name + ".ttf" from it and defaults to arabic2.
				editor.putString("typeFont", "arabic");
				editor.apply();
				// --------------------------------------
				refresh();
				// refresh has already finished the activity by this point, so the dialog is
				// dismissed here to close it as well.
				custom.cancel();

			}
		});
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes1 = (RelativeLayout) custom
				.findViewById(R.id.ly_font_1);
		ln_bt_yes1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("typeFont", "arabic1");
				editor.apply();
				// --------------------------------------
				refresh();
				custom.cancel();

			}
		});
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes2 = (RelativeLayout) custom
				.findViewById(R.id.ly_font_2);
		ln_bt_yes2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("typeFont", "arabic2");
				editor.apply();
				// --------------------------------------
                refresh();
				custom.cancel();

			}
		});
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes3 = (RelativeLayout) custom
				.findViewById(R.id.ly_font_3);
		ln_bt_yes3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("typeFont", "arabic3");
				editor.apply();
				// --------------------------------------
				refresh();
				custom.cancel();

			}
		});
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes4 = (RelativeLayout) custom
				.findViewById(R.id.ly_font_4);
		ln_bt_yes4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("typeFont", "arabic4");
				editor.apply();
				// --------------------------------------
				refresh();
				custom.cancel();

			}
		});
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes5 = (RelativeLayout) custom
				.findViewById(R.id.ly_font_5);
		ln_bt_yes5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("typeFont", "arabic5");
				editor.apply();
				// --------------------------------------
				refresh();
				custom.cancel();

			}
		});
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes6 = (RelativeLayout) custom
				.findViewById(R.id.ly_font_6);
		ln_bt_yes6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("typeFont", "arabic6");
				editor.apply();
				// --------------------------------------
				refresh();
				custom.cancel();

			}
		});
		// ///////////////////////////////////////////////////////////////////////////////
		RelativeLayout ln_bt_yes7 = (RelativeLayout) custom
				.findViewById(R.id.ly_font_7);
		ln_bt_yes7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ----------------------------------
				SharedPreferences mSharedPreferences = getSharedPreferences(
						myPreference, Context.MODE_PRIVATE);

				// Store the chosen font
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("typeFont", "arabic7");
				editor.apply();
				// --------------------------------------
				refresh();
				custom.cancel();

			}
		});

		custom.show();

	}
	
	/**
	 * Calls finish and then starts Home_Programe_Activity, so the home screen is built again with
	 * the newly saved theme or font.
	 */
	private void refresh() {

		Intent inte = new Intent(Settings_Activity.this,
				Home_Programe_Activity.class);
		finish();
		startActivity(inte);
	}

}
