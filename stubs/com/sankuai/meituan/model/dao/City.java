// Stand-in for the model library's City entity: a city the app can be switched to.
package com.sankuai.meituan.model.dao;

import java.io.Serializable;

public class City implements Serializable {
    public Long id;
    public String name;
    public String pinyin;
    /** The city's rank letter ("S" for the top cities). */
    public String rank;
    /** Whether the app serves this city. */
    public boolean isOpen;

    public City() {
    }

    public City(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
