package com.bc.gbz.entity;

/**
 * Reply of a login or of binding a phone. data is null when the server gives no account.
 */
public class LoginBackEntity {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The account. token and username are set once the user is known; accountType stays null or
     * empty until a type is chosen, and thirdUserId/thirdUserIdType name the third-party login
     * that still needs a phone bound to it.
     */
    public static class DataBean {
        private String token;
        private String username;
        private String accountType;
        private String thirdUserId;
        private String thirdUserIdType;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getThirdUserId() {
            return thirdUserId;
        }

        public void setThirdUserId(String thirdUserId) {
            this.thirdUserId = thirdUserId;
        }

        public String getThirdUserIdType() {
            return thirdUserIdType;
        }

        public void setThirdUserIdType(String thirdUserIdType) {
            this.thirdUserIdType = thirdUserIdType;
        }
    }
}
