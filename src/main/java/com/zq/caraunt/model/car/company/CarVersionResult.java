package com.zq.caraunt.model.car.company;

public class CarVersionResult {
}
