package com.bc.gbz.entity;

/**
 * Body of an SMS code request. Gson writes it as {"tel":"...","type":"..."}; type says what the
 * code is for (the callers send 0, 2 and 9).
 */
public class GetCodeEntity {
    private String tel;
    private String type;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
