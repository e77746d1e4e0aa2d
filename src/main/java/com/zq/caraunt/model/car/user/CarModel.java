package com.zq.caraunt.model.car.user;

public class CarModel {
}
