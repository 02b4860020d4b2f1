package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo;

import java.util.Date;

/**
 * One alarm of a vehicle, from its start to its end: code, level and name as in AlarmInfo.
 */
public class AlarmSectionInfo extends AlarmInfo {

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;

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
}
