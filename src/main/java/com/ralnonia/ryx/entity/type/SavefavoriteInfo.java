/*
 * An empty BaseInfo subtype that adds no fields or behavior.
 */
package com.ralnonia.ryx.entity.type;

import com.neo.duan.entity.base.BaseInfo;

public class SavefavoriteInfo  extends BaseInfo {
}
