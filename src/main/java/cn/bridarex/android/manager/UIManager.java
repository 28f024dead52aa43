/*
 * Builds, without showing, a dialog pinned to the screen bottom that holds a caller's view at
 * parent width and content height and closes on an outside touch; SLIDE_* are int codes 1 to 4.
 */
package cn.bridarex.android.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import cn.bridarex.android.R;

public class UIManager {

	public final static int SLIDE_LEFT = 1;

	public final static int SLIDE_RIGHT = 2;

	public final static int SLIDE_TOP = 3;

	public final static int SLIDE_BOTTOM = 4;

	public static Dialog getBottomShowDialog(Context ctx, View view) {
		Dialog dialog = new Dialog(ctx, R.style.BottomShowDialog);
		dialog.getWindow().getAttributes();
		dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Window width is set from DeviceManager's figure for the same context.
		lp.width = DeviceManager.getDeviceWidth(ctx);
		return dialog;
	}

}
