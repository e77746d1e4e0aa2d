package com.zq.caraunt.model.caraunt;

import com.zq.caraunt.model.car.user.AreaShort;
import java.util.List;

public class CarAreaResult {
    private List<AreaShort> List;

    public List<AreaShort> getList() {
        return List;
    }

    public void setList(List<AreaShort> list) {
        List = list;
    }
}
