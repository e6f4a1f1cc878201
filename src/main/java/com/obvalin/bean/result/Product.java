/*
 * A plain value holder for a product entry: eight private fields, each with a getter and setter
 * that return or replace it directly, with no validation or derived values.
 */
package com.obvalin.bean.result;

public class Product {

    /**
     * ID and LeftDay are int, so they read 0 when never set, while the String fields read null.
     */
    private int ID;
    private String Name;
    private String URL;
    /**
     * No range is enforced: the setter accepts a negative value and the getter returns it
     * unchanged.
     */
    private int LeftDay;
    private String Status;
    private String ShortName;
    private String AppIcon;
    private String AppProfile;

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getLeftDay() {
        return LeftDay;
    }

    public void setLeftDay(int LeftDay) {
        this.LeftDay = LeftDay;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
    }

    public String getAppProfile() {
        return AppProfile;
    }

    public void setAppProfile(String appProfile) {
        AppProfile = appProfile;
    }
}
