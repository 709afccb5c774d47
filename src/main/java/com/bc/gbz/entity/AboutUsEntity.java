package com.bc.gbz.entity;

/**
 * Reply of the about-us request. data is null until set; the about-us page reads its
 * introduction and the private-deployment page its phone, department, address and e-mail.
 */
public class AboutUsEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The company record. Every field is a String and stays null when the reply leaves it out.
     */
    public static class DataBean {
        private String introduction;
        private String phone;
        private String dept;
        private String address;
        private String email;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDept() {
            return dept;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
