/*
 * Holds app-wide static values: one fixed base address plus mutable public fields that any caller
 * can read or overwrite.
 */
package com.telrelix.order.event;

import org.json.JSONArray;

public class Constants {

	public static final String BASE_URL ="https://service.example/aaccomonline/";
	public static String Phone="";
	public static JSONArray jsonArray;
	public static int editOperate;
	public static String signature = "";
	public static boolean isConsent;

}
