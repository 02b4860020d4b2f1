package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo;

import java.util.List;

/**
 * One page of rows with the total count of all pages.
 */
public class PageInfo<T> {

    /**
     * 总数
     */
    private Long total;

    /**
     * 当前页数据
     */
    private List<T> rows;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
