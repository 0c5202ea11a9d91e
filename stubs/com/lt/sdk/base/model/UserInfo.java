// Stand-in for the SDK core's signed-in user; sign-in is not part of this app.
package com.lt.sdk.base.model;

public class UserInfo {
}
