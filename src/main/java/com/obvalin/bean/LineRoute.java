/*
 * A Realm-stored route for a line, with a start point, an end point, an ordered list of
 * intermediate way points and a distance, tied to its line by line_id. LinesEntity holds one as
 * line_route. No constructor creates way_points, so it stays null until set.
 */
package com.obvalin.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

public class LineRoute extends RealmObject {
    private int id;
    private String line_id;
    private LineRoutePoint origin_point;
    private LineRoutePoint destination_point;
    private RealmList<LineRoutePoint> way_points;
    private float distance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public LineRoutePoint getOrigin_point() {
        return origin_point;
    }

    public void setOrigin_point(LineRoutePoint origin_point) {
        this.origin_point = origin_point;
    }

    public LineRoutePoint getDestination_point() {
        return destination_point;
    }

    public void setDestination_point(LineRoutePoint destination_point) {
        this.destination_point = destination_point;
    }

    public RealmList<LineRoutePoint> getWay_points() {
        return way_points;
    }

    public void setWay_points(RealmList<LineRoutePoint> way_points) {
        this.way_points = way_points;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
