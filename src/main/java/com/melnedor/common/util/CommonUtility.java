/*
 * Stateless static helpers for string checks, locale tests, HTTP downloads into byte arrays,
 * contact group id lookup, button wiring, toasts and kana width conversion. Only a few methods
 * call others: both downloads end in readAll, getLocalPhoneticName delegates to getLocalJapanese,
 * and both group lookups share getGroupId. The check methods return false for null, except
 * checkSpace, which treats null as blank. Hiragana converts to full-width katakana, and
 * ZenkakuKatakanaToHankakuKatakana takes full-width katakana on to half-width.
 */
package com.melnedor.common.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melnedor.common.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * 共通で使う文字列チェック、ロケール判定、通信、連絡先グループ取得などのメソッド
 */
public class CommonUtility {

	/**
	 * Returned by getMyContactsId and getStarredId when the address book has no such group.
	 * Real group row ids start at 1, and 0 is none of the -1/-2/-3 codes the screens use.
	 */
	private static final Long NO_GROUP_ID = 0L;

	/**
	 * 空白チェック
	 * null、空文字、半角・全角スペースだけの文字列ならtrue
	 */
	public static boolean checkSpace(String str) {
		if (str == null) {
			return true;
		}
		return str.replace("　", " ").trim().length() == 0;
	}

	/**
	 * nullなら空文字を返す
	 */
	public static String getNullString(String str) {
		if (str == null) {
			return "";
		}
		return str;
	}

	/**
	 * 数字チェック
	 * 半角数字だけの文字列ならtrue（nullと空文字はfalse）
	 */
	public static boolean checkNumber(String str) {
		if (str == null) {
			return false;
		}
		// matches needs the whole string to fit and + needs at least one digit, so "" and "12a"
		// give false; full-width digits are outside the range.
		return str.matches("[0-9]+");
	}

	/**
	 * 英字チェック
	 * 半角英字だけの文字列ならtrue
	 */
	public static boolean checkAtoZ(String str) {
		if (str == null) {
			return false;
		}
		return str.matches("[a-zA-Z]+");
	}

	/**
	 * 電話番号チェック
	 * 数字と + * # - だけの文字列ならtrue
	 */
	public static boolean checkPhoneNumber(String str) {
		if (str == null) {
			return false;
		}
		// The hyphen is escaped inside the class; spaces and parentheses are not in it, so
		// "03-1234-5678" passes and "(03) 1234" fails.
		return str.matches("[0-9+*#\\-]+");
	}

	/**
	 * ディレクトリ作成
	 * 無い場合だけ親ディレクトリごと作成する
	 */
	public static void createDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			// mkdirs also creates missing parents, e.g. a/b/c when only a exists.
			dir.mkdirs();
		}
	}

	/**
	 * URLよりデータ取得（gzip圧縮を受け付ける）
	 * サーバがgzipで返した場合は展開してから返す
	 */
	public static byte[] getByteArrayFromURL(String strUrl) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(strUrl).openConnection();
		try {
			con.setRequestProperty("Accept-Encoding", "gzip");
			InputStream is = con.getInputStream();
			// Decompressed here because the header above turns off the automatic handling.
			if ("gzip".equalsIgnoreCase(con.getContentEncoding())) {
				is = new GZIPInputStream(is);
			}
			// Closing the gzip wrapper in readAll also closes the connection stream beneath it.
			return readAll(is);
		} finally {
			// Runs even when reading throws; the exception still reaches the caller.
			con.disconnect();
		}
	}

	/**
	 * URLよりデータ取得（圧縮なし）
	 */
	public static byte[] getByteArrayFromURLNotZip(String strUrl) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(strUrl).openConnection();
		try {
			return readAll(con.getInputStream());
		} finally {
			con.disconnect();
		}
	}

	/**
	 * ストリームを最後まで読み込んで閉じる
	 */
	private static byte[] readAll(InputStream is) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			// A read returns -1 only at the end of the stream, so each chunk of up to 4096 bytes
			// is copied until then.
			byte[] buf = new byte[4096];
			int len;
			while ((len = is.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
		} finally {
			is.close();
		}
		return bos.toByteArray();
	}

	/**
	 * EditTextの入力文字列を取得
	 */
	public static String getEvText(EditText et) {
		return et.getText().toString();
	}

	/**
	 * パスからファイル名（最後の"/"より後ろ）を取得
	 */
	public static String getFileName(String path) {
		// With no "/", lastIndexOf gives -1 and the whole string comes back; "a/b.txt" gives
		// "b.txt" and "a/" gives "".
		return path.substring(path.lastIndexOf("/") + 1);
	}

	/**
	 * 日本語ロケールならtrue
	 */
	public static boolean getLocalJapanese(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		// Only the language code is compared, so ja_JP and plain ja both count.
		return Locale.JAPANESE.getLanguage().equals(locale.getLanguage());
	}

	/**
	 * 姓を先に表示するロケール（日本語・中国語・韓国語）ならtrue
	 */
	public static boolean getLocalFamilyNameFirst(Context context) {
		String lang = context.getResources().getConfiguration().locale.getLanguage();
		// Any region of ja, zh or ko matches, e.g. zh_TW.
		return Locale.JAPANESE.getLanguage().equals(lang)
				|| Locale.CHINESE.getLanguage().equals(lang)
				|| Locale.KOREAN.getLanguage().equals(lang);
	}

	/**
	 * よみがな（フリガナ）を表示・並び替えに使うロケールならtrue
	 * よみがなを使うのは日本語ロケールだけ
	 */
	public static boolean getLocalPhoneticName(Context context) {
		return getLocalJapanese(context);
	}

	/**
	 * 「My Contacts」システムグループ（SYSTEM_ID 'Contacts'）のIDを取得
	 * 無い場合は実在しないID（0）を返す
	 */
	public static Long getMyContactsId(Context context) {
		return getGroupId(context, ContactsContract.Groups.SYSTEM_ID + " = 'Contacts'");
	}

	/**
	 * お気に入り「Starred in Android」グループのIDを取得
	 * 無い場合は実在しないID（0）を返す
	 */
	public static Long getStarredId(Context context) {
		return getGroupId(context, ContactsContract.Groups.TITLE + " = 'Starred in Android'");
	}

	/**
	 * 条件に合う最初のグループのIDを取得
	 */
	private static Long getGroupId(Context context, String where) {
		// Starting at NO_GROUP_ID makes a null cursor or no matching row return 0.
		Long id = NO_GROUP_ID;
		Cursor c = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
				new String[] { ContactsContract.Groups._ID }, where, null, null);
		if (c != null) {
			// Only the first row is read; with no sort order given, which group comes first when
			// several match is up to the provider.
			if (c.moveToFirst()) {
				id = c.getLong(c.getColumnIndex(ContactsContract.Groups._ID));
			}
			c.close();
		}
		return id;
	}

	/**
	 * 入力ボタン（btnInput）とキャンセルボタン（btnCancel）の設定
	 * 入力はinputListener、キャンセルは画面を閉じる
	 */
	public static void setInputCancelButton(final Activity activity, View.OnClickListener inputListener) {
		activity.findViewById(R.id.btnInput).setOnClickListener(inputListener);
		// finish runs without setResult, so the caller gets the default cancelled result.
		activity.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * メッセージ表示
	 * 直後にfinishされる画面やアプリケーションContextからも呼ばれるのでToastで表示する
	 */
	public static void showDialog(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 全角ひらがなを全角カタカナに変換
	 * ひらがな以外の文字はそのまま
	 */
	public static String zenkakuHiraganaToZenkakuKatakana(String str) {
		// Chars are changed in place, one for one, so the length stays the same; e.g. 'か' U+304B +
		// 0x60 = U+30AB 'カ'. str must not be null.
		StringBuilder sb = new StringBuilder(str);
		for (int i = 0; i < sb.length(); i++) {
			char c = sb.charAt(i);
			// ぁ(U+3041)〜ゖ(U+3096) are 0x60 below ァ〜ヶ
			if (c >= 'ぁ' && c <= 'ゖ') {
				sb.setCharAt(i, (char) (c + 0x60));
			}
		}
		return sb.toString();
	}

	/**
	 * 全角カタカナを半角カタカナに変換する
	 */
	public static class ZenkakuKatakanaToHankakuKatakana {

		/**
		 * ァ(U+30A1)からー(U+30FC)までの対応表
		 * 濁音・半濁音は2文字（例：ガ→ｶﾞ）、半角の無い小書き等は近い文字にする
		 */
		private static final String[] HANKAKU = {
			"ｧ", "ｱ", "ｨ", "ｲ", "ｩ", "ｳ", "ｪ", "ｴ", "ｫ", "ｵ",
			"ｶ", "ｶﾞ", "ｷ", "ｷﾞ", "ｸ", "ｸﾞ", "ｹ", "ｹﾞ", "ｺ", "ｺﾞ",
			"ｻ", "ｻﾞ", "ｼ", "ｼﾞ", "ｽ", "ｽﾞ", "ｾ", "ｾﾞ", "ｿ", "ｿﾞ",
			"ﾀ", "ﾀﾞ", "ﾁ", "ﾁﾞ", "ｯ", "ﾂ", "ﾂﾞ", "ﾃ", "ﾃﾞ", "ﾄ", "ﾄﾞ",
			"ﾅ", "ﾆ", "ﾇ", "ﾈ", "ﾉ",
			"ﾊ", "ﾊﾞ", "ﾊﾟ", "ﾋ", "ﾋﾞ", "ﾋﾟ", "ﾌ", "ﾌﾞ", "ﾌﾟ",
			"ﾍ", "ﾍﾞ", "ﾍﾟ", "ﾎ", "ﾎﾞ", "ﾎﾟ",
			"ﾏ", "ﾐ", "ﾑ", "ﾒ", "ﾓ",
			"ｬ", "ﾔ", "ｭ", "ﾕ", "ｮ", "ﾖ",
			"ﾗ", "ﾘ", "ﾙ", "ﾚ", "ﾛ",
			"ﾜ", "ﾜ", "ｲ", "ｴ", "ｦ", "ﾝ", "ｳﾞ", "ｶ", "ｹ",
			"ﾜﾞ", "ｲﾞ", "ｴﾞ", "ｦﾞ", "･", "ｰ"
		};

		/**
		 * 全角カタカナを半角カタカナに変換
		 * カタカナ以外の文字はそのまま
		 */
		public static String zenkakuKatakanaToHankakuKatakana(String str) {
			// A new builder is needed because voiced kana become two chars: 'ガ' U+30AC minus 'ァ'
			// U+30A1 is index 11, "ｶﾞ".
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				// The range ends at 'ー' U+30FC, the last table entry, so every index stays inside
				// HANKAKU; '・' and 'ヴ' fall within it too.
				if (c >= 'ァ' && c <= 'ー') {
					sb.append(HANKAKU[c - 'ァ']);
				} else {
					sb.append(c);
				}
			}
			return sb.toString();
		}
	}
}
