/*
 * Holds a string key computed once, at class load, from "pri".
 */
package android;

import com.umeng.analytics.pro.bd;

public class PriorityHolder {
	public static final String PRI_KEY = bd.b().b("pri");
}
