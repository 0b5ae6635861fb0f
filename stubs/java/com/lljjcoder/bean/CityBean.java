// Stand-in for CityBean of the city picker (com.liji.citypickerview, lljjcoder), which is not served by
// Maven Central. It carries the name; toString() gives it, as the app joins the three beans' text.
package com.lljjcoder.bean;

public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
