package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result;

/**
 * Work mileage result. It defaults to 0.0 with unit 公里, so an empty result still reports a unit.
 */
public class MileageResult {

    /**
     * 作业里程
     */
    private Double mileage = 0.0;

    /**
     * 单位
     */
    private String unit = "公里";

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
