/*
 * Wraps a list of BN_OpVo items in a single value field.
 */
package com.veldara.create.bean.op;

import java.util.List;

public class BN_BannerArrayVo {
private List<BN_OpVo> value;

public List<BN_OpVo> getValue() {
    return value;
}

public void setValue(List<BN_OpVo> value) {
    this.value = value;
}

}
