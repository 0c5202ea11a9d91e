/*
 * Carries one mobile-data confirmation answer to its callback: run passes the boolean fixed at
 * construction to onMobileDataConfirmationResult.
 */
package com.unity3d.player;

class c implements Runnable
{
	private IAssetPackManagerMobileDataConfirmationCallback callback;
	private boolean result;
	
	c(IAssetPackManagerMobileDataConfirmationCallback callback, boolean result)
	{
		this.callback = callback;
		this.result = result;
	}
	
	@Override
	public void run()
	{
		callback.onMobileDataConfirmationResult(result);
	}
}
