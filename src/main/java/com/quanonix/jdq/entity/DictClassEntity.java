package com.quanonix.jdq.entity;

import java.util.List;

/**
 * Dictionary of the basic-info pickers. Each list holds {id, name} rows; the name is shown and the
 * id is sent back (job type ids 91 to 95 pick the rows BasicInfoActivity shows).
 */
public class DictClassEntity {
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

    public void setYear(List<YearBean> year) {
        this.year = year;
    }

    public List<EducationLevelBean> getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(List<EducationLevelBean> educationLevel) {
        this.educationLevel = educationLevel;
    }

    public List<JobTypeBean> getJobType() {
        return jobType;
    }

    public void setJobType(List<JobTypeBean> jobType) {
        this.jobType = jobType;
    }

    public List<IsSocialSecurityListBean> getIsSocialSecurityList() {
        return isSocialSecurityList;
    }

    public void setIsSocialSecurityList(List<IsSocialSecurityListBean> isSocialSecurityList) {
        this.isSocialSecurityList = isSocialSecurityList;
    }

    public List<CreditInfoListBean> getCreditInfoList() {
        return creditInfoList;
    }

    public void setCreditInfoList(List<CreditInfoListBean> creditInfoList) {
        this.creditInfoList = creditInfoList;
    }

    public List<CreditsListBean> getCreditsList() {
        return creditsList;
    }

    public void setCreditsList(List<CreditsListBean> creditsList) {
        this.creditsList = creditsList;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    public List<IsCreditCardListBean> getIsCreditCardList() {
        return isCreditCardList;
    }

    public void setIsCreditCardList(List<IsCreditCardListBean> isCreditCardList) {
        this.isCreditCardList = isCreditCardList;
    }

    public static class YearBean {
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

    public static class EducationLevelBean {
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

    public static class JobTypeBean {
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

    public static class IsSocialSecurityListBean {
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

    public static class CreditInfoListBean {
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

    public static class CreditsListBean {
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

    public static class CarListBean {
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

    public static class HouseListBean {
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

    public static class IsCreditCardListBean {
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
