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

    public static class YearBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class EducationLevelBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class JobTypeBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class IsSocialSecurityListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CreditInfoListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CreditsListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CarListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class HouseListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class IsCreditCardListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
