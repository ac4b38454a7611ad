/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

import com.efun.core.callback.EfunPayCallBack;
import com.efun.sdk.entrance.constant.EfunPayType;

public class EfunPayEntity extends EfunBaseEntity {
    public void setEfunCallBack(EfunPayCallBack efunCallBack) {
        put("efunCallBack", efunCallBack);
    }

    public void setPayType(EfunPayType payType) {
        put("payType", payType);
    }

    public void setPayMoney(String payMoney) {
        put("payMoney", payMoney);
    }

    public void setProductId(String productId) {
        put("productId", productId);
    }

    public void setRemark(String remark) {
        put("remark", remark);
    }

    public void setCreditId(String creditId) {
        put("creditId", creditId);
    }

    public void setRoleId(String roleId) {
        put("roleId", roleId);
    }

    public void setRoleLevel(String roleLevel) {
        put("roleLevel", roleLevel);
    }

    public void setRoleName(String roleName) {
        put("roleName", roleName);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public void setServerCode(String serverCode) {
        put("serverCode", serverCode);
    }
}
