package com.zenleren.woshare.dao.impl;

import com.alibaba.fastjson.JSON;
import com.zenleren.woshare.dao.IUser;
import com.zenleren.woshare.entiy.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UserDao implements IUser {

    private static final String CHECK_URL = "http://www.sso-portal.example/CheckToken.ashx?token=";

    @Override
    public UserSession CheckToken(String token) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(CHECK_URL + URLEncoder.encode(token, "UTF-8")).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return JSON.parseObject(out.toString("UTF-8"), UserSession.class);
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
