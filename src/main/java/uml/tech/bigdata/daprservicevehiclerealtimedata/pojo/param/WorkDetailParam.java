package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

/**
 * Query for one page of the work records of one vehicle.
 */
public class WorkDetailParam extends VinParam {

    /**
     * 页码
     */
    private Integer pageNum = 1;

    /**
     * 分页数
     */
    private Integer pageSize = 10;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
