// Stand-in for the B4A runtime's Msgbox: shows a dialog and waits for its answer while the main looper's messages run.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Button;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;
	private static int result;

	/** Closes the dialog that is waiting, as when its activity pauses; the wait then returns what was answered, if anything. */
	public static void dismiss(boolean closedByPause) {
		if (visible != null) {
			isDismissing = closedByPause;
			visible.dismiss();
		}
	}

	/** The click listener that keeps a list item's index as the answer. */
	public static final DialogInterface.OnClickListener ANSWER = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			result = which;
		}
	};

	/**
	 * Shows the dialog and runs the main looper's messages until it is closed. Returns the button pressed
	 * (DialogInterface.BUTTON_*), the index given to ANSWER, or none when it is closed without an answer.
	 */
	public static int showAndWait(AlertDialog.Builder builder, int none) {
		final AlertDialog dialog = builder.create();
		dialog.show();
		for (final int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
			Button b = dialog.getButton(which);
			if (b != null)
				b.setOnClickListener(v -> {
					result = which;
					dialog.dismiss();
				});
		}
		AlertDialog outer = visible;
		visible = dialog;
		result = none;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (dialog.isShowing()) {
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			visible = outer;
		}
		return result;
	}
}
