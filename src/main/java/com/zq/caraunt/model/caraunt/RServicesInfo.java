package com.zq.caraunt.model.caraunt;

import java.io.Serializable;
import java.util.List;

public class RServicesInfo implements Serializable {
    private List<RServicesItem> Items;

    public List<RServicesItem> getItems() {
        return Items;
    }

    public void setItems(List<RServicesItem> items) {
        Items = items;
    }
}
