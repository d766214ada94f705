/*
 * App helpers built on CommonUtility; because the class extends it, the inherited static helpers
 * can also be called through Utility. The class wires the title bar's settings button, scales
 * bitmaps, and formats a picked mail address according to SettingEnabled.getMailName.
 */
package com.melnedor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

import com.melnedor.common.util.CommonUtility;
import com.melnedor.mushroom.R;
import com.melnedor.mushroom.SettingEnabled;

/**
 * マッシュルーム用のユーティリティ
 * 共通のメソッドはCommonUtilityから引き継ぐ
 */
public class Utility extends CommonUtility {

	/**
	 * タイトルバー（actionbar）の設定
	 * タイトルを表示し、設定ボタンで設定画面を開く
	 */
	public static void setActionBarClickListener(final Activity activity, String title) {
		((TextView) activity.findViewById(R.id.tvAbTitle)).setText(title);
		// Each tap starts a new SettingEnabled screen over the given activity.
		activity.findViewById(R.id.btnSetting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, SettingEnabled.class));
			}
		});
	}

	/**
	 * Bitmapを指定の幅・高さ（px）に拡大縮小する
	 */
	public static Bitmap Resize(Bitmap bitmap, float newWidth, float newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Separate factor per axis, e.g. 100×50 to 200×100 gives 2.0 and 2.0; differing factors
		// stretch the image, and the true flag filters while scaling.
		matrix.postScale(newWidth / width, newHeight / height);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	/**
	 * メールピッカーで返すメールの文字列
	 * 名前付きの設定なら「名前 <アドレス>」、それ以外はアドレスだけ
	 */
	public static String getEMailString(String mailAddress, String name, Context context) {
		if (SettingEnabled.getMailName(context)) {
			return name + " <" + mailAddress + ">";
		}
		return mailAddress;
	}
}
