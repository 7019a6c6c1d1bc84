/*
 * Checks that external storage is mounted, and when it is not, shows a short toast asking for a
 * storage card and returns false.
 */
package com.torletec.zhuozanpad.dadaabchd.utils.upload;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

public class FileUtils {

	public static boolean checkSDcard(Context context) {
		boolean flag = true;
		String state = Environment.getExternalStorageState();
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		return flag;
	}
}
