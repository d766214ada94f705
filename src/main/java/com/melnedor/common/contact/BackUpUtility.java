/*
 * Exports phone contacts to a Shift-JIS CSV file with a fixed 119-column layout and imports such a
 * file back into a chosen account. getHeaderStr writes the column names and getBackupStr writes
 * one row per contact in the same column order. executeBackUp joins them and writes a file whose
 * name carries a time stamp and a count, and getBackupFileList reads those names back to list
 * backups. executeImport splits each row at the same column positions, creates missing groups and
 * inserts each contact that has any data. The COUNT constants set the block widths for writing and
 * reading alike, so the header, the rows and the import offsets must change together.
 */
package com.melnedor.common.contact;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.text.format.DateFormat;

import com.melnedor.common.data.Account;
import com.melnedor.common.data.BackupData;
import com.melnedor.common.data.Contact;
import com.melnedor.common.data.Group;
import com.melnedor.common.util.CommonUtility;
import com.melnedor.common.util.Const;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BackUpUtility {

	/**
	 * The 27 fixed columns, numbered 0 to 26. getBackupStr writes them in this order and
	 * executeImport reads them by number: for example Nickname is 11, Birthday 14, Notes 25 and
	 * Group Membership 26.
	 */
	public static final String HEADER = "Name,Given Name,Additional Name,Family Name,"
			+ "Yomi Name,Given Name Yomi,Additional Name Yomi,Family Name Yomi,Name Prefix,Name Suffix,"
			+ "Initials,Nickname,Short Name,Maiden Name,Birthday,Gender,Location,Billing Information,"
			+ "Directory Server,Mileage,Occupation,Hobby,Sensitivity,Priority,Subject,Notes,Group Membership,";

	/**
	 * How many entries of each repeated kind get columns. Entries beyond the count are not
	 * exported, and fewer entries are padded with empty columns. Each count sets the width of its
	 * block in the header, in each row and in the import loops.
	 */
	public static final int COUNT_EMAIL = 5;
	public static final int COUNT_CHAT = 3;
	public static final int COUNT_PHONE = 5;
	public static final int COUNT_ORGANIZATION = 3;
	public static final int COUNT_WEBSITE = 3;
	public static final int COUNT_EVENT = 3;
	public static final int COUNT_ADDRESS = 3;

	/**
	 * Used both as the file name prefix and as the text getBackupFileList looks for in file names.
	 */
	public static final String CONTACT_FILENAME = "backup";
	/**
	 * Joins a contact's group names into one column, and import splits on it, so a group name that
	 * contains it comes back as two groups.
	 */
	public static final String GROUP_DIVIDER = " ::: ";

	/**
	 * Row terminator. getBackupStr strips it from inside the values so that each contact stays on
	 * one line for readLine.
	 */
	public static final String N_CODE = "\r\n";

	/**
	 * A value holding a comma or a double quote is written inside double quotes with its own
	 * quotes doubled, as CSV has it, so that executeImport reads it back as one column.
	 */
	protected static String quote(String value) {
		// Example: a"b,c becomes "a""b,c", while plain values and null come back unchanged.
		if (value == null || (value.indexOf(',') == -1 && value.indexOf('"') == -1)) {
			return value;
		}
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Follows a comma that stands outside quotes: an even number of quotes comes after it.
	 */
	private static final String OUTSIDE_QUOTES = "(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)";

	/**
	 * Builds the header line: the 27 fixed names, then numbered names for each repeated block,
	 * such as "E-mail 1 - Type,E-mail 1 - Value". The total is 27 + 10 + 9 + 10 + 27 + 24 + 6 + 6
	 * = 119 columns.
	 */
	protected static String getHeaderStr() {

		StringBuffer sb = new StringBuffer();

		sb.append(HEADER);

		for (int i = 0; i < COUNT_EMAIL; i++) {
			sb.append("E-mail ").append(i + 1).append(" - Type,")
					.append("E-mail ").append(i + 1).append(" - Value,");
		}

		for (int i = 0; i < COUNT_CHAT; i++) {
			sb.append("IM ").append(i + 1).append(" - Type,").append("IM ")
					.append(i + 1).append(" - Service,").append("IM ")
					.append(i + 1).append(" - Value,");
		}

		for (int i = 0; i < COUNT_PHONE; i++) {
			sb.append("Phone ").append(i + 1).append(" - Type,")
					.append("Phone ").append(i + 1).append(" - Value,");
		}

		for (int i = 0; i < COUNT_ADDRESS; i++) {
			sb.append("Address ").append(i + 1).append(" - Type,")
					.append("Address ").append(i + 1).append(" - Formatted,")
					.append("Address ").append(i + 1).append(" - Street,")
					.append("Address ").append(i + 1).append(" - City,")
					.append("Address ").append(i + 1).append(" - PO Box,")
					.append("Address ").append(i + 1).append(" - Region,")
					.append("Address ").append(i + 1).append(" - Postal Code,")
					.append("Address ").append(i + 1).append(" - Country,")
					.append("Address ").append(i + 1)
					.append(" - Extended Address,");
		}

		for (int i = 0; i < COUNT_ORGANIZATION; i++) {
			sb.append("Organization ").append(i + 1).append(" - Type,")
					.append("Organization ").append(i + 1).append(" - Name,")
					.append("Organization ").append(i + 1)
					.append(" - Yomi Name,").append("Organization ")
					.append(i + 1).append(" - Title,").append("Organization ")
					.append(i + 1).append(" - Department,")
					.append("Organization ").append(i + 1)
					.append(" - Symbol,").append("Organization ")
					.append(i + 1).append(" - Location,").append("Organization ")
					.append(i + 1).append(" - Job Description,");
		}

		for (int i = 0; i < COUNT_WEBSITE; i++) {
			sb.append("Website ").append(i + 1).append(" - Type,")
					.append("Website ").append(i + 1).append(" - Value,");
		}

		for (int i = 0; i < COUNT_EVENT; i++) {
			sb.append("Event ").append(i + 1).append(" - Type,")
					.append("Event ").append(i + 1).append(" - Value");
			// Only the last event name goes without a trailing comma, so the header ends with a
			// name, whereas each data row ends with a comma.
			if (i != COUNT_EVENT - 1) {
				sb.append(",");
			}
		}

		sb.append(N_CODE);

		return sb.toString();
	}

	/**
	 * Builds one row with a comma after each of the 119 values. A blank or absent value leaves
	 * only its comma, which keeps positions aligned with the header. As a side effect, the
	 * contact's first birthday event is removed from its event list.
	 */
	public static String getBackupStr(Contact contact) {

		StringBuffer sb = new StringBuffer();

		try {

			// Non-blank values are quoted when needed, and blank ones leave an empty column.
			if (!CommonUtility.checkSpace(contact.getFullName())) {
				sb.append(quote(contact.getFullName())).append(",");
			} else {
				sb.append(",");
			}

			if (!CommonUtility.checkSpace(contact.getName())) {
				sb.append(quote(contact.getName())).append(",");
			} else {
				sb.append(",");
			}

			if (!CommonUtility.checkSpace(contact.getMiddleName())) {
				sb.append(quote(contact.getMiddleName())).append(",");
			} else {
				sb.append(",");
			}

			if (!CommonUtility.checkSpace(contact.getFamilyName())) {
				sb.append(quote(contact.getFamilyName())).append(",");
			} else {
				sb.append(",");
			}

			if (!CommonUtility.checkSpace(contact.getPhoneticFullName())) {
				sb.append(quote(contact.getPhoneticFullName())).append(",");
			} else {
				sb.append(",");
			}

			if (!CommonUtility.checkSpace(contact.getPhoneticName())) {
				sb.append(quote(contact.getPhoneticName())).append(",");
			} else {
				sb.append(",");
			}

			// Column 6, Additional Name Yomi, is always empty.
			sb.append(",");

			if (!CommonUtility.checkSpace(contact.getPhoneticFamilyName())) {
				sb.append(quote(contact.getPhoneticFamilyName())).append(",");
			} else {
				sb.append(",");
			}

			if (!CommonUtility.checkSpace(contact.getPrefix())) {
				sb.append(quote(contact.getPrefix())).append(",");
			} else {
				sb.append(",");
			}

			if (!CommonUtility.checkSpace(contact.getSuffix())) {
				sb.append(quote(contact.getSuffix())).append(",");
			} else {
				sb.append(",");
			}

			// Column 10, Initials, is always empty.
			sb.append(",");

			boolean flag = false;

			// Only the first non-blank nickname fills column 11. Any further nicknames are not
			// exported.
			if (contact.getLNickname() != null) {

				for (int i = 0; i < contact.getLNickname().size(); i++) {
					if (!CommonUtility.checkSpace(contact.getLNickname().get(i)
							.getName())) {
						sb.append(quote(contact.getLNickname().get(i).getName()))
								.append(",");
						flag = true;
						break;
					}
				}

				if (!flag) {
					sb.append(",");
				}

			} else {
				sb.append(",");
			}

			// Columns 12 and 13, Short Name and Maiden Name, stay empty.
			sb.append(",");

			sb.append(",");

			flag = false;

			// The first birthday goes to column 14 and is removed from the list, so the event
			// block below does not write it a second time. The loop breaks right after the
			// removal, so no index shift matters.
			if (contact.getLEvent() != null) {

				for (int i = 0; i < contact.getLEvent().size(); i++) {
					if (contact.getLEvent().get(i).getType() == Event.TYPE_BIRTHDAY) {
						sb.append(quote(contact.getLEvent().get(i).getStartDate()))
								.append(",");

						flag = true;
						contact.getLEvent().remove(i);

						break;
					}
				}

				if (!flag) {
					sb.append(",");
				}

			} else {
				sb.append(",");
			}

			// Ten empty columns, 15 to 24, covering Gender through Subject.
			sb.append(",");
			sb.append(",");
			sb.append(",");
			sb.append(",");
			sb.append(",");
			sb.append(",");
			sb.append(",");
			sb.append(",");
			sb.append(",");
			sb.append(",");

			if (!CommonUtility.checkSpace(contact.getNotes())) {
				sb.append(quote(contact.getNotes())).append(",");
			} else {
				sb.append(",");
			}

			// For example, groups A and B give "A ::: B". An empty list also gives an empty
			// column.
			if (contact.getLGroup() != null) {
				StringBuffer sbGroup = new StringBuffer();

				for (int i = 0; i < contact.getLGroup().size(); i++) {
					sbGroup.append(contact.getLGroup().get(i).getName());

					if (i != (contact.getLGroup().size() - 1)) {
						sbGroup.append(GROUP_DIVIDER);
					}
				}
				sb.append(quote(sbGroup.toString()));
				sb.append(",");
			} else {
				sb.append(",");
			}

			// Entry i fills its pair only when the list has more than i items, and otherwise two
			// empty columns are written. For a contact with two e-mails, pairs 3 to 5 are empty.
			for (int i = 0; i < COUNT_EMAIL; i++) {
				if (contact.getLEmailAddress() != null
						&& contact.getLEmailAddress().size() > i) {

					sb.append(quote(contact.getLEmailAddress().get(i).getSType()))
							.append(",");
					sb.append(quote(contact.getLEmailAddress().get(i).getEmailAddress()))
							.append(",");

				} else {
					sb.append(",");
					sb.append(",");
				}
			}

			for (int i = 0; i < COUNT_CHAT; i++) {
				if (contact.getLChatAddress() != null
						&& contact.getLChatAddress().size() > i) {

					// The type string fills both the Type and the Service column, and import reads
					// back only Type and the value.
					sb.append(quote(contact.getLChatAddress().get(i).getSType()))
							.append(",");
					sb.append(quote(contact.getLChatAddress().get(i).getSType()))
							.append(",");
					sb.append(quote(contact.getLChatAddress().get(i).getChatAddress()))
							.append(",");

				} else {
					sb.append(",");
					sb.append(",");
					sb.append(",");
				}
			}

			for (int i = 0; i < COUNT_PHONE; i++) {
				if (contact.getLPhoneNumber() != null
						&& contact.getLPhoneNumber().size() > i) {

					sb.append(quote(contact.getLPhoneNumber().get(i).getSType()))
							.append(",");
					sb.append(quote(contact.getLPhoneNumber().get(i).getNumber()))
							.append(",");

				} else {
					sb.append(",");
					sb.append(",");
				}
			}

			// Each address takes nine columns. Null parts give empty columns.
			for (int i = 0; i < COUNT_ADDRESS; i++) {

				if (contact.getLAddress() != null
						&& contact.getLAddress().size() > i) {

					sb.append(quote(contact.getLAddress().get(i).getSType()))
							.append(",");

					if (contact.getLAddress().get(i).getAddress() != null) {
						sb.append(quote(contact.getLAddress().get(i).getAddress()))
								.append(",");
					} else {
						sb.append(",");
					}

					if (contact.getLAddress().get(i).getStreet() != null) {
						sb.append(quote(contact.getLAddress().get(i).getStreet()))
								.append(",");
					} else {
						sb.append(",");
					}

					if (contact.getLAddress().get(i).getCity() != null) {
						sb.append(quote(contact.getLAddress().get(i).getCity()))
								.append(",");
					} else {
						sb.append(",");
					}

					if (contact.getLAddress().get(i).getPobox() != null) {
						sb.append(quote(contact.getLAddress().get(i).getPobox()))
								.append(",");
					} else {
						sb.append(",");
					}

					if (contact.getLAddress().get(i).getRegion() != null) {
						sb.append(quote(contact.getLAddress().get(i).getRegion()))
								.append(",");
					} else {
						sb.append(",");
					}

					if (contact.getLAddress().get(i).getPostCode() != null) {
						sb.append(quote(contact.getLAddress().get(i).getPostCode()))
								.append(",");
					} else {
						sb.append(",");
					}

					if (contact.getLAddress().get(i).getCountry() != null) {
						sb.append(quote(contact.getLAddress().get(i).getCountry()))
								.append(",");
					} else {
						sb.append(",");
					}

					// Extended Address is always empty.
					sb.append(",");
				} else {
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
				}

			}

			// Organization: eight columns, of which only Type, Name (the company) and Title are
			// filled. Yomi Name and the last four stay empty, and a missing entry gives eight
			// empty columns.
			for (int i = 0; i < COUNT_ORGANIZATION; i++) {
				if (contact.getLOrganizations() != null
						&& contact.getLOrganizations().size() > i) {
					sb.append(quote(contact.getLOrganizations().get(i).getSType()))
							.append(",");

					if (contact.getLOrganizations().get(i).getCompany() != null) {
						sb.append(
								quote(contact.getLOrganizations().get(i).getCompany()))
								.append(",");
					} else {
						sb.append(",");
					}

					sb.append(",");

					if (contact.getLOrganizations().get(i).getTitle() != null) {
						sb.append(quote(contact.getLOrganizations().get(i).getTitle()))
								.append(",");
					} else {
						sb.append(",");
					}

					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");

				} else {
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
					sb.append(",");
				}
			}

			for (int i = 0; i < COUNT_WEBSITE; i++) {
				if (contact.getLWebsite() != null
						&& contact.getLWebsite().size() > i) {
					sb.append(quote(contact.getLWebsite().get(i).getSType()))
							.append(",");
					sb.append(quote(contact.getLWebsite().get(i).getURL()))
							.append(",");
				} else {
					sb.append(",");
					sb.append(",");
				}
			}

			// Because the birthday was removed above, this block holds up to three of the
			// remaining events.
			for (int i = 0; i < COUNT_EVENT; i++) {
				if (contact.getLEvent() != null && contact.getLEvent().size() > i) {
					sb.append(quote(contact.getLEvent().get(i).getSType()))
							.append(",");
					sb.append(quote(contact.getLEvent().get(i).getStartDate()))
							.append(",");
				} else {
					sb.append(",");
					sb.append(",");
				}
			}

		} catch (Exception ex) {
			// On an exception the row built so far is still returned with a line end, so it may be
			// short. executeImport skips rows whose field count is neither 118 nor 119.
			ex.printStackTrace();
		}

		// Removes CRLF pairs and then lone LFs, so a multi-line note stays on one line, and then
		// appends a single CRLF. A lone CR is kept.
		return sb.toString().replaceAll(N_CODE, "").replaceAll("\n", "")
				+ N_CODE;
	}

	/**
	 * Writes the header plus one row per contact into backup_<yyyyMMddkkmm>_<count>.csv and
	 * returns that path. The path is empty if lData is null or the file could not be written.
	 * Contacts whose index flag is set are skipped.
	 */
	public static String executeBackUp(Context context, List<Contact> lData,
			String savePath, ProgressDialog progress) {

		// An empty path is how the caller learns of failure.
		String filePath = "";

		try {

			if (lData != null) {

				// savePath is only passed to createDirectory, while the file itself is built below
				// under the external storage's gphonebook folder.
				CommonUtility.createDirectory(savePath);

				StringBuffer sb = new StringBuffer();

				sb.append(getHeaderStr());

				// progress must not be null. Its maximum is the full list size, and each step
				// reports the list index.
				progress.setMax(lData.size());

				for (int i = 0; i < lData.size(); i++) {
					if (!lData.get(i).isIndexFlag()) {
						// Each row is built from the contact fetched again by id through
						// ContactUtility.getContact, not from the list item itself.
						sb.append(getBackupStr(ContactUtility.getContact(
								context, lData.get(i).getId())));

						progress.setProgress(i);
					}
				}

				Date date = new Date();

				// Example: for a list of 3, the name is backup_<yyyyMMddkkmm>_3.csv, where kk is
				// the hour from 1 to 24. The count is lData.size(), and it includes entries
				// skipped for their index flag.
				filePath = Environment.getExternalStorageDirectory()
						+ "/gphonebook/" + CONTACT_FILENAME + "_";
				filePath += DateFormat.format("yyyyMMddkkmm", date.getTime())
						.toString();
				filePath += "_" + String.valueOf(lData.size()) + ".csv";

				File f = new File(filePath);

				// The stream opens in append mode, so an existing file with the same name (same
				// minute, same count) is deleted first. Otherwise the new rows would follow the
				// old ones.
				if (f.exists()) {
					f.delete();
				}

				FileOutputStream fos = null;

				try {

					fos = new FileOutputStream(f, true);
					// Must match the encoding executeImport reads with. Characters that Shift-JIS
					// cannot hold are replaced by the encoder.
					OutputStreamWriter osw = new OutputStreamWriter(fos,
							"Shift-JIS");
					BufferedWriter bw = new BufferedWriter(osw);
					bw.write(sb.toString());
					bw.flush();
					bw.close();

				} catch (Exception ex) {
					ex.printStackTrace();
					// A failed write also yields an empty path.
					filePath = "";
				} finally {
					if (fos != null) {
						fos.close();
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			filePath = "";
		}
		return filePath;

	}

	/**
	 * Lists the files in the given folder under external storage whose names contain the backup
	 * prefix, with ids 0, 1, ... in listing order. Returns null when the folder is missing or no
	 * file matches.
	 */
	public static List<BackupData> getBackupFileList(String filepath) {

		List<BackupData> lData = null;

		try {
			File root = new File(Environment.getExternalStorageDirectory(),
					filepath);

			if (root.exists()) {
				File[] files = root.listFiles();

				int idx = 0;

				for (int i = 0; i < files.length; i++) {
					if (files[i].isFile()
							&& files[i].getName().indexOf(CONTACT_FILENAME) != -1) {

						if (lData == null) {
							lData = new ArrayList<BackupData>();
						}

						String path = files[i].getPath();
						String filename = CommonUtility.getFileName(path);
						// Example: backup_<stamp>_42.csv splits into backup, <stamp> and 42, so
						// the date is <stamp> and the count is 42 when it is numeric. A name
						// without underscores gets neither.
						String[] temp = filename.replaceAll(".csv", "").split(
								"_");

						BackupData bd = new BackupData();
						bd.setPath(path);
						bd.setFilename(filename);
						bd.setId(idx);
						bd.setKind(Const.BACKUP_KIND_CONTACT);

						if (temp != null && temp.length > 1) {
							bd.setDate(temp[1]);

							if (temp.length > 2
									&& CommonUtility.checkNumber(temp[2])) {
								bd.setCount(Integer.valueOf(temp[2]));
							}
						}

						lData.add(bd);

						idx++;
					}
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return lData;
	}

	/**
	 * Reads a file written by executeBackUp and inserts each data row as a contact of the given
	 * account, creating groups on demand. Errors are printed, and the import stops at the failing
	 * row.
	 */
	public static void executeImport(Context context, String filepath,
			Account account, ProgressDialog progress) {
		FileInputStream fis = null;
		try {

			fis = new FileInputStream(filepath);
			InputStreamReader isr = new InputStreamReader(fis, "Shift-JIS");
			BufferedReader br = new BufferedReader(isr);

			String line = null;
			String[] data = null;

			int idx = 0;

			try {
				// The progress maximum comes from the last "_" piece of the path, so
				// ".../backup_<stamp>_42.csv" gives 42. If this fails, the maximum stays as it
				// was.
				String[] temp = filepath.split("_");

				if (temp != null && temp.length > 0) {

					String strcnt = temp[temp.length - 1].replaceAll(".csv", "");

					if (CommonUtility.checkNumber(strcnt)) {
						progress.setMax(Integer.valueOf(strcnt));
					}

				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// The account's existing groups are loaded once. New groups are added to this list as
			// they are created, so later rows reuse them instead of inserting duplicates.
			Long myId = CommonUtility.getMyContactsId(context);
			Long starredId = CommonUtility.getStarredId(context);

			List<Group> lGroup = GroupUtility.getOSGroups(context, null, myId,
					starredId, false);

			// idx counts every line, including the header and rejected rows, so the progress value
			// is the line number.
			while ((line = br.readLine()) != null) {

				// The first line is the header
				if (idx > 0) {

					// Empty fields become a single space so that split keeps their positions.
					// checkSpace then treats them as blank. A comma inside a quoted value splits
					// nothing, and the quotes are taken off again.
					line = line.replaceAll(",," + OUTSIDE_QUOTES, ", ,");
					// Example: x,"a,b",y splits into x, "a,b" and y. The inner comma has one quote
					// after it, while the others have two or zero, and the quoted piece then
					// becomes a,b.
					data = line.split("," + OUTSIDE_QUOTES);
					for (int i = 0; i < data.length; i++) {
						if (data[i].startsWith("\"")) {
							data[i] = data[i].substring(1, data[i].length() - 1).replace("\"\"", "\"");
						}
					}

					// 119 is the full row width, and 118 is also accepted. Other rows are skipped
					// silently but still counted.
					if (data != null && (data.length == 119 || data.length == 118)) {

						// flagReg is set when any field carries data. A row that is blank
						// throughout is not inserted.
						boolean flagReg = false;

						Contact contact = new Contact();
						contact.setAccountName(account.getAccountName());
						contact.setAccountType(account.getAccountType());

						// Only the name parts in columns 1 to 3, 5 and 7 to 9 are read. Columns 0
						// and 4, the full and phonetic full names, are not read back.
						if (!CommonUtility.checkSpace(data[1])) {
							contact.setName(data[1]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[2])) {
							contact.setMiddleName(data[2]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[3])) {
							contact.setFamilyName(data[3]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[5])) {
							contact.setPhoneticName(data[5]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[7])) {
							contact.setPhoneticFamilyName(data[7]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[8])) {
							contact.setPrefix(data[8]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[9])) {
							contact.setSuffix(data[9]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[11])) {
							contact.setLNickname(-1L, data[11],
									Nickname.TYPE_DEFAULT, "");
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[14])) {
							contact.setLEvent(-1L, data[14], Event.TYPE_BIRTHDAY,
									"");
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[25])) {
							contact.setNotes(data[25]);
							flagReg = true;
						}

						if (!CommonUtility.checkSpace(data[26])) {
							// Each name is matched against known groups by name and by the
							// account's name and type. A name with no match gets a new group in
							// that account.
							String[] datas = data[26].split(GROUP_DIVIDER);

							for (int i = 0; i < datas.length; i++) {

								if (lGroup != null) {

									boolean flag = false;

									for (int m = 0; m < lGroup.size(); m++) {
										if (lGroup.get(m).getName().equals(datas[i])
												&& lGroup
														.get(m)
														.getAccountName()
														.equals(account.getAccountName())
												&& lGroup
														.get(m)
														.getAccountType()
														.equals(account.getAccountType())) {
											flag = true;

											contact.setLGroup(
													lGroup.get(m).getId(), -1L,
													lGroup.get(m).getName());

											break;
										}
									}

									if (!flag) {

										Group group = new Group();
										group.setAccountName(account
												.getAccountName());
										group.setAccountType(account
												.getAccountType());
										group.setName(datas[i]);

										// The new group's id is parsed from the last path segment
										// of the returned Uri.
										Uri uri = GroupUtility.insertGroup(
												context, group);
										Long id = Long.valueOf(uri
												.getLastPathSegment());

										group.setId(id);

										lGroup.add(group);

										contact.setLGroup(id, -1L, datas[i]);
									}

								} else {
									Group group = new Group();
									group.setAccountName(account
											.getAccountName());
									group.setAccountType(account
											.getAccountType());
									group.setName(datas[i]);

									Uri uri = GroupUtility.insertGroup(context,
											group);
									Long id = Long.valueOf(uri
											.getLastPathSegment());
									
									group.setId(id);
									
									// With no group list yet, a new list starts with this group,
									// and later names take the branch above.
									lGroup = new ArrayList<Group>();
									lGroup.add(group);
									
									contact.setLGroup(id, -1L, datas[i]);
								}

							}

						}

						// Repeated blocks start at column 27. index advances by the block width
						// whether or not an entry is used, reaching 37 after e-mail, 46 after
						// chat, 56 after phone, 83 after address, 107 after organization and 113
						// after website.
						int index = 27;

						for (int i = 0; i < COUNT_EMAIL; i++) {
							if (!CommonUtility.checkSpace(data[index + 1])) {

								// The type text is mapped to a type id. When the result is the
								// custom type, the text itself is kept as the label, so a
								// user-defined type survives the round trip.
								int type = ContactUtility.getTypeId(context,
										data[index], Const.TYPE_MAIL);
								String label = "";

								if (type == Email.TYPE_CUSTOM) {
									label = data[index];
								}

								contact.setLEmailAddress(-1L, data[index + 1],
										type, label);
								flagReg = true;
							}

							index += 2;
						}

						for (int i = 0; i < COUNT_CHAT; i++) {
							// The value sits at index+2 and the Service column at index+1 is
							// ignored. The type id, as a string, is passed as both type and label.
							if (!CommonUtility.checkSpace(data[index + 2])) {

								int type = ContactUtility.getTypeId(context,
										data[index], Const.TYPE_CHAT_MAIL);
								String strType = String.valueOf(type);

								contact.setLChatAddress(-1L, data[index + 2],
										strType, strType);
								flagReg = true;
							}
							index += 3;
						}

						for (int i = 0; i < COUNT_PHONE; i++) {
							if (!CommonUtility.checkSpace(data[index + 1])) {

								int type = ContactUtility.getTypeId(context,
										data[index], Const.TYPE_PHONE);
								String label = "";

								if (type == Phone.TYPE_CUSTOM) {
									label = data[index];
								}

								contact.setLPhoneNumber(-1L, data[index + 1],
										type, label);
								flagReg = true;
							}
							index += 2;
						}

						for (int i = 0; i < COUNT_ADDRESS; i++) {

							if (!CommonUtility.checkSpace(data[index + 1])) {

								int type = ContactUtility.getTypeId(context,
										data[index], Const.TYPE_ADDRESS);
								String label = "";

								if (type == StructuredPostal.TYPE_CUSTOM) {
									label = data[index];
								}

								// Passes the Formatted column, then postal code, region, city,
								// street, PO box and country, taken from their header positions.
								// Extended Address (index+8) is not read.
								contact.setLAddress(-1L, data[index + 1], type,
										label, data[index + 6], data[index + 5],
										data[index + 3], data[index + 2],
										data[index + 4], data[index + 7], "");

								flagReg = true;
							}

							index += 9;
						}

						for (int i = 0; i < COUNT_ORGANIZATION; i++) {
							// An organization is imported when either its name or its title is
							// non-blank.
							if (!CommonUtility.checkSpace(data[index + 1])
									|| !CommonUtility.checkSpace(data[index + 3])) {
								int type = ContactUtility.getTypeId(context,
										data[index], Const.TYPE_BELONG);
								String label = "";

								if (type == Organization.TYPE_CUSTOM) {
									label = data[index];
								}

								contact.setLOrganizations(-1L, data[index + 1],
										data[index + 3], type, label);
								flagReg = true;
							}

							index += 8;
						}

						for (int i = 0; i < COUNT_WEBSITE; i++) {

							if (!CommonUtility.checkSpace(data[index + 1])) {

								int type = ContactUtility.getTypeId(context,
										data[index], Const.TYPE_WEBSITE);
								String label = "";

								if (type == Website.TYPE_CUSTOM) {
									label = data[index];
								}

								contact.setLWebsite(-1L, data[index + 1], type,
										label);
								flagReg = true;
							}

							index += 2;
						}

						for (int i = 0; i < COUNT_EVENT; i++) {

							// The bound check covers 118-field rows, where the last event value is
							// absent.
							if (index + 1 < data.length
									&& !CommonUtility.checkSpace(data[index + 1])) {

								int type = ContactUtility.getTypeId(context,
										data[index], Const.TYPE_EVENT);
								String label = "";

								if (type == Event.TYPE_CUSTOM) {
									label = data[index];
								}

								contact.setLEvent(-1L, data[index + 1], type,
										label);
								flagReg = true;
							}

							index += 2;
						}

						if (flagReg) {
							// The contact is inserted and progress is reported only for rows that
							// carried data.
							ContactEditUtility.insertContact(context, contact);
							
							progress.setProgress(idx);
						}

					}

				}

				idx++;

			}

			// Closing the reader chain here also closes the file stream on success, and the
			// finally block closes it again in any case.
			br.close();
			isr.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Also closes the file when the import stopped on an exception.
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

}
