/*
 * Describes a points tier using string fields only. Getters expose the name, value, colour,
 * thumbnail and the bottom and top point bounds, and the colour can also be read as an int.
 */
package app.gamification;

import app.util.AppUtils;

import java.io.Serializable;

@SuppressWarnings(value = { "unused", "WeakerAccess" })
public class PointsTier implements Serializable {
    private String id;
    private String name;

    private String type;
    private String value;
    private String childCount;
    private String pointsBottom;
    private String pointsCorrect;
    private String pointsIncorrect;
    private String pointsTop;

    private String color;
    private String thumbnailUrl;
    private String avatar;
    private String thumbFree;
    private String originalSize;
    private String aspectRatio;


    public String getColor() {
        return color;
    }

    public int getColorInt() {
        // Converts the stored colour text to an int with AppUtils.parseColor.
        return AppUtils.parseColor(color);
    }

    public String getName() {
        return name;
    }

    // The bounds stay as strings, so callers must parse them before comparing one with another.
    public String getPointsBottom() {
        return pointsBottom;
    }

    public String getPointsTop() {
        return pointsTop;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getValue() {
        return value;
    }
}
