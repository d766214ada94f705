package com.melnedor.common.util;

/**
 * These fields are public, static and not final, so any class can reassign them at run time and
 * the change shows everywhere they are read.
 */
public class ColorUtility {

	/**
	 * The alpha byte is 00, so this value is fully transparent whatever the colour bits are.
	 */
	public static int COLOR_TOMEI = 0x00000000; //透過

	/**
	 * Colours are ARGB ints; a leading FF means fully opaque.
	 */
	public static int GRAY_LIGHT = 0xFFF4F4F4; // 通常backキーのグレー

	public static int DARK_BLUE = 0xFF2A326B;

	public static int BLUE_LIGHT_PAGE47 = 0xFF81E6F6; // 明るいブルー

	// KULER START
	public static int PINK_BG_PAGE42 = 0xFFFCE9EB; // ピンクの背景

	/**
	 * The side and index values of each theme below match, for example 0xFFE8798C here.
	 */
	public static int PINK_SIDE_PAGE42 = 0xFFE8798C; // ピンクの横線

	public static int PINK_INDEX_PAGE42 = 0xFFE8798C; // ピンクのindex

	public static int PINK_TAB_PAGE42 = 0xFFFEA9A6;// ピンクのタブ

	public static int PINK_DIAL_PAGE42 = 0xFFFEA9A6;// ピンクのキーパッド

	public static int BLUE_BG_PAGE29 = 0xFFEAF3FA; // 青の背景

	public static int BLUE_SIDE_PAGE29 = 0xFF6691CC; // 青の横線

	public static int BLUE_INDEX_PAGE29 = 0xFF6691CC; // 青のindex

	public static int BLUE_TAB_PAGE29 = 0xFF66B1C1;// 青のタブ

	public static int BROWN_BG_PAGE41 = 0xFFE5CD9F; // 茶の背景

	public static int BROWN_SIDE_PAGE41 = 0xFF6F210D; // 茶の横線

	public static int BROWN_INDEX_PAGE41 = 0xFF6F210D; // 茶のindex

	public static int BROWN_TAB_PAGE41 = 0xFF3F2607;// 茶のタブ

	public static int BROWN_BG_PAGE59 = 0xFFDCC5A6; // 茶緑の背景

	public static int BROWN_SIDE_PAGE59 = 0xFF9C605F; // 茶緑の横線

	public static int BROWN_INDEX_PAGE59 = 0xFF9C605F; // 茶緑のindex

	public static int BROWN_TAB_PAGE59 = 0xFFBE8482;// 茶緑のタブ

	public static int PURPLE_BG_PAGE59 = 0xFFFFEAF9;// 紫の背景

	public static int PURPLE_SIDE_PAGE59 = 0xFFB7598E;// 紫の横線

	public static int PURPLE_INDEX_PAGE59 = 0xFFB7598E;// 紫のindex

	public static int PURPLE_TAB_PAGE59 = 0xFFD4A1D1;// 紫のタブ

	public static int GREEN_SIDE_PAGE27 = 0xFF4DAC26; // 緑の横線

	public static int GREEN_INDEX_PAGE27 = 0xFF4DAC26; // 緑のindex

	public static int GREEN_TAB_PAGE27 = 0xFF8DC223;// 緑のタブ

	public static int NAVY_BLUE_BG_PAGE82 = 0xFF020041; // 紺の背景

	public static int NAVY_BLUE_SIDE_PAGE82 = 0xFF263462; // 紺の横線

	public static int NAVY_BLUE_INDEX_PAGE82 = 0xFF263462; // 紺のindex

	public static int NAVY_BLUE_TAB_PAGE82 = 0xFF667DB0;// 紺のタブ

	public static int GRAY_BG_PAGE144 = 0xFF696969; // グレーの背景

	public static int GOLD_TAB_PAGE144 = 0xFFBDAD6F;// 金のタブ

	public static int BLACK_SIDE_PAGE151 = 0xFF2C2C2C; // 黒の横線

	public static int BLACK_INDEX_PAGE151 = 0xFF2C2C2C; // 黒のindex

	public static int GRAY_TAB_PAGE151 = 0xFF323232;// 黒のタブ

	public static int GRAY_SIDE_PAGE39 = 0xFF412E2A; // グレーの横線

	public static int GRAY_INDEX_PAGE39 = 0xFF412E2A; // グレーのindex

	public static int WHITE_TAB_PAGE39 = 0xFFFCFCFC;// 白のタブ

	public static int PURPLE_SIDE_PAGE143 = 0xFF210637; // 紫の横線

	public static int PURPLE_INDEX_PAGE143 = 0xFF210637; // 紫のindex

	public static int PURPLE_TAB_PAGE143 = 0xFF863795;// 紫のタブ

	public static int GREEN_BG_PAGE48 = 0xFFE4F3D3; // 緑の背景

	public static int GREEN_BG_PAGE53 = 0xFFADCA86; // 緑の背景

	public static int GREEN_BG_PAGE75 = 0xFF83B63D; // 緑の背景

	// KULER END

	// ----KULER GARDEN 'SWIMMING POOL' START----
	public static int KULER_GARDEN_SWIMMING_POOL_1 = 0xFF96CA2D;

	/**
	 * The five values of each palette block below are numbered 1 to 5 and are used as a set.
	 */
	public static int KULER_GARDEN_SWIMMING_POOL_2 = 0xFFB5E655;

	public static int KULER_GARDEN_SWIMMING_POOL_3 = 0xFFEDF7F2;

	public static int KULER_GARDEN_SWIMMING_POOL_4 = 0xFF4BB5C1;

	public static int KULER_GARDEN_SWIMMING_POOL_5 = 0xFF7FC6BC;

	// ----KULER GARDEN 'SWIMMING POOL' END----

	// ----KULER Blue sky and Grass START----
	public static int KULER_BLUE_SKY_1 = 0xFF16193B;

	public static int KULER_BLUE_SKY_2 = 0xFF35478C;

	public static int KULER_BLUE_SKY_3 = 0xFF4E7AC7;

	public static int KULER_BLUE_SKY_4 = 0xFF7FB2F0;

	public static int KULER_BLUE_SKY_5 = 0xFFADD5F7;

	// ----KULER Blue sky and Grass END----
}
