/*
 * Plain bean holding a vehicle's vin and did as text and three status flags, each with a getter
 * and setter and no checks.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo;

/**
 * One row of the vehicle list.
 */
public class VehicleInfo {

    /**
     * 车辆识别码
     */
    private String vin;

    /**
     * 设备号
     */
    private String did;

    /**
     * 1-在线,0-离线
     */
    private Integer online;

    /**
     * 1-报警,0-未报警
     */
    private Integer alarm;

    /**
     * 1-锁车,0-未锁车
     */
    private Integer lock;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * The flags are boxed Integers: they are null until set, and the setters accept values other
     * than 1 or 0.
     */
    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public Integer getAlarm() {
        return alarm;
    }

    public void setAlarm(Integer alarm) {
        this.alarm = alarm;
    }

    public Integer getLock() {
        return lock;
    }

    public void setLock(Integer lock) {
        this.lock = lock;
    }
}
