/*
 * Returns a page of rows of any type with vehicle counts by online, alarm and lock status, plus
 * the online, alarm and lock flags that hold 1 or 0. The counts start at 0, so an unset count
 * reads as zero; the flags and rows start as null.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result;

import java.util.List;

public class VehicleListResult<T> {

    /**
     * 总数
     */
    private Long total = 0L;

    /**
     * 全部车数量
     */
    private Long all = 0L;

    /**
     * 在线车辆数量
     */
    private Long onlineTotal = 0L;

    /**
     * 离线车辆数量
     */
    private Long offlineTotal = 0L;

    /**
     * 报警车辆数量
     */
    private Long alarmTotal = 0L;

    /**
     * 不报警车辆数量
     */
    private Long noAlarmTotal = 0L;

    /**
     * 锁车车辆
     */
    private Long lockTotal = 0L;

    /**
     * 未锁车车辆
     */
    private Long noLockTotal = 0L;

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

    /**
     * rows
     */
    private List<T> rows;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Does not read the all field; it adds the online and offline counts, so 3 online and 5
     * offline give 8. If either count was set to null, unboxing for the addition throws
     * NullPointerException.
     */
    public Long getAll() {
        return getOnlineTotal()+getOfflineTotal();
    }

    public void setAll(Long all) {
        this.all = all;
    }

    public Long getOnlineTotal() {
        return onlineTotal;
    }

    public void setOnlineTotal(Long onlineTotal) {
        this.onlineTotal = onlineTotal;
    }

    public Long getOfflineTotal() {
        return offlineTotal;
    }

    public void setOfflineTotal(Long offlineTotal) {
        this.offlineTotal = offlineTotal;
    }

    public Long getAlarmTotal() {
        return alarmTotal;
    }

    public void setAlarmTotal(Long alarmTotal) {
        this.alarmTotal = alarmTotal;
    }

    public Long getNoAlarmTotal() {
        return noAlarmTotal;
    }

    public void setNoAlarmTotal(Long noAlarmTotal) {
        this.noAlarmTotal = noAlarmTotal;
    }

    public Long getLockTotal() {
        return lockTotal;
    }

    public void setLockTotal(Long lockTotal) {
        this.lockTotal = lockTotal;
    }

    public Long getNoLockTotal() {
        return noLockTotal;
    }

    public void setNoLockTotal(Long noLockTotal) {
        this.noLockTotal = noLockTotal;
    }

    /**
     * 1 means online and 0 offline; unlike the counts it is null until set.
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

    /**
     * Null until setRows is called; total is set on its own and is not derived from the size of
     * this list.
     */
    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
