package com.bc.gbz.mvp.zx;

import com.bc.gbz.entity.GetCodeBackEntity;

/**
 * Posts a JSON body (tel and captcha) that asks the server to remove the account.
 */
public interface DestroyModel {
    void destroy(String json, Object tag, CallBack callBack);

    interface CallBack {
        void success(GetCodeBackEntity entity);

        void failed(String message);
    }
}
