/*
 * Passes the account type to PersonTypeModelImpl and relays the result to the view: the entity
 * goes to Success and any message goes to failed.
 */
package com.bc.gbz.mvp.personaltype;

import com.bc.gbz.entity.SelectTypeEntity;

public class PersonTypePresenterImpl implements PersonTypePresenter {
    private PersonTypeView view;
    private PersonTypeModel model=new PersonTypeModelImpl();

    public PersonTypePresenterImpl(PersonTypeView view){
        this.view=view;
    }

    @Override
    public void put(String type, Object tag) {
        model.put(type, tag, new PersonTypeModel.CallBack() {
            @Override
            public void success(SelectTypeEntity entity) {
                view.Success(entity);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }
}
