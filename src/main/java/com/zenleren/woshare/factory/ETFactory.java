/*
 * Lazily built singleton. Instance creates the factory on its first call, and CreateUser creates
 * one UserDao on its first call and returns that same object as IUser every time after.
 */
package com.zenleren.woshare.factory;

import com.zenleren.woshare.dao.IUser;
import com.zenleren.woshare.dao.impl.UserDao;

/** 类工厂 */
public class ETFactory {

    private static ETFactory factory;

    private UserDao userDao;

    public static ETFactory Instance() {
        if (factory == null)
            factory = new ETFactory();
        return factory;
    }

    public IUser CreateUser() {
        if (userDao == null)
            userDao = new UserDao();
        return userDao;
    }
}
