package com.quanonix.jdq.entity;

import java.util.List;

/**
 * Reply of findProductDetails (read with Gson, not Retrofit). productInfo has the fields of
 * ScanRecordEntity; tag and applicant fill the two lists of PDetailActivity.
 */
public class ProductDetailEntity extends ResponseEntity<ProductDetailEntity.DataBean> {

    public static class DataBean {
        private ScanRecordEntity productInfo;
        private List<TagBean> tag;
        private List<ApplicantBean> applicant;

        public ScanRecordEntity getProductInfo() {
            return productInfo;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<ApplicantBean> getApplicant() {
            return applicant;
        }

        /**
         * 产品标签
         */
        public static class TagBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * 申请材料
         */
        public static class ApplicantBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
