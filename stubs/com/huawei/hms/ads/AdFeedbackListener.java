// Stand-in for the ad network's like/dislike listener.
package com.huawei.hms.ads;

public interface AdFeedbackListener {
    void onAdFeedbackShowFailed();

    void onAdLiked();

    void onAdDisliked();
}
