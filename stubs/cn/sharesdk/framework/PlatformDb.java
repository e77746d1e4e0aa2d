// Stand-in for ShareSDK's stored account: sign-in is not available, so it is always empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String exportData() {
        return "{}";
    }
}
