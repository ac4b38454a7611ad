/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

public class EfunPlatformEntity extends EfunBaseEntity {
    public void setPlatformStatu(int platformStatu) {
        put("platformStatu", platformStatu);
    }

    public void setCreditId(String creditId) {
        put("creditId", creditId);
    }

    public void setRemark(String remark) {
        put("remark", remark);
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

    public void setServerCode(String serverCode) {
        put("serverCode", serverCode);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }
}
