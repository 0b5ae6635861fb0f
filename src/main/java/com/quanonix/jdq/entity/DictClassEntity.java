/*
 * Holds the basic-info picker dictionary as nine lists of {id, name} rows that all share DictBean,
 * each reachable only through a getter. No field is initialised, so a list missing from a reply
 * reads back as null rather than empty, and callers must check before iterating.
 */
package com.quanonix.jdq.entity;

import java.util.List;

/**
 * Dictionary of the basic-info pickers. Each list holds {id, name} rows; the name is shown and the
 * id is sent back (job type ids 91 to 95 pick the rows BasicInfoActivity shows).
 */
public class DictClassEntity {
    /**
     * These fields have no setters or constructor, so they can only be filled by reflection. The
     * field names are what such filling matches against.
     */
    private List<YearBean> year;
    private List<EducationLevelBean> educationLevel;
    private List<JobTypeBean> jobType;
    private List<IsSocialSecurityListBean> isSocialSecurityList;
    private List<CreditInfoListBean> creditInfoList;
    private List<CreditsListBean> creditsList;
    private List<CarListBean> carList;
    private List<HouseListBean> houseList;
    private List<IsCreditCardListBean> isCreditCardList;

    public List<YearBean> getYear() {
        return year;
    }

    public List<EducationLevelBean> getEducationLevel() {
        return educationLevel;
    }

    public List<JobTypeBean> getJobType() {
        return jobType;
    }

    public List<IsSocialSecurityListBean> getIsSocialSecurityList() {
        return isSocialSecurityList;
    }

    public List<CreditInfoListBean> getCreditInfoList() {
        return creditInfoList;
    }

    public List<CreditsListBean> getCreditsList() {
        return creditsList;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public List<IsCreditCardListBean> getIsCreditCardList() {
        return isCreditCardList;
    }

    /**
     * One {id, name} row; the lists below differ only in their type.
     */
    public static class DictBean {
        /**
         * id is a primitive int, so a row whose id never arrives reads as 0, not null.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each empty subclass gives one list its own element type while sharing DictBean's getters.
     * Code reading any of the lists can treat every row as a DictBean.
     */
    public static class YearBean extends DictBean {
    }

    public static class EducationLevelBean extends DictBean {
    }

    public static class JobTypeBean extends DictBean {
    }

    public static class IsSocialSecurityListBean extends DictBean {
    }

    public static class CreditInfoListBean extends DictBean {
    }

    public static class CreditsListBean extends DictBean {
    }

    public static class CarListBean extends DictBean {
    }

    public static class HouseListBean extends DictBean {
    }

    public static class IsCreditCardListBean extends DictBean {
    }
}
