// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// The single quality of the stand-in room's one play source.
package com.bokecc.sdk.mobile.live.pojo;

public class QualityInfo {
}
