// Stand-in for the engine's callback for the asset-pack mobile-data confirmation.
package com.unity3d.player;

public interface IAssetPackManagerMobileDataConfirmationCallback {
    void onMobileDataConfirmationResult(boolean result);
}
