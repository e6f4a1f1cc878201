/* Stand-in for the Baidu Map SDK's MKOLSearchRecord (the real SDK is not served): a city in the offline map list. */
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public int size;
    public ArrayList<MKOLSearchRecord> childCities;
}
