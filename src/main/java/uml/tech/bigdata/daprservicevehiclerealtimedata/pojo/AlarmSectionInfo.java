package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo;

import java.util.Date;

/**
 * One alarm of a vehicle, from its start to its end.
 */
public class AlarmSectionInfo {

    /**
     * 报警码
     */
    private String code;

    /**
     * 报警名称
     */
    private String name;

    /**
     * 报警等级
     */
    private Integer level;

    /**
     * 开始时间
     */
    private Date startTime;

    /**
     * 结束时间
     */
    private Date endTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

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
