// Stand-in for com.tencent.tauth.UiError (QQ open SDK): an error answer of the QQ sign-in service.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorMsg: " + errorMessage + ", errorCode: " + errorCode + ", errorDetail: " + errorDetail;
    }
}
