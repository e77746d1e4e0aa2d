package com.zq.caraunt.model;

public class UserLoginResult {
}
