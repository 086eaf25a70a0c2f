/*
 * Forwards a tag and message to the xlog logger at verbose level.
 */
package com.lansaza.active.calc;

import com.tencent.mars.xlog.Log;

public class LogMsg {

	public static void log(String key, String content) {
		Log.v(key,content);
	}
}
