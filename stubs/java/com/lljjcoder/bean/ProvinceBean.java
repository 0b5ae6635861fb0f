// Stand-in for ProvinceBean of the city picker (com.liji.citypickerview, lljjcoder), which is not served by
// Maven Central. It carries the name; toString() gives it, as the app joins the three beans' text.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
