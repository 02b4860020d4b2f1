package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result;

/**
 * Work area result. It defaults to 0.0 with unit 亩, so an empty result still reports a unit.
 */
public class WorkAreaResult {

    /**
     * 作业面积
     */
    private Double workArea = 0.0;

    /**
     * 单位
     */
    private String unit = "亩";

    public Double getWorkArea() {
        return workArea;
    }

    public void setWorkArea(Double workArea) {
        this.workArea = workArea;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
