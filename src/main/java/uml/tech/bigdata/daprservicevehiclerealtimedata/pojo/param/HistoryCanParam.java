/*
 * Besides the vin and the two days, carries a sort flag, a row limit and the columns to return.
 * Every field starts null and has a plain getter and setter.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

import java.util.Date;
import java.util.List;

/**
 * Query for the CAN rows of one vehicle between two days.
 */
public class HistoryCanParam {

    /**
     * 车辆识别码
     */
    private String vin;

    /**
     * 开始时间
     */
    private Date startDay;

    /**
     * 结束时间
     */
    private Date endDay;

    /**
     * 是否倒序
     */
    private Boolean desc;

    /**
     * 分页数
     */
    private Integer pageSize;

    /**
     * 显示字段
     */
    private List<String> showColumns;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Date getStartDay() {
        return startDay;
    }

    public void setStartDay(Date startDay) {
        this.startDay = startDay;
    }

    public Date getEndDay() {
        return endDay;
    }

    public void setEndDay(Date endDay) {
        this.endDay = endDay;
    }

    /**
     * A boxed Boolean, so null, true and false are three distinct states, and nothing here picks a
     * default.
     */
    public Boolean getDesc() {
        return desc;
    }

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getShowColumns() {
        return showColumns;
    }

    public void setShowColumns(List<String> showColumns) {
        this.showColumns = showColumns;
    }
}
