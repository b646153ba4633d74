/*
 * One day's sitting summary: a date, a creation time, a state, the number of sittings and their
 * total duration and minutes.
 */
package britenex.buddha.entity;

import com.google.gson.annotations.SerializedName;

public class ZenDate {

    private String date;
    /**
     * The annotated fields read the server's upper-camel keys whatever naming policy the Gson in
     * use has; date and state carry no fixed key and take whatever name that policy gives.
     */
    @SerializedName("CreateTime")
    private String createTime;
    private int state;
    @SerializedName("Times")
    private int times;
    @SerializedName("TotalDuration")
    private int totalDuration;
    @SerializedName("TotalMinutes")
    private int totalMinutes;

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }
}
