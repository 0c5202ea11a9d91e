// Stand-in for the SDK core's ad listener.
package com.lt.sdk.base.listener;

import com.lt.sdk.base.model.AdParams;

public interface IAdListener {
    void onResult(int state, AdParams params);
}
