// Stand-in for the SDK core's ad slots.
package com.lt.sdk.base.model;

public enum AdType {
    Inters, Video
}
