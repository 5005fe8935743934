/*
 * Shows toasts through one cached Toast built on the application context. Each show call updates
 * its text and duration and then shows it, so calls reuse a single Toast object instead of
 * creating a new one each time.
 */
package app.teltetec.utils;

import android.content.Context;
import android.widget.Toast;

import app.teltetec.app.MyApplication;

/**
 * @ 文件名: ToastUtil
 * @ 功能：吐司
 */
public class ToastUtil {
	private static Toast toast;
	private static Toast toast2;

	/**
	 * Created on the first call with the given message and duration; later calls change only those
	 * two properties.
	 */
	private static Toast initToast(CharSequence msg, int duration) {
		if (toast == null) {
			toast = Toast.makeText(MyApplication.getAppContext(), msg, duration);
		} else {
			toast.setText(msg);
			toast.setDuration(duration);
		}
		return toast;
	}

	public static void showShort(CharSequence info) {
		initToast(info, Toast.LENGTH_SHORT).show();
	}

	public static void showShort(int resId) {
		CharSequence text = MyApplication.getAppContext().getResources().getText(resId);
		initToast(text, Toast.LENGTH_SHORT).show();
	}

	public  static void showLong(CharSequence info) {
		initToast(info, Toast.LENGTH_LONG).show();
	}

	public  static void showLong(int resId) {
		CharSequence text = MyApplication.getAppContext().getResources().getText(resId);
		initToast(text, Toast.LENGTH_LONG).show();
	}

	public  static void show(CharSequence info, int duration) {
		initToast(info, duration).show();
	}

	public  static void show(Context context, int resId, int duration) {
		// Only the text lookup uses the passed context; the toast itself still uses the
		// application context.
		CharSequence text = context.getResources().getText(resId);
		initToast(text, duration).show();
	}
}
