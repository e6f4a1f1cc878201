/* Part of the stand-in for the Baidu SDKs (places, addresses and city maps are Baidu's cloud data, not served): the small table of cities and places, in BD-09 coordinates, that searches, geocoding, location and offline maps answer from. */
package com.baidu.mapapi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.List;

public final class Places {
    public static final class City {
        public final int id;
        public final String name;
        public final LatLng centre;
        /** Bytes of the city's offline map. */
        public final int size;

        City(int id, String name, double lat, double lng, int size) {
            this.id = id;
            this.name = name;
            this.centre = new LatLng(lat, lng);
            this.size = size;
        }
    }

    public static final class Place {
        public final String name, address, district;
        public final City city;
        public final LatLng location;

        Place(City city, String district, String name, String address, double lat, double lng) {
            this.city = city;
            this.district = district;
            this.name = name;
            this.address = address;
            this.location = new LatLng(lat, lng);
        }
    }

    private static final City BEIJING = new City(131, "北京市", 39.915, 116.404, 96_468_992);
    private static final City SHANGHAI = new City(289, "上海市", 31.236, 121.480, 81_788_928);
    private static final City GUANGZHOU = new City(257, "广州市", 23.135, 113.271, 68_157_440);

    public static final List<City> CITIES = Arrays.asList(BEIJING, SHANGHAI, GUANGZHOU);

    public static final List<Place> PLACES = Arrays.asList(
            new Place(BEIJING, "东城区", "天安门", "北京市东城区东长安街", 39.915, 116.404),
            new Place(BEIJING, "东城区", "故宫博物院", "北京市东城区景山前街4号", 39.924, 116.403),
            new Place(BEIJING, "东城区", "王府井百货大楼", "北京市东城区王府井大街255号", 39.918, 116.417),
            new Place(BEIJING, "东城区", "中国国家博物馆", "北京市东城区东长安街16号", 39.911, 116.407),
            new Place(BEIJING, "西城区", "人民大会堂", "北京市西城区西长安街", 39.910, 116.395),
            new Place(BEIJING, "东城区", "北京站", "北京市东城区毛家湾胡同甲13号", 39.909, 116.434),
            new Place(BEIJING, "东城区", "前门大街", "北京市东城区前门大街", 39.899, 116.404),
            new Place(SHANGHAI, "黄浦区", "外滩", "上海市黄浦区中山东一路", 31.245, 121.497),
            new Place(SHANGHAI, "浦东新区", "东方明珠", "上海市浦东新区世纪大道1号", 31.245, 121.506),
            new Place(SHANGHAI, "黄浦区", "人民广场", "上海市黄浦区人民大道120号", 31.238, 121.481),
            new Place(GUANGZHOU, "海珠区", "广州塔", "广州市海珠区阅江西路222号", 23.112, 113.331),
            new Place(GUANGZHOU, "荔湾区", "陈家祠", "广州市荔湾区中山七路恩龙里34号", 23.132, 113.251));

    private Places() {
    }

    /** True when the place lies in the named city ("北京" or "北京市"); an empty or null name means any city. */
    public static boolean inCity(Place p, String city) {
        return city == null || city.isEmpty() || p.city.name.startsWith(city);
    }

    public static City city(int id) {
        for (City c : CITIES) if (c.id == id) return c;
        return null;
    }

    public static City nearestCity(LatLng at) {
        City nearest = null;
        for (City c : CITIES) {
            if (nearest == null || DistanceUtil.getDistance(at, c.centre) < DistanceUtil.getDistance(at, nearest.centre)) nearest = c;
        }
        return nearest;
    }
}
