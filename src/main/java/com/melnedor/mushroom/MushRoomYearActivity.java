/*
 * Lets the user pick a date and time and returns it as formatted text. Picker and option callbacks
 * update the iYear to iMin fields, then setDateString and setTimeString rebuild sDate and sTime,
 * and each ends in setTvTime, which refreshes the preview. The options choose a Western or
 * Japanese-era year, year-month-day or month-day, a weekday in parentheses, and whether the date
 * and the time are included. The confirm listener stores getOutput() in the "historydata" database
 * and returns it under "replace_key". A background thread creates the history table when the
 * screen opens.
 */
package com.melnedor.mushroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.melnedor.common.util.CommonUtility;
import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.util.AdUtility;

import java.util.Calendar;

public class MushRoomYearActivity extends Activity {
	/**
	 * Converts the picker's 0-based month to the 1-based iMonth used by all formatting; the
	 * weekday is recomputed through Calendar because the picker does not supply it.
	 */
	DatePicker.OnDateChangedListener DateSetListener = new DatePicker.OnDateChangedListener() {
		public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth){
			iYear = year;
			iMonth = monthOfYear+1;
			iDay = dayOfMonth;
			Calendar calendar = Calendar.getInstance();
			calendar.set(iYear, iMonth-1, iDay);
			iDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			setDateString();
		}  };
		
		TimePicker.OnTimeChangedListener TimeSetListener = new TimePicker.OnTimeChangedListener() {
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute){
				iHour = hourOfDay;
				iMin = minute;
				setTimeString();
			}
		};

	private int iYear;
	/**
	 * 1-based (1 = January), unlike Calendar and DatePicker, hence the -1 wherever it is passed
	 * back to them.
	 */
	private int iMonth;
	private int iDay;
	/**
	 * Calendar.DAY_OF_WEEK value, SUNDAY (1) to SATURDAY (7), mapped to lYobi indexes 0 to 6.
	 */
	private int iDayOfWeek;
	private int iHour;
	private int iMin;
	/**
	 * sDate and sTime are cached formatted parts, kept current by setDateString and setTimeString
	 * and read by setTvTime and getOutput.
	 */
	private String sDate;
	private String sTime;
	/**
	 * Weekday names from resources, indexed from Sunday; setDateString needs at least seven
	 * entries.
	 */
	private String[] lYobi;
	private DatePicker dp;
	private TimePicker tp;
	private RadioButton rbAD;
	private RadioButton rbWareki;
	private RadioButton rbYmd;
	private RadioButton rbMd;
	private CheckBox cbYobi;
	private CheckBox cbDate;
	private CheckBox cbTime;
	private TextView tvDate;
	private TextView tvTime;
	private TextView tvDateTime;
	private TextView tvYobi;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.datetimepick);
		
		//広告表示
		AdUtility.setAdView(this, R.id.llAdView);
		
		sDate = "";
		sTime = "";
		lYobi = getResources().getStringArray(R.array.lYobi);
		Calendar calendar = Calendar.getInstance();
		iYear = calendar.get(Calendar.YEAR);
		iMonth = calendar.get(Calendar.MONTH)+1;
		iDay = calendar.get(Calendar.DAY_OF_MONTH);
		iHour = calendar.get(Calendar.HOUR_OF_DAY);
		iMin = calendar.get(Calendar.MINUTE);
		iDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		//日付の方
		dp = (DatePicker)findViewById(R.id.dpTime);
		dp.init(iYear, iMonth-1, iDay, DateSetListener);
		//時間の方
		tp = (TimePicker)findViewById(R.id.tpTime);
		// HOUR_OF_DAY is 0 to 23, and onTimeChanged stores the same 24-hour value.
		tp.setCurrentHour(iHour); 
		tp.setCurrentMinute(iMin); 
		tp.setOnTimeChangedListener(TimeSetListener);
		//ラジオボタンとかチェックボックスとか
		LinearLayout llDate = (LinearLayout)findViewById(R.id.llDate);
		llDate.setGravity(Gravity.CENTER_VERTICAL);
		//ラジオボタン一行↓
		RadioGroup rg = new RadioGroup(this);
		rg.setOrientation(RadioGroup.HORIZONTAL);
        LinearLayout.LayoutParams lpG = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpG.setMargins(0, 0, 30, 0);
        rg.setLayoutParams(lpG);
		rbAD = new RadioButton(this);
		rbAD.setText(getString(R.string.seireki));
		// rbAD and rbYmd start checked, so the first preview uses a Western year and the full
		// year-month-day form.
		rbAD.setChecked(true);
		rbAD.setId(0);
		rbAD.setTextSize(12);
		rbAD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDateString();
			}
		});
		rbWareki = new RadioButton(this);
		rbWareki.setText(getString(R.string.wareki));
		rbWareki.setId(1);
		rbWareki.setTextSize(12);
		rbWareki.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDateString();
			}
		});
		rg.addView(rbAD);
		rg.addView(rbWareki);
		
		//ラジオボタン二行↓
		RadioGroup rg2 = new RadioGroup(this);
		rg2.setOrientation(RadioGroup.HORIZONTAL);
		rbYmd = new RadioButton(this);
		rbYmd.setText(getString(R.string.sYmd));
		rbYmd.setId(0);
		rbYmd.setChecked(true);
		rbYmd.setTextSize(12);
		rbYmd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDateString();
			}
		});
		rbMd = new RadioButton(this);
		rbMd.setId(1);
		rbMd.setText(getString(R.string.sMd));
		rbMd.setTextSize(12);
		rbMd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDateString();
			}
		});
		rg2.addView(rbYmd);
		rg2.addView(rbMd);
		
		llDate.addView(rg);
		llDate.addView(rg2);
		
		//時間設定の画面
		LinearLayout llTime = (LinearLayout)findViewById(R.id.llTime);
		llTime.setGravity(Gravity.CENTER_VERTICAL);
		
		tvYobi = new TextView(this);
		tvYobi.setText(getString(R.string.yobi_ari)+"  ");
		tvYobi.setTextSize(12);
		cbYobi = new CheckBox(this);
		// Checked before the listener is attached, so no callback runs during setup.
		cbYobi.setChecked(true);
		cbYobi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if( isChecked )
					tvYobi.setText(getString(R.string.yobi_ari));
				else
					tvYobi.setText(getString(R.string.yobi_nasi));
				setDateString();
			}
		});
		llTime.addView(cbYobi);
		llTime.addView(tvYobi);

		tvDate = new TextView(this);
		tvDate.setText(getString(R.string.sYmd)+"  ");
		tvDate.setTextSize(12);
		cbDate = new CheckBox(this);
		cbDate.setChecked(true);
		cbDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The date and time boxes only change which parts are combined, so setTvTime is
				// enough and the strings are not rebuilt.
				setTvTime();
			}
		});
		llTime.addView(cbDate);
		llTime.addView(tvDate);
		
		tvTime = new TextView(this);
		tvTime.setText(getString(R.string.sHm));
		tvTime.setTextSize(12);
		cbTime = new CheckBox(this);
		cbTime.setChecked(true);
		cbTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setTvTime();
			}
		});
		llTime.addView(cbTime);
		llTime.addView(tvTime);
		
		// The listener passed here saves the current output to history and returns it; a database
		// error is printed and the result is still returned.
		CommonUtility.setInputCancelButton(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
		        {
					SQLiteDatabase db = openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);						
					HistoryData hd = new HistoryData(getOutput(), HistoryData.HISTORY);
					HistoryDataUtility.saveHistory(db, hd);
					db.close();
		        } catch(Exception e) {
		            e.printStackTrace();
		        }
				//渡して終わり!
				Intent resultData = new Intent();
				resultData.putExtra("replace_key", getOutput());
				setResult(Activity.RESULT_OK, resultData);
				
				finish();
			};
		});
		
		tvDateTime = (TextView)findViewById(R.id.tvTime);
		tvDateTime.setGravity(Gravity.CENTER);
		tvDateTime.setTextSize(18);
		
		// Runs only after tvDateTime and all check boxes exist, because setDateString and
		// setTvTime read them.
		setDateString();
		setTimeString();
		
		// Table creation runs on a separate thread, so onCreate returns without waiting on the
		// database.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try
		        {
					SQLiteDatabase db = openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
					//テーブル作成
					HistoryDataUtility.createTable(db);
					db.close();
				}
				catch(Exception e)
				{
		            e.printStackTrace();
		        }
			}
		}).start();
    }

    private String getOutput() {
    	// Unlike the preview, no space separates date and time: with sDate "X" and sTime "Y" the
    	// preview shows "X Y" and this returns "XY"; with both boxes unchecked it returns "".
    	String res = "";
    	if( cbDate.isChecked() )
    		res = sDate;
    	if( cbTime.isChecked() )
    		res += sTime;
    	return res;
	}

	private void setDateString()
    {
		sDate = "";
		// The era year is used only in year-month-day mode and from 1868 on. For example,
		// 1912-07-29 in Japanese mode gives the first era name and year 1912 - 1867 = 45; earlier
		// years and month-day mode use plain numbers.
		if( rbYmd.isChecked() )
		{
			//西暦(グレゴリオ暦)：1868年より前は西暦に
			if( rbWareki.isChecked() && iYear >= 1868 )
				sDate = getWarekiString()+String.valueOf(getWarekiYear())
					+getString(R.string.year)+String.valueOf(iMonth)+getString(R.string.month)
					+String.valueOf(iDay)+getString(R.string.day);
			else
				sDate = String.valueOf(iYear)+getString(R.string.year)+String.valueOf(iMonth)+getString(R.string.month)
					+String.valueOf(iDay)+getString(R.string.day);
		}
		else
			sDate = String.valueOf(iMonth)+getString(R.string.month)
					+String.valueOf(iDay)+getString(R.string.day);
		//曜日
		if( cbYobi.isChecked() )
		{
			sDate += "(";
			// An iDayOfWeek outside SUNDAY to SATURDAY matches no case and leaves empty
			// parentheses.
			switch( iDayOfWeek )
			{
			case Calendar.SUNDAY :
				sDate += lYobi[0];
				break;
			case Calendar.MONDAY :
				sDate += lYobi[1];
				break;
			case Calendar.TUESDAY :
				sDate += lYobi[2];
				break;
			case Calendar.WEDNESDAY :
				sDate += lYobi[3];
				break;
			case Calendar.THURSDAY :
				sDate += lYobi[4];
				break;
			case Calendar.FRIDAY :
				sDate += lYobi[5];
				break;
			case Calendar.SATURDAY :
				sDate += lYobi[6];
				break;
			}	
			sDate += ")";
		}
		setTvTime();
    }
    
    private void setTimeString()
    {
		// Minutes are not zero-padded, so 9:05 produces "9", the hour unit, "5", and the minute
		// unit.
		sTime = String.valueOf(iHour)+getString(R.string.hour)+String.valueOf(iMin)+getString(R.string.minute);
		setTvTime();
    }
    
    private void setTvTime()
    {
    	// The space is added only when both parts are shown; with neither box checked the preview
    	// becomes empty.
    	String res = "";
    	if( cbDate.isChecked() )
    	{
    		res = sDate;
    		if( cbTime.isChecked() )
    			res += " " ;
    	}
    	if( cbTime.isChecked() )
    		res += sTime;
    	
    	tvDateTime.setText(res);    	
    }
    
    //和暦に変換
    private String getWarekiString() {
    	// Each branch tests the first day of the next era: 1912-07-30, 1926-12-25, 1989-01-08 and
    	// 2019-05-01. For example, 2019-04-30 falls in the fourth branch and 2019-05-01 in the
    	// last.
    	String w ;
    	//明治
    	if( iYear < 1912 || (iYear == 1912 && iMonth < 7) || (iYear == 1912 && iMonth == 7 && iDay < 30) )
    		w = getString(R.string.meizi) ;
    	//大正	
    	else if( iYear < 1926 || (iYear == 1926 && iMonth < 12) || (iYear == 1926 && iMonth == 12 && iDay < 25) )
	    		w = getString(R.string.taisyo) ;
	    	//昭和	
    	else if( iYear < 1989 || (iYear == 1989 && iMonth == 1 && iDay < 8) )
		    	w = getString(R.string.syowa) ;
	    	//平成
    	else if( iYear < 2019 || (iYear == 2019 && iMonth < 5) )
	    	w = getString(R.string.heisei) ;
    	else
	    	w = getString(R.string.reiwa) ;
    	
		return w ;
	}

	/**
	 * Uses the same boundaries as getWarekiString, so both must change together. For example,
	 * 1989-01-08 gives 1989 - 1988 = 1, 1926-12-25 gives 1926 - 1925 = 1, and 2019-05-01 gives
	 * 2019 - 2018 = 1.
	 */
	private int getWarekiYear() {
    	// Each offset is the year before that era's first year; for example, 2019-04-30 stays in
    	// the fourth branch and gives 2019 - 1988 = 31.
    	int y;
    	//明治
    	if( iYear < 1912 || (iYear == 1912 && iMonth < 7) || (iYear == 1912 && iMonth == 7 && iDay < 30) )
    		y = iYear - 1867 ;
    	//大正	
    	else if( iYear < 1926 || (iYear == 1926 && iMonth < 12) || (iYear == 1926 && iMonth == 12 && iDay < 25) )
    		y = iYear - 1911 ;
    	//昭和	
    	else if( iYear < 1989 || (iYear == 1989 && iMonth == 1 && iDay < 8) )
	    	y = iYear - 1925 ;
	    	//平成
    	else if( iYear < 2019 || (iYear == 2019 && iMonth < 5) )
	    	y = iYear - 1988 ;
    	else
	    	y = iYear - 2018 ;	
		return y;
	}
}
