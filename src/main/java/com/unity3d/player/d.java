package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

class d implements OnSuccessListener
{
	private Looper b;
	private IAssetPackManagerMobileDataConfirmationCallback a;
	
	public d(IAssetPackManagerMobileDataConfirmationCallback callback)
	{
		this.a = callback;
		// Constructing thread needs a Looper; callbacks are posted back onto it.
		this.b  = Looper.myLooper();
	}
	
	@Override
	public void onSuccess(Object object)
	{
		Integer cell_result = (Integer)object;
		
		if (a != null)
		{
			// True only when the result is -1.
			new Handler(b).post(new c(a, (cell_result == -1)));
		}
	}
}
