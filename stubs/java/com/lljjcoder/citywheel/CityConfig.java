// Stand-in for the city picker's CityConfig (com.liji.citypickerview, lljjcoder), which is not served by
// Maven Central. Only the default province that the app sets.
package com.lljjcoder.citywheel;

public class CityConfig {

    private final String defaultProvinceName;

    private CityConfig(Builder builder) {
        defaultProvinceName = builder.province;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public static class Builder {
        private String province;

        /** The province preselected when the picker opens. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
