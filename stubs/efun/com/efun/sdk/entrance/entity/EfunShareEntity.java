/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

import android.graphics.Bitmap;
import com.efun.sdk.callback.EfunShareCallback;
import com.efun.sdk.entrance.constant.EfunShareType;

public class EfunShareEntity extends EfunBaseEntity {
    public void setEfunCallBack(EfunShareCallback efunCallBack) {
        put("efunCallBack", efunCallBack);
    }

    public void setShareType(EfunShareType shareType) {
        put("shareType", shareType);
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        put("shareLinkUrl", shareLinkUrl);
    }

    public void setShareCaption(String shareCaption) {
        put("shareCaption", shareCaption);
    }

    public void setShareDescrition(String shareDescrition) {
        put("shareDescrition", shareDescrition);
    }

    public void setSharePictureUrl(String sharePictureUrl) {
        put("sharePictureUrl", sharePictureUrl);
    }

    public void setLocalPicture(boolean localPicture) {
        put("localPicture", localPicture);
    }

    public void setLocalPictureBitmaps(Bitmap[] localPictureBitmaps) {
        put("localPictureBitmaps", localPictureBitmaps);
    }
}
