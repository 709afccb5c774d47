// Stand-in for com.tencent.tauth.IUiListener (QQ open SDK), which Maven Central does not serve:
// the listener of the QQ sign-in service's answers.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
