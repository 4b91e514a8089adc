/*
 * Shows short or long toasts through ToastFactory from any thread. The static block runs once when
 * the class loads: it creates a main-looper Handler and sets the shared ToastSettings (duration
 * 200, default icon, no animation). Each show call then builds and shows its toast on the main
 * thread.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.styles.AppHolder;

import app.drawables.ToastFactory;

public final class ToastUtils
{

	private static final Handler mainHandler;

	static
	{
		mainHandler = new Handler(Looper.getMainLooper());
		ToastFactory.ToastSettings.instance()
								  .setDuration(200)
								  .setIcon(AppHolder.getDefaultIcon())
								  .setAnimated(false);
	}

	private static void runOnMainThread(@NonNull final Runnable task)
	{
		// Runs inline when already on the main thread, so a toast requested from the UI thread
		// appears at once; otherwise the task is queued on the main looper.
		if (Looper.getMainLooper() == Looper.myLooper())
		{
			task.run();
		}
		else
		{
			mainHandler.post(task);
		}
	}

	@MainThread
	public static void showShortToast(@NonNull final CharSequence message)
	{
		runOnMainThread(new Runnable()
		{
			@Override
			public void run()
			{
				ToastFactory.makeShort(AppHolder.getContext(), message).show();
			}
		});
	}

	@MainThread
	public static void showLongToast(@NonNull final CharSequence message)
	{
		runOnMainThread(new Runnable()
		{
			@Override
			public void run()
			{
				ToastFactory.makeLong(AppHolder.getContext(), message).show();
			}
		});
	}

}
