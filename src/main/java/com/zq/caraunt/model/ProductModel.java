package com.zq.caraunt.model;

public class ProductModel {
}
