/*
 * Holds the query for a paged read of records for one device: the device number, a GPS time
 * window, sort order, page size, a row key to start from, the columns to show and column filters.
 * Unset fields keep their defaults, and the annotations take effect only when a validator checks
 * the object.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.hbase;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class CanParam {

    /**
     * did
     */
    @NotNull
    @NotBlank
    private String did;
    /**
     * 开始时间
     */
    @NotNull
    private Date gpsStartTime = DateUtil.parseDate("2018-01-01");

    /**
     * 结束时间
     */
    @NotNull
    private Date gpsEndTime = DateTime.now();

    /**
     * 是否倒序
     */
    private Boolean desc = false;

    /**
     * 分页数
     */
    @Min(1)
    @Max(24 * 60 * 60)
    private Integer pageSize = 10;

    /**
     * 开始行
     */
    private String startRowKey;

    /**
     * 显示字段
     */
    private List<String> showColumns;

    /**
     * 查询筛选
     */
    private List<ColumnFilter> filterList;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Date getGpsStartTime() {
        return gpsStartTime;
    }

    public void setGpsStartTime(Date gpsStartTime) {
        this.gpsStartTime = gpsStartTime;
    }

    /**
     * The default end time is taken when the object is built, so an instance kept and reused later
     * still ends at the moment of its creation.
     */
    public Date getGpsEndTime() {
        return gpsEndTime;
    }

    public void setGpsEndTime(Date gpsEndTime) {
        this.gpsEndTime = gpsEndTime;
    }

    /**
     * Defaults to false; a caller can still set null, since the type is the Boolean wrapper.
     */
    public Boolean getDesc() {
        return desc;
    }

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }

    /**
     * Defaults to 10; validation accepts 1 up to 24*60*60 = 86400, so 0 or 86401 fails.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartRowKey() {
        return startRowKey;
    }

    public void setStartRowKey(String startRowKey) {
        this.startRowKey = startRowKey;
    }

    public List<String> getShowColumns() {
        return showColumns;
    }

    public void setShowColumns(List<String> showColumns) {
        this.showColumns = showColumns;
    }

    /**
     * No default is set here or for showColumns, so both stay null unless a caller sets them.
     */
    public List<ColumnFilter> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<ColumnFilter> filterList) {
        this.filterList = filterList;
    }
}
