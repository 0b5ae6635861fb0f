package com.quanonix.jdq.entity;

import java.util.List;

/**
 * Reply of findProductDetails (read with Gson, not Retrofit). productInfo has the fields of
 * ScanRecordEntity; tag and applicant fill the two lists of PDetailActivity.
 */
public class ProductDetailEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ScanRecordEntity productInfo;
        private List<TagBean> tag;
        private List<ApplicantBean> applicant;

        public ScanRecordEntity getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ScanRecordEntity productInfo) {
            this.productInfo = productInfo;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public List<ApplicantBean> getApplicant() {
            return applicant;
        }

        public void setApplicant(List<ApplicantBean> applicant) {
            this.applicant = applicant;
        }

        /**
         * 产品标签
         */
        public static class TagBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * 申请材料
         */
        public static class ApplicantBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
