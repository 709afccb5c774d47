/*
 * Contract for starting the agreement fetch, with a tag for the request.
 */
package com.bc.gbz.mvp.aggrement;

public interface AgreementPresenter {
    void getAgreement(Object tag);
}
