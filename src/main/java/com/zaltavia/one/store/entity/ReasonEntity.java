/*
 * Holds one reason name; getPickerViewText returns that same name so the picker library shows it
 * as the row label.
 */
package com.zaltavia.one.store.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * Refund reason of assets/reason.json or reason1.json.
 */
public class ReasonEntity implements IPickerViewData {

    private String name;

    public ReasonEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
