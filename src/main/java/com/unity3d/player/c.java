package com.unity3d.player;

class c implements Runnable
{
	private IAssetPackManagerMobileDataConfirmationCallback a;
	private boolean b;
	
	c(IAssetPackManagerMobileDataConfirmationCallback callback, boolean result)
	{
		this.a = callback;
		this.b = result;
	}
	
	@Override
	public void run()
	{
		a.onMobileDataConfirmationResult(b);
	}
}
