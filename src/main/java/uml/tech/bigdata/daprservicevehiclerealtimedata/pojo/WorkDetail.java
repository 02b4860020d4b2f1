/*
 * Plain bean holding a work record's start and end, hours worked and area worked, each with a
 * getter and setter.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo;

import java.util.Date;

/**
 * One work record of a vehicle.
 */
public class WorkDetail {

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 作业时长（小时）
     */
    private Double workTime;

    /**
     * 作业面积（亩）
     */
    private Double workArea;

    /**
     * The Date is kept by reference, so mutating the Date passed in or returned also changes this
     * record.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Double getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Double workTime) {
        this.workTime = workTime;
    }

    public Double getWorkArea() {
        return workArea;
    }

    public void setWorkArea(Double workArea) {
        this.workArea = workArea;
    }
}
