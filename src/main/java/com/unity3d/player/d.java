/*
 * Forwards a task's Integer result to the callback, as whether it equals -1, on the constructing
 * thread's looper.
 */
package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

class d implements OnSuccessListener
{
	private Looper looper;
	private IAssetPackManagerMobileDataConfirmationCallback callback;
	
	public d(IAssetPackManagerMobileDataConfirmationCallback callback)
	{
		this.callback = callback;
		// Captured here so the later post runs on the creator's thread.
		this.looper = Looper.myLooper();
	}
	
	@Override
	public void onSuccess(Object object)
	{
		Integer cell_result = (Integer)object;
		
		if (callback != null)
		{
			new Handler(looper).post(new c(callback, (cell_result == -1)));
		}
	}
}
