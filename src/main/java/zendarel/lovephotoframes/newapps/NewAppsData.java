/*
 * Mutable holder for one row of SqLiteHelper's app or banner tables; fields start null and setters
 * store any string unchecked.
 */
package zendarel.lovephotoframes.newapps;

/**
 * One cached app or banner: its url, name and icon.
 */
public class NewAppsData {

    private String appUrl;
    private String appName;
    /**
     * The adapters load the image from this value; the tests store a cache-file path here.
     */
    private String appIcon;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
