/*
 * Pairs one dictionary entry with its child cities. The list given to the constructor is kept as
 * is, and getChildrenList returns that same list, so callers can add cities after construction.
 */
package com.telrelix.order.event;

import java.util.ArrayList;
import java.util.List;

/**
 * A province (or, with no children, an agency) from the dictionaries, with its cities.
 */
public class ProvinceBean {
    List<CityBean> childrenList;
    String dictName;
    int id;

    public ProvinceBean(List<CityBean> childrenList, String dictName, int id) {
        this.childrenList = childrenList;
        this.dictName = dictName;
        this.id = id;
    }

    public ProvinceBean(String dictName, int id) {
        // Starts with an empty mutable ArrayList, so an entry without cities reads as an empty
        // list rather than null.
        this(new ArrayList<>(), dictName, id);
    }

    public List<CityBean> getChildrenList() {
        return childrenList;
    }

    public String getDictName() {
        return dictName;
    }

    public int getId() {
        return id;
    }

    public static class CityBean {
        String dictName;
        int id;

        public CityBean(String dictName, int id) {
            this.dictName = dictName;
            this.id = id;
        }

        public String getDictName() {
            return dictName;
        }

        public int getId() {
            return id;
        }
    }
}
