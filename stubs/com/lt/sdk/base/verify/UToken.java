// Stand-in for the SDK core's sign-in token; sign-in is not part of this app.
package com.lt.sdk.base.verify;

public class UToken {
}
