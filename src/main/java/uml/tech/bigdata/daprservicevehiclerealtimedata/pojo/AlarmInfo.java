/*
 * Plain bean holding an alarm's code, level and name, each with a getter and setter;
 * AlarmSectionInfo extends it with a start and end time.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo;

/**
 * One current alarm of a vehicle.
 */
public class AlarmInfo {

    /**
     * 报警码
     */
    private String code;

    /**
     * 报警等级
     */
    private Integer level;

    /**
     * 报警名称
     */
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Boxed, so this is null until a level is set.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
