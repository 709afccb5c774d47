/*
 * Contract for starting the phone-binding login with the caller's request fields and tag.
 */
package com.bc.gbz.mvp.bingPhine;

public interface BingPhonePresenter {
    void login(String tel, String thirdUserId, String captcha, String thirdUserIdType, final Object tag);
}
