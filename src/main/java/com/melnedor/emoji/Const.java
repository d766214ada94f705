/*
 * Adds one string key constant to those inherited from the shared Const class.
 */
package com.melnedor.emoji;

public class Const extends com.melnedor.common.util.Const {

    public static final String REPLACE_KEY = "replace_key";
}
