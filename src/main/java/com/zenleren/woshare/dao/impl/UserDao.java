/*
 * Checks a login token against a remote HTTP endpoint by sending the token, URL-encoded, as the
 * query value. On status 200 the body is read as text and mapped by fastjson onto UserSession. Any
 * other status, or any exception, gives null, and the connection is disconnected in every case.
 */
package com.zenleren.woshare.dao.impl;

import com.alibaba.fastjson.JSON;
import com.zenleren.woshare.dao.IUser;
import com.zenleren.woshare.entiy.UserSession;
import com.zq.common.file.FileUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UserDao implements IUser {

    private static final String CHECK_URL = "http://www.sso-portal.example/CheckToken.ashx?token=";

    @Override
    public UserSession CheckToken(String token) {
        HttpURLConnection conn = null;
        try {
            // URLEncoder.encode throws NullPointerException on a null token, and the catch below
            // turns that into a null result.
            conn = (HttpURLConnection) new URL(CHECK_URL + URLEncoder.encode(token, "UTF-8")).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return JSON.parseObject(FileUtils.readText(conn.getInputStream()), UserSession.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
