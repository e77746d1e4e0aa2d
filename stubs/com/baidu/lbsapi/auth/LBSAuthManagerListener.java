// Stand-in for the Baidu LBS key check listener (the stand-ins need no key, so no check is made).
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    void onAuthResult(int status, String msg);
}
