/*
 * Returns a job duration with its unit; a new instance reports 0.0 with the unit 小时 (hours) until
 * the setters replace them.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result;

public class JobTimeResult {

    /**
     * 作业时长
     */
    private Double jobTime = 0.0;

    /**
     * 单位
     */
    private String unit = "小时";

    public Double getJobTime() {
        return jobTime;
    }

    public void setJobTime(Double jobTime) {
        this.jobTime = jobTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
