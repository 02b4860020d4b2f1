package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result;

/**
 * Work time result. It defaults to 0.0 with unit 小时, so an empty result still reports a unit.
 */
public class WorkTimeResult {

    /**
     * 作业时长
     */
    private Double workTime = 0.0;

    /**
     * 单位
     */
    private String unit = "小时";

    public Double getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Double workTime) {
        this.workTime = workTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
