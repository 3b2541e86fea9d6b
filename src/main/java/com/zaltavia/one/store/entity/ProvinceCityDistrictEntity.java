/*
 * Models a three-level place tree: provinces own CityEntity lists, and each city owns its district
 * names as plain strings. getPickerViewText returns name so the picker library can show the
 * province label. CityEntity does not implement that interface.
 */
package com.zaltavia.one.store.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Province of assets/province.json with its cities, each with its districts (area).
 */
public class ProvinceCityDistrictEntity implements IPickerViewData {

    private String name;
    private List<CityEntity> city;

    public ProvinceCityDistrictEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityEntity {

        private String name;
        /**
         * Districts are bare strings, so this level has no objects of its own.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
