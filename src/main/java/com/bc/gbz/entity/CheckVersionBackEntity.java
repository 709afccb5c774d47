package com.bc.gbz.entity;

/**
 * Reply of the version check. success is a Boolean, so a reply without it reads as null, which
 * CheckVersionModelImpl treats as a failure.
 */
public class CheckVersionBackEntity {
    private Boolean success;
    private String message;
    private DataBean data;

    @Override
    public String toString() {
        return "CheckVersionBackEntity{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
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
     * The newest version: needUpdate is 1 when it is newer than the version code sent, version is
     * its name and versionCode its number.
     */
    public static class DataBean {
        private int needUpdate;
        private String version;
        private int versionCode;

        @Override
        public String toString() {
            return "DataBean{" +
                    "needUpdate=" + needUpdate +
                    ", version='" + version + '\'' +
                    ", versionCode=" + versionCode +
                    '}';
        }

        public int getNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(int needUpdate) {
            this.needUpdate = needUpdate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
